/*
 * A CoordinatorLayout that also acts as a nested-scrolling child, passing scroll and fling events
 * on to its own parent so it can sit inside another nested-scrolling container. Each onNested*
 * callback first lets the coordinator's behaviors handle the event through the superclass. It then
 * forwards what is left upward through the dispatch* methods, which delegate to childHelper. Start
 * and stop are forwarded the same way, and a nested scroll is accepted if either the behaviors or
 * the outer parent accept it.
 */
package de.fenrorel.lounge.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import y1.q_2
import y1.r

class NestedCoordinatorLayout(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout(context, attrs), q_2 {

    /**
     * Created on first use; every dispatch and enable call goes through this one instance, passing
     * type 0 where a type is taken.
     */
    private val childHelper by lazy { r(this) }

    init {
        // Goes through the overridden setter, so the flag lives in childHelper, which
        // isNestedScrollingEnabled also reads.
        isNestedScrollingEnabled = true
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        childHelper.a(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        childHelper.b(velocityX, velocityY)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        childHelper.c(dx, dy, 0, consumed, offsetInWindow)

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean =
        childHelper.e(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0, null)

    override fun hasNestedScrollingParent(): Boolean =
        childHelper.g(0)

    override fun isNestedScrollingEnabled(): Boolean =
        childHelper.d

    /**
     * Behaviors see the fling first, but only the outer parent's answer is returned.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        super.onNestedFling(target, velocityX, velocityY, consumed)
        return dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        val result = super.onNestedPreFling(target, velocityX, velocityY)
        // Dispatch sits left of the OR so the outer parent always sees the pre-fling, even when
        // the behaviors already reported consuming it.
        return dispatchNestedPreFling(velocityX, velocityY) || result
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // The outer parent gets the remainder that the behaviors leave. Consumed is their sum:
        // with dy 20, behaviors 10 and parent 5, consumed[1] is 15.
        val parentConsumed = intArrayOf(0, 0)
        var childConsumed: IntArray? = intArrayOf(0, 0)

        super.onNestedPreScroll(target, dx, dy, parentConsumed, 0)
        // Only what the behaviors left is offered upward: with dx 0, dy 20 and behaviors taking
        // 10, the parent is offered dy 10.
        dispatchNestedPreScroll(dx - parentConsumed[0], dy - parentConsumed[1], childConsumed, null)

        childConsumed?.let {
            consumed[0] = parentConsumed[0] + it[0]
            consumed[1] = parentConsumed[1] + it[1]
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        // Behaviors react first; the same consumed and unconsumed amounts then go to the outer
        // parent unchanged.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, 0)
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        val superResult = super.onStartNestedScroll(child, target, axes, 0)
        // startNestedScroll runs before the OR, so the outer parent is always asked, even when a
        // behavior already accepted.
        return startNestedScroll(axes) || superResult
    }

    override fun onStopNestedScroll(target: View) {
        super.onStopNestedScroll(target, 0)
        // Behaviors are stopped first, then the nested scroll with the outer parent ends.
        stopNestedScroll()
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) = childHelper.h(enabled)

    override fun startNestedScroll(axes: Int): Boolean =
        childHelper.i(axes, 0)

    override fun stopNestedScroll() =
        childHelper.j(0)
}
