package de.fenrorel.lounge.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * An [AppBarLayout] which is a child of a [CoordinatorLayout].
 */
internal class LoungeAppBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : AppBarLayout(context, attrs), AppBarLayout.OnOffsetChangedListener {

    private var stateChangeListener: OnStateChangeListener? = null
    var state: State? = null
        private set

    /**
     * Offsets are zero or negative while collapsing; with a totalScrollRange of 200, an offset of
     * 0 gives FULL_EXPANDED, -50 gives EXPANDED and -200 gives COLLAPSED, while IDLE is reached
     * only by a positive offset.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val newState = when {
            verticalOffset == 0 -> State.FULL_EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            verticalOffset < 0 -> State.EXPANDED
            else -> State.IDLE
        }

        // The listener fires only on a real change and before state is updated, so reading state
        // inside the callback still returns the previous value.
        if (newState != state) {
            stateChangeListener?.onStateChanged(newState)
            state = newState
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Throws IllegalStateException when the view is not laid out directly inside a
        // CoordinatorLayout.
        check(layoutParams is CoordinatorLayout.LayoutParams && parent is CoordinatorLayout) {
            "LoungeAppBarLayout must be a direct child of CoordinatorLayout."
        }
        // Registering on attach and removing on detach keeps this view registered as its own
        // offset listener once per attachment.
        addOnOffsetChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnOffsetChangedListener(this)
    }

    /**
     * Replaces any earlier listener, because only one is held.
     */
    fun setOnStateChangeListener(listener: OnStateChangeListener) {
        stateChangeListener = listener
    }

    class ControllableAppBarLayoutBehavior : AppBarLayout.Behavior {
        /**
         * While false, both nested scrolls and direct touch drags on the app bar are refused, so
         * it stays at its current offset.
         */
        var scrollEnabled: Boolean = true

        constructor() : super()

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

        override fun onStartNestedScroll(
            parent: CoordinatorLayout,
            child: AppBarLayout,
            directTargetChild: View,
            target: View,
            nestedScrollAxes: Int,
            type: Int
        ) = scrollEnabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)

        override fun onInterceptTouchEvent(
            parent: CoordinatorLayout,
            child: AppBarLayout,
            event: MotionEvent
        ) = scrollEnabled && super.onInterceptTouchEvent(parent, child, event)
    }

    enum class State {
        COLLAPSED,
        FULL_EXPANDED,
        EXPANDED,
        IDLE
    }
}
