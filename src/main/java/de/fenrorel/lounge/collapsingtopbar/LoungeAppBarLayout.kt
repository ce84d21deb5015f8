/*
 * An AppBarLayout that turns its vertical offset into a coarse State and reports changes to one
 * listener, plus a Behavior that can block user scrolling of the bar. On attach it registers
 * itself as its own offset listener, and it unregisters on detach. It requires a CoordinatorLayout
 * parent. The listener hears only transitions, not every offset callback.
 */
package de.fenrorel.lounge.collapsingtopbar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.Behavior
import kotlin.math.abs

class LoungeAppBarLayout(context: Context, attrs: AttributeSet) :
    AppBarLayout(context, attrs), AppBarLayout.OnOffsetChangedListener {

    enum class State {
        COLLAPSED,
        FULL_EXPANDED,
        EXPANDED,
        IDLE
    }

    var stateChangeListener: AppBarStateListener? = null
    /**
     * State is null until the first offset callback, so that first callback always notifies the
     * listener.
     */
    var state: State? = null
        private set

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset is 0 when the bar is fully shown and grows negative as it scrolls away. With
        // totalScrollRange 200, an offset of 0 gives FULL_EXPANDED, -200 gives COLLAPSED, and -80
        // gives EXPANDED. Only a positive offset reaches IDLE.
        val newState = when {
            verticalOffset == 0 -> State.FULL_EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            verticalOffset < 0 -> State.EXPANDED
            else -> State.IDLE
        }
        if (newState != state) {
            // The listener runs before state is updated, so reading state inside the callback
            // still returns the previous value.
            stateChangeListener?.onStateChanged(newState)
            state = newState
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Both checks must hold. Otherwise attaching throws and no offset listener is registered.
        if ((layoutParams is CoordinatorLayout.LayoutParams) && parent is CoordinatorLayout) {
            addOnOffsetChangedListener(this)
        } else {
            throw IllegalStateException("LoungeAppBarLayout must be a direct child of CoordinatorLayout.")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnOffsetChangedListener(this)
    }

    fun setOnStateChangeListener(listener: AppBarStateListener?) {
        stateChangeListener = listener
    }

    class ControllableAppBarLayoutBehavior : Behavior {

        constructor() : super()
        constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

        /**
         * When false, nested scrolls are refused and touches are not intercepted, and the super
         * calls are skipped by short-circuit. Content can then neither scroll nor drag the bar.
         */
        var scrollingEnabled = true

        override fun onStartNestedScroll(
            parent: CoordinatorLayout,
            child: AppBarLayout,
            directTargetChild: View,
            target: View,
            nestedScrollAxes: Int,
            type: Int
        ): Boolean {
            return scrollingEnabled && super.onStartNestedScroll(
                parent,
                child,
                directTargetChild,
                target,
                nestedScrollAxes,
                type
            )
        }

        override fun onInterceptTouchEvent(
            parent: CoordinatorLayout,
            child: AppBarLayout,
            ev: MotionEvent
        ): Boolean {
            return scrollingEnabled && super.onInterceptTouchEvent(parent, child, ev)
        }
    }
}
