/*
 * Lets a single scrollable child inside a ViewPager2 scroll along the pager's own axis without the
 * pager taking over the gesture. onInterceptTouchEvent finds the nearest enclosing ViewPager2 and
 * uses canChildScroll to check the first child. It records the down position, then on each move
 * compares the distance travelled with the touch slop and turns requestDisallowInterceptTouchEvent
 * on the direct parent on or off. downX and downY carry state from the down event to the moves
 * that follow it. The host never consumes events itself and always returns the superclass result.
 */
package de.fenrorel.lounge.ui.viewpager2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Minimum travel in pixels before a move counts as a gesture; it is taken from this context's
     * display configuration.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    /**
     * Only the first child is consulted and any others are ignored. With no children this returns
     * null, so canChildScroll reports false.
     */
    private fun getChild(): View? = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the parent chain and returns null when no ViewPager2 is found. In that case
     * onInterceptTouchEvent does nothing beyond calling super.
     */
    private fun getParentViewPager(): ViewPager2? {
        var view: View? = parent as? View

        // Find the closest ViewPager2 parent
        while (view != null && view !is ViewPager2) {
            view = view.parent as? View
        }

        return view as? ViewPager2
    }

    private fun canChildScroll(orientation: Int, direction: Float): Boolean {
        // The finger delta is negated into a scroll direction. Dragging right by 30f gives sign 1,
        // so the child is asked canScrollHorizontally(-1), toward the start of its content.
        val sign = -sign(direction).toInt()

        return when (orientation) {
            // Any orientation other than horizontal or vertical reaches the else branch and
            // throws.
            ViewPager2.ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(sign) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(sign) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {

        // Early return if child can't scroll in the same direction as parent
        getParentViewPager()?.run {
            val orientation = this.orientation
            val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            // Probes both directions. A child that cannot move either way along the pager's axis
            // makes return@run skip all handling, so the pager intercepts as usual.
            val canChildScroll = canChildScroll(orientation, -1f) || canChildScroll(orientation, 1f)
            if (!canChildScroll) return@run
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = e.x
                    downY = e.y
                    // This will kick inner scrollable off
                    this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - downX
                    val dy = e.y - downY
                    // Distance along the pager's axis is halved, so it must exceed twice the slop.
                    // With slop 16 on a horizontal pager, dx 40 and dy 10 give scaledDx 20 and
                    // scaledDy 10, which is a parallel gesture; dx 20 gives scaledDx 10, so no
                    // decision is made yet.
                    val scaledDx = dx.absoluteValue * (if (isHorizontal) 0.5f else 1f)
                    val scaledDy = dy.absoluteValue * (if (isHorizontal) 1f else 0.5f)

                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        // On a tie this is false for a horizontal pager and true for a vertical
                        // one, so equal movement counts as parallel in the first case and
                        // perpendicular in the second.
                        if (isHorizontal == (scaledDy > scaledDx)) {
                            // Gesture is perpendicular, allow all parents to intercept
                            this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // Gesture is parallel, query child if movement in that direction is possible
                            if (canChildScroll(orientation, if (isHorizontal) dx else dy)) {
                                // Child can scroll, disallow all parents to intercept
                                this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                // Child cannot scroll, allow all parents to intercept
                                this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
        }
        // Always return super.onInterceptTouchEvent()
        return super.onInterceptTouchEvent(e)
    }
}
