/*
 * Makes a ViewPager act as a nested-scrolling child through a NestedScrollingChildHelper while
 * still receiving nested-scroll callbacks from its pages as a parent. Scroll, pre-scroll and fling
 * events coming up from scrolling content are first handled by ViewPager's own parent logic. They
 * are then passed on through the helper to this view's nested-scroll parent, with the two results
 * combined. All helper calls use TYPE_TOUCH. Vertical scroll direction also shows or hides the
 * optional tab strip indicator.
 */
package de.fenrorel.lounge.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat.TYPE_TOUCH
import androidx.viewpager.widget.ViewPager

import com.astuetz.PagerSlidingTabStrip

class NestedScrollViewPager(context: Context, att: AttributeSet?) : ViewPager(context, att), NestedScrollingChild {
  /**
   * The indicator is cleared on detach, so it must be set again after re-attaching for the show
   * and hide behaviour to work.
   */
  var indicator: PagerSlidingTabStrip? = null

  /**
   * The helper is created on first access.
   */
  private val childHelper: NestedScrollingChildHelper by lazy { NestedScrollingChildHelper(this) }

  init {
    setNestedScrollingEnabled(true)
  }

  override fun stopNestedScroll() = childHelper.stopNestedScroll(TYPE_TOUCH)

  /**
   * The single-listener setter is routed to addOnPageChangeListener, so repeated calls accumulate
   * listeners rather than replacing the earlier one.
   */
  override fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener) = addOnPageChangeListener(listener)

  override fun setNestedScrollingEnabled(enabled: Boolean) {
    childHelper.isNestedScrollingEnabled = enabled
  }

  /**
   * When a child's nested scroll ends, this view's own nested scroll with its parent is ended too.
   */
  override fun onStopNestedScroll(target: View) {
    super.onStopNestedScroll(target)
    stopNestedScroll()
  }

  override fun startNestedScroll(axes: Int) = childHelper.startNestedScroll(axes, TYPE_TOUCH)

  override fun onNestedPreScroll(
    target: View,
    dx: Int,
    dy: Int,
    consumed: IntArray
  ) =
    Array(2) { IntArray(2) }.let {
      super.onNestedPreScroll(target, dx, dy, it[0])
      childHelper.dispatchNestedPreScroll(dx, dy, it[1], null)
      consumed[0] = it[0][0] + it[1][0]
      consumed[1] = it[0][1] + it[1][1]
    }

  override fun onNestedFling(
    target: View,
    velocityX: Float,
    velocityY: Float,
    consumed: Boolean
  ) = super.onNestedFling(target, velocityX, velocityY, consumed) or childHelper.dispatchNestedFling(velocityX, velocityY, consumed)

  override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float) = super.onNestedPreFling(target, velocityX, velocityY) or childHelper.dispatchNestedPreFling(velocityX, velocityY)

  override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
    super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
    dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    // The indicator is shown when dyConsumed is negative and hidden when it is positive. It is
    // left unchanged when dyConsumed is zero, so a purely horizontal scroll does not toggle it.
    indicator?.takeIf { dyConsumed != 0 }?.visibility = if (dyConsumed < 0) View.VISIBLE else View.INVISIBLE
  }

  override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean) = childHelper.dispatchNestedFling(velocityX, velocityY, consumed)

  override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float) = childHelper.dispatchNestedPreFling(velocityX, velocityY)

  override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?) = childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

  override fun dispatchNestedScroll(
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int,
    offsetInWindow: IntArray?
  ) = childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

  override fun hasNestedScrollingParent() = childHelper.hasNestedScrollingParent()

  /**
   * Whenever a child starts a nested scroll, this view also starts one with its own parent on the
   * same axes. It accepts if either ViewPager or that parent accepts.
   */
  override fun onStartNestedScroll(child: View, target: View, axes: Int) = super.onStartNestedScroll(child, target, axes) or childHelper.startNestedScroll(axes, TYPE_TOUCH)

  override fun isNestedScrollingEnabled() = childHelper.isNestedScrollingEnabled

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Dropping the indicator reference means a detached pager does not keep the tab strip alive.
    indicator = null
  }
}
