/*
 * Hosts Compose content and creates the composition only after content has been set. Through
 * nested-scroll callbacks and touch interception it keeps the parent from taking touch events
 * while the content is scrolling.
 */
package app.categorytab

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.recycler.NestedScrollCallbacks
import androidx.compose.ui.platform.AbstractComposeView

class ContentComposeView(
    context: Context,
) : AbstractComposeView(context, null, 0), NestedScrollCallbacks {

    private val content: MutableState<(@Composable () -> Unit)?> = mutableStateOf(null)
    /**
     * Stays false until setContent runs, so attaching an empty view to a window creates no
     * composition.
     */
    private var hasContent = false

    override val shouldCreateCompositionOnAttachedToWindow: Boolean get() = hasContent

    override fun getAccessibilityClassName(): CharSequence = ContentComposeView::class.java.name

    fun setContent(content: @Composable () -> Unit) {
        hasContent = true
        this.content.value = content
        // If the view is already attached, the attach-time hook has passed, so the composition is
        // created here.
        if (isAttachedToWindow) createComposition()
    }

    @Composable
    override fun Content() {
        content.value?.invoke()
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray,
    ) {
        // Keep the parent from intercepting while more of the scroll was consumed than left over on an axis
        val consumedMore =
            kotlin.math.abs(dxConsumed) > kotlin.math.abs(dxUnconsumed) ||
                kotlin.math.abs(dyConsumed) > kotlin.math.abs(dyUnconsumed)
        // For example, dy consumed 30 with 10 unconsumed disallows interception; 0 consumed with
        // 10 unconsumed allows it again.
        parent?.requestDisallowInterceptTouchEvent(consumedMore)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Each intercept pass asks the parent not to intercept before the default handling decides
        // for this view.
        parent?.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }
}
