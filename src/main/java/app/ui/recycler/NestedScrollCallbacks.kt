/*
 * Gives NestedScrollingParent3 no-op defaults so that implementers override only what they need.
 * onStartNestedScroll returns true, so nested scrolls from any child on any axis are accepted.
 */
package app.ui.recycler

import android.view.View
import androidx.core.view.NestedScrollingParent3

/**
 * Default callbacks for nested scrolling.
 */
interface NestedScrollCallbacks : NestedScrollingParent3 {
    /**
     * Leaves consumed untouched, so the child keeps its whole pre-scroll.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int)
            = Unit
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) = Unit
    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int, type: Int) = true
    override fun onNestedScrollAccepted(child: View, target: View, nestedScrollAxes: Int, type: Int) = Unit
    override fun onStopNestedScroll(target: View, type: Int) = Unit
}
