/*
 * Builds the slide-up in-app message as a banner from a model and hands it to the Braze UI through
 * its view interface. The constructor inflates the layout, fills each text and the image from the
 * model, decorates the button text with an icon span, and sets up screen reader behaviour. The
 * close icon, the button and the screen reader dismiss action on the title all call the one
 * dismissCallback. The view applies no window insets itself and only stores the flag that Braze
 * sets.
 */
package app.inappmessage

import accessibility.CheckedStateAccessibilityDelegate as RoleAccessibilityDelegate
import imageloading.loadImage as setImageUrl
import app.text.setAsTextOrGone
import app.ui.text.IconSpan
import app.view.applyRoundedOutline

import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.viewbinding.ViewBindings

import com.braze.ui.inappmessage.views.IInAppMessageView

import de.fenrorel.lounge.R

/**
 * Lint's constructor check is suppressed because the constructor takes the model and callback, so
 * this view is only created in code and never from XML.
 */
@SuppressLint("ViewConstructor")
internal class InAppMessageBannerView(
    context: Activity,
    model: InAppMessageBannerModel,
    internal val dismissCallback: () -> Unit,
) : FrameLayout(context), IInAppMessageView {

    /**
     * Inflated with the parent as root but not attached, so the layout gets this FrameLayout's
     * layout params; the init block then adds it exactly once.
     */
    private val banner: LinearLayout =
        LayoutInflater.from(context).inflate(R.layout.view_banner_iam, this, false) as LinearLayout

    private val image: ImageView
    private val title: TextView
    private val message: TextView
    private val expand: ImageView
    private val button: TextView
    private val conditions: TextView
    /**
     * Backing field for hasAppliedWindowInsets; it starts false and changes only through that
     * property's setter.
     */
    private var _hasAppliedWindowInsets = false

    init {
        addView(banner)

        button = banner.requireChildView(R.id.inAppMessageBannerButton_tv)
        expand = banner.requireChildView(R.id.inAppMessageBannerExpand_iv)
        conditions = banner.requireChildView(R.id.inAppMessageBannerButtonCondition_tv)
        image = banner.requireChildView(R.id.inAppMessageBannerImage_iv)
        message = banner.requireChildView(R.id.inAppMessageBannerMessage_tv)
        title = banner.requireChildView(R.id.inAppMessageBannerTitle_tv)

        title.setAsTextOrGone(model.title)
        message.setAsTextOrGone(model.message)

        button.setAsTextOrGone(model.buttonText)
        // The span wraps the whole text as read back from the view after it was set, and takes the
        // button's current text colour so the icon matches the label.
        val buttonText = SpannableString(button.text)
        buttonText.setSpan(
            IconSpan(button.context, button.currentTextColor),
            0,
            buttonText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // SPANNABLE keeps the icon span on the text the button shows.
        button.setText(buttonText, TextView.BufferType.SPANNABLE)

        // Keeps the label in its given case.
        button.isAllCaps = false
        conditions.setAsTextOrGone(model.conditionsText)

        // The close icon and the button both only dismiss; neither runs any other action here.
        expand.setOnClickListener { dismissCallback.invoke() }
        button.setOnClickListener { dismissCallback.invoke() }

        // A null or empty link loads nothing, leaving the image as the layout defines it; the load
        // callback is empty.
        model.imageUrl?.takeIf { it.isNotEmpty() }
            ?.let { image.setImageUrl(it) {} }

        // Each text becomes its own screen reader stop, and the title is marked as a heading.
        ViewCompat.setScreenReaderFocusable(title, true)
        ViewCompat.setAccessibilityHeading(title, true)

        ViewCompat.setScreenReaderFocusable(message, true)
        ViewCompat.setScreenReaderFocusable(button, true)
        // Announces the button text view as a button to accessibility services.
        button.accessibilityDelegate = RoleAccessibilityDelegate(Button::class) {}
        ViewCompat.setScreenReaderFocusable(conditions, true)

        // The grid_2 dimension, converted to pixels, is the corner radius of the close icon's
        // outline.
        val dimen = resources.getDimensionPixelSize(R.dimen.grid_2)
        expand.applyRoundedOutline(radius = dimen)
        // Lets accessibility services dismiss the banner from its title.
        val dismissLabel = context.getString(R.string.accessibility_in_app_message_banner_dismiss)
        ViewCompat.replaceAccessibilityAction(
            title,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_DISMISS,
                dismissLabel
            ),
            dismissLabel,
            AccessibilityViewCommand { _, _ ->
                dismissCallback.invoke()
                // Returning true reports the dismiss action as handled.
                true
            }
        )
    }

    /**
     * Window insets are ignored; only the hasAppliedWindowInsets flag is kept.
     */
    override fun applyWindowInsets(insets: WindowInsetsCompat) = Unit

    /**
     * The whole banner is the view that Braze treats as the clickable message.
     */
    override val messageClickableView: View get() = this
    override var hasAppliedWindowInsets: Boolean
        get() = _hasAppliedWindowInsets
        set(value) { _hasAppliedWindowInsets = value }

    // Finds a descendant of the inflated layout and fails the way a view binding does when it is missing.
    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
