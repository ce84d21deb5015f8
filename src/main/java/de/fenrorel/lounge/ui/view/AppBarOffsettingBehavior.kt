/*
 * CoordinatorLayout behavior that sets its child's top margin to the bottom edge of an AppBarView
 * sibling, so the child stays just below the bar as the bar moves or resizes.
 */
package de.fenrorel.lounge.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.appbar.AppBarView

class AppBarOffsettingBehavior : CoordinatorLayout.Behavior<View> {
    constructor() : super()

    /**
     * Two-argument form needed when the behavior is named in a layout attribute; both arguments
     * are ignored.
     */
    @SuppressWarnings("UNUSED_PARAMETER")
    constructor(context: Context, attrs: AttributeSet) : super()

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarView
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Example: a bar scrolled to top -40 with measured height 160 gives a margin of 120.
        val bottom = dependency.measuredHeight + dependency.top

        val lp = child.layoutParams as CoordinatorLayout.LayoutParams
        lp.topMargin = bottom
        child.requestLayout()

        // Returning true reports that the child's layout was changed.
        return true
    }
}
