package app.ui.accessibility2

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ScrollView
import android.graphics.Rect
import androidx.core.widget.NestedScrollView

// Kinds 0 to 3 of NestedScrollAccessibilityDelegate: nothing constructs them (HomeActivity builds
// only kind 4, the else branches). Kind 0 is NestedScrollView's own accessibility delegate, which
// reads the view's package-private scroll range; 1 to 3 clear the tooltip or the scrollable flag.
// They return to NestedScrollAccessibilityDelegate once a caller builds their kind.
class NestedScrollAccessibilityDelegatePending(@JvmField val kind: Int) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityEvent(view: View, event: AccessibilityEvent) {
        when (kind) {
            0 -> {
                super.onInitializeAccessibilityEvent(view, event)
                val scrollView = view as NestedScrollView
                // Reporting the ScrollView class name lets accessibility services handle this view
                // like a platform ScrollView.
                event.setClassName(ScrollView::class.java.name)
                val scrollRange = scrollView.getScrollRange()
                event.setScrollable(scrollRange > 0)
                event.setScrollX(scrollView.getScrollX())
                event.setScrollY(scrollView.getScrollY())
                event.setMaxScrollX(scrollView.getScrollX())
                event.setMaxScrollY(scrollRange)
            }
        }
    }

    override fun onInitializeAccessibilityNodeInfo(view: View, info: AccessibilityNodeInfoCompat) {
        when (kind) {
            0 -> {
                // The base setup runs on the raw node first; the scroll state is then added
                // through the wrapper.
                super.onInitializeAccessibilityNodeInfo(view, info)
                val scrollView = view as NestedScrollView
                info.setClassName(ScrollView::class.java.name)
                // A disabled view gets neither the scrollable flag nor any scroll action.
                if (scrollView.isEnabled()) {
                    val scrollRange = scrollView.getScrollRange()
                    if (scrollRange > 0) {
                        info.setScrollable(true)
                        val scrollY = scrollView.getScrollY()
                        // With range 1200, scrollY 0 adds only the down and forward actions, and
                        // scrollY 1200 adds only the up and backward actions. Any value in between
                        // adds all four.
                        if (scrollY > 0) {
                            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.SCROLL_UP_ACTION)
                            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.SCROLL_BACKWARD_ACTION)
                        }
                        val scrollY2 = scrollView.getScrollY()
                        if (scrollY2 < scrollRange) {
                            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.SCROLL_DOWN_ACTION)
                            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.SCROLL_FORWARD_ACTION)
                        }
                    }
                }
            }
            1 -> {
                super.onInitializeAccessibilityNodeInfo(view, info)
                info.setTooltipText(null)
            }
            2 -> {
                super.onInitializeAccessibilityNodeInfo(view, info)
                info.setScrollable(false)
            }
            3 -> {
                super.onInitializeAccessibilityNodeInfo(view, info)
                info.setTooltipText(null)
            }
        }
    }

    override fun performAccessibilityAction(view: View, action: Int, args: Bundle?): Boolean {
        when (kind) {
            0 -> {
                // The base class gets the first chance; only unhandled actions reach the scrolling
                // below.
                if (super.performAccessibilityAction(view, action, args)) {
                    return true
                }
                val scrollView = view as NestedScrollView
                if (!scrollView.isEnabled()) {
                    return false
                }
                val height = scrollView.getHeight()
                val rect = Rect()
                // The on-screen visible height is used only when the view is untransformed.
                // Example: height 1000, visible 600 and padding 20 top and 20 bottom give a page
                // of 560.
                val screenHeight = if (scrollView.getMatrix().isIdentity() && scrollView.getGlobalVisibleRect(rect)) {
                    rect.height()
                } else {
                    height
                }
                // One page is the visible height without vertical padding.
                val scrollAmount = screenHeight - scrollView.getPaddingBottom() - scrollView.getPaddingTop()
                var scrollY = 0
                when (action) {
                    4096 -> {
                        // Moves down one page, clamped to the scroll range. Example: scrollY 900,
                        // page 560 and range 1200 give target 1200, so dy is 300. Already at the
                        // range, it returns false.
                        val targetScrollY = Math.min(scrollView.getScrollY() + scrollAmount, scrollView.getScrollRange())
                        if (targetScrollY != scrollView.getScrollY()) {
                            // dx brings the horizontal offset back to 0 while scrolling
                            // vertically.
                            val dx = 0 - scrollView.getScrollX()
                            val dy = targetScrollY - scrollView.getScrollY()
                            scrollView.u(dx, dy, true)
                            return true
                        }
                        return false
                    }
                    8192 -> {
                        // Moves up one page, clamped at 0. Example: scrollY 300 with page 560
                        // gives target 0. Already at 0, it returns false.
                        val targetScrollY = Math.max(scrollView.getScrollY() - scrollAmount, 0)
                        if (targetScrollY != scrollView.getScrollY()) {
                            val dx = 0 - scrollView.getScrollX()
                            val dy = targetScrollY - scrollView.getScrollY()
                            scrollView.u(dx, dy, true)
                            return true
                        }
                        return false
                    }
                    android.R.id.accessibilityActionScrollUp -> {
                        scrollY = Math.max(scrollView.getScrollY() - scrollAmount, 0)
                        if (scrollY != scrollView.getScrollY()) {
                            val dx = 0 - scrollView.getScrollX()
                            val dy = scrollY - scrollView.getScrollY()
                            scrollView.u(dx, dy, true)
                            return true
                        }
                        return false
                    }
                    android.R.id.accessibilityActionScrollDown -> {
                        scrollY = Math.min(scrollView.getScrollY() + scrollAmount, scrollView.getScrollRange())
                        if (scrollY != scrollView.getScrollY()) {
                            val dx = 0 - scrollView.getScrollX()
                            val dy = scrollY - scrollView.getScrollY()
                            scrollView.u(dx, dy, true)
                            return true
                        }
                        return false
                    }
                    else -> return false
                }
            }
        }
        return super.performAccessibilityAction(view, action, args)
    }

}
