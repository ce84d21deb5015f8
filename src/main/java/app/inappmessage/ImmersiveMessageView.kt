/*
 * Hosts an immersive in-app message for Braze. The constructor inflates a layout into this frame,
 * binds it, and sets a Compose content block that runs InAppMessageContentLambda kind 0 with the
 * model and this view. The close and button views are plain Views created here and never added to
 * the layout. The clickable view is the binding root, the same ComposeView that renders the
 * content. Window insets and directional navigation are left as no-ops.
 */
package app.inappmessage

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowInsetsCompat
import com.braze.ui.inappmessage.views.IInAppMessageImmersiveView
import composables.ComposableBlock
import composition.CompositionStrategies
import composition.setContent
import databinding.TwoButtonImmersiveInappmessageviewBinding
import de.fenrorel.lounge.R

class ImmersiveMessageView(context: Activity, val model: InAppMessageModalModel) :
    FrameLayout(context), IInAppMessageImmersiveView {

    override var hasAppliedWindowInsets: Boolean = false
    override val messageCloseButtonView: View = View(context)
    val firstButtonView: View = View(context)
    val secondButtonView: View = View(context)
    val binding: TwoButtonImmersiveInappmessageviewBinding

    init {
        // The layout is inflated without attaching, so it is added exactly once by addView and
        // then handed to bind; its root is the ComposeView used below.
        val inflated = LayoutInflater.from(context).inflate(R.layout.two_button_immersive_inappmessageview, this, false)
        addView(inflated)
        binding = TwoButtonImmersiveInappmessageviewBinding.bind(inflated)
        val composeView = binding.root
        // The strategy is set before setContent so that it applies to the composition that call
        // creates.
        composeView.setViewCompositionStrategy(CompositionStrategies.lifecycleBound)
        // Passing this lets the composed content reach back to this view's button views and model.
        composeView.setContent(ComposableBlock(true, -1070774975, InAppMessageContentLambda(model, 0, this)))
    }

    /**
     * Does nothing, so hasAppliedWindowInsets stays false.
     */
    override fun applyWindowInsets(insets: WindowInsetsCompat) {
    }

    // Braze needs button views; the visible buttons are drawn by Compose.
    override fun getMessageButtonViews(numButtons: Int): List<View> {
        // Always two entries, second before first, whatever numButtons is.
        return listOf(secondButtonView, firstButtonView)
    }

    override fun setupDirectionalNavigation(numButtons: Int) {
    }

    /**
     * Clicks on the message go to the same ComposeView that draws it.
     */
    override val messageClickableView: ComposeView
        get() = binding.root
}
