/*
 * A CoordinatorLayout that also acts as a nested scrolling child, so it can sit inside another
 * nested scrolling parent. Scrolls and flings from its own descendants are handled locally first
 * and then passed further out. Each on* callback from a descendant first runs CoordinatorLayout's
 * own handling. It is then re-dispatched upward through a NestedScrollingChildHelper, always with
 * the touch scroll type. Pre-scroll is the one step where the outer parent receives only what the
 * local side left over.
 */
package de.fenrorel.lounge.collapsingtopbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper

class NestedCoordinatorLayout(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout(context, attrs), NestedScrollingChild {

    companion object {
        /**
         * Fixed at 0, so every outward dispatch and local call here uses the touch scroll type.
         * Non-touch scroll types are never forwarded by this view.
         */
        private const val TYPE_TOUCH = 0
    }

    /**
     * Built on first use, which is the setNestedScrollingEnabled call in init.
     */
    private val childHelper by lazy {
        NestedScrollingChildHelper(this)
    }

    init {
        setNestedScrollingEnabled(true)
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, TYPE_TOUCH)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, TYPE_TOUCH)
    }

    override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent(TYPE_TOUCH)
    }

    override fun isNestedScrollingEnabled() = childHelper.isNestedScrollingEnabled

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        super.onNestedFling(target, velocityX, velocityY, consumed)
        // Whether local handling consumed the fling is discarded. True is returned only if the
        // outer parent consumed it.
        if (dispatchNestedFling(velocityX, velocityY, consumed)) {
            return true
        }
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // Both sides always run, and the pre-fling counts as consumed if either one took it.
        val superOnNestedPreFling = super.onNestedPreFling(target, velocityX, velocityY)
        val dispatchResult = dispatchNestedPreFling(velocityX, velocityY)
        return superOnNestedPreFling || dispatchResult
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // Each side gets its own buffer. The outer parent receives the remainder left by the
        // local side, and both consumptions are summed. For example, if the local side takes 30 of
        // dy 50 and the outer parent takes 20, consumed[1] is 50.
        val parentConsumed = arrayOf(intArrayOf(0, 0), intArrayOf(0, 0))
        super.onNestedPreScroll(target, dx, dy, parentConsumed[0], TYPE_TOUCH)
        // The outer parent is offered only the remainder after local consumption. Window offsets
        // are not reported, so null is passed.
        dispatchNestedPreScroll(dx - parentConsumed[0][0], dy - parentConsumed[0][1], parentConsumed[1], null)
        consumed[0] = parentConsumed[0][0] + parentConsumed[1][0]
        consumed[1] = parentConsumed[0][1] + parentConsumed[1][1]
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, TYPE_TOUCH)
        // Unlike pre-scroll, the outer parent gets the same consumed and unconsumed values the
        // local side saw, not a remainder.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        // Local handling is asked first. startNestedScroll then always runs because it is on the
        // left of the ||. The scroll is accepted if either the outer chain or a local behavior
        // accepts it.
        val isImplemented =
            (super.onStartNestedScroll(child, target, axes, TYPE_TOUCH))
        return startNestedScroll(axes) || isImplemented
    }

    override fun onStopNestedScroll(target: View) {
        // Ends the local scroll, then the outward one begun in onStartNestedScroll, so the outer
        // parent is not left in a nested scroll.
        super.onStopNestedScroll(target, TYPE_TOUCH)
        stopNestedScroll()
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes, TYPE_TOUCH)
    }

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll(TYPE_TOUCH)
    }
}
