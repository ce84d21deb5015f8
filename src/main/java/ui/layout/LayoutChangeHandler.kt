/*
 * Applies one of several screen-specific adjustments after a layout pass, chosen by the integer
 * kind, casting the untyped target to the type that kind expects. Most kinds remove the listener
 * on their first call, so they run once after the first layout; kinds 0, 7 and 8 stay attached and
 * recompute on every layout. Kinds 4, 6, 9 and 10 read the top inset through WindowInsetsHelper
 * and copy it into a top margin.
 */
package ui.layout

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.filters2.CategoriesFilterFragment
import app.sizepicker.SizeSelectionFragment
import app.view.tree.WindowInsetsHelper
import de.fenrorel.lounge.authentication.ui.about.AboutFragment
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.lux.DebounceSearchView
import de.fenrorel.lounge.lux.FlowToolbar
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.search.ui.SearchFragment
import searchpanel.SearchPanelHolder

// Layout-change listener shared by several screens; [kind] selects the action applied to [target].
class LayoutChangeHandler(val kind: Int, val target: Any) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // A target whose type doesn't match its kind fails with ClassCastException at the cast, so
        // each kind must be created with its matching target type.
        when (kind) {
            0 -> {
                val location = IntArray(2)
                // Only the x coordinate of the on-screen location is kept, and the visible display
                // frame is written into the view's own windowFrame rect.
                v.getLocationOnScreen(location)
                val bg = target as CatalogFilterView
                bg.screenX = location[0]
                v.getWindowVisibleDisplayFrame(bg.windowFrame)
            }
            1 -> {
                v.removeOnLayoutChangeListener(this)
                (target as SearchFragment).applyStatusBarStyle(withAnimation = true)
            }
            2 -> {
                throw NullPointerException()
            }
            3 -> {
                v.removeOnLayoutChangeListener(this)
                val fragment = target as SizeSelectionFragment
                // Only the bottom padding changes, set to the footer's measured height, which is
                // available because a layout pass has just completed.
                fragment.binding.container.setPadding(
                    fragment.binding.container.paddingLeft,
                    fragment.binding.container.paddingTop,
                    fragment.binding.container.paddingRight,
                    fragment.binding.footer.measuredHeight,
                )
            }
            4 -> {
                v.removeOnLayoutChangeListener(this)
                // If no insets are available, nothing is applied, and because the listener is
                // already removed, later layouts don't retry.
                WindowInsetsHelper.getWindowInsetsCompat(v)?.let { windowInsetsC ->
                    val topInset = windowInsetsC.impl.getInsets(7).top
                    val params = (target as CatalogFragment).binding.contentContainer.layoutParams as? ViewGroup.MarginLayoutParams
                    params?.topMargin = topInset
                    // Reassigning the params applies the new margin; if the params aren't margin
                    // params, the margin is left untouched.
                    if (params != null) target.binding.contentContainer.layoutParams = params
                }
            }
            5 -> {
                v.removeOnLayoutChangeListener(this)
                // The toolbar's flag is cleared because this listener has just been removed.
                val toolbar = target as FlowToolbar
                toolbar.layoutListenerAttached = false
                toolbar.applyConstraints()
            }
            6 -> {
                v.removeOnLayoutChangeListener(this)
                val insets = WindowInsetsHelper.getWindowInsetsCompat(v)?.impl?.getInsets(7)
                if (insets != null) {
                    (target as PdpFragment).let { fragment ->
                        fragment.topMargin = insets.top
                        // While the presenter isn't ready, the media container gets the inset plus
                        // a dimension and the info and button containers get the bare inset; for
                        // example, inset 60 and dimension 24 give 84 and 60. The toolbar inset is
                        // updated in either case.
                        if (!fragment.presenter.isReady) {
                            PdpFragment.applyTopMargin(
                                fragment,
                                fragment.topMargin + fragment.resources.getDimensionPixelSize(2131166119),
                                fragment.binding.mediaContainer,
                            )
                            PdpFragment.applyTopMargin(
                                fragment,
                                fragment.topMargin,
                                fragment.binding.infoContainer,
                                fragment.binding.buttonContainer,
                            )
                        }
                        fragment.updateToolbarInset()
                    }
                }
            }
            7 -> {
                // Aligns the drop-down of the search input with the anchor view.
                val searchView = target as DebounceSearchView
                val anchor = searchView.anchor
                // Widths of 0 or 1 are skipped, so an anchor that hasn't been laid out leaves the
                // drop-down unchanged; this kind stays attached and retries on later layouts.
                if (anchor.width > 1) {
                    val resources = searchView.context.resources
                    val anchorPadding = searchView.container.paddingLeft
                    val rect = Rect()
                    val isRtl = searchView.layoutDirection == View.LAYOUT_DIRECTION_RTL
                    var extraPadding = 0
                    if (searchView.hasExtraPadding) {
                        val firstPadding = resources.getDimensionPixelSize(2131165225)
                        // Extra padding is the sum of two dimension resources, used only when
                        // hasExtraPadding is set.
                        extraPadding = resources.getDimensionPixelSize(2131165226) + firstPadding
                    }
                    val input = searchView.dropDownInput
                    input.dropDownBackground.getPadding(rect)
                    // In RTL the offset only cancels the background's left padding; in LTR it is
                    // anchor padding minus background left padding minus extra padding, for
                    // example 16 - (8 + 0) = 8.
                    input.dropDownHorizontalOffset =
                        if (isRtl) -rect.left else anchorPadding - (rect.left + extraPadding)
                    // For example, anchor width 300, background padding 8 and 8, no extra padding
                    // and anchor padding 16 give 300 + 8 + 8 + 0 - 16 = 300.
                    input.dropDownWidth = anchor.width + rect.left + rect.right + extraPadding - anchorPadding
                }
            }
            8 -> {
                val host = target as SearchPanelHolder
                // While the panel is hidden nothing is updated; the listener stays attached, so
                // bounds are refreshed on each layout once it is visible.
                if (host.panel.isVisible) {
                    val deco = host.drawable
                    if (deco != null) {
                        val tmpRect = Rect()
                        // The panel's drawing rect, in its own coordinates including scroll,
                        // becomes the drawable's bounds before it is attached.
                        host.panel.getDrawingRect(tmpRect)
                        deco.bounds = tmpRect
                        deco.attachTo(host.panel, null)
                    }
                }
            }
            9 -> {
                v.removeOnLayoutChangeListener(this)
                WindowInsetsHelper.getWindowInsetsCompat(v)?.let { insetsCompat ->
                    val topInset = insetsCompat.impl.getInsets(7)?.top
                    // A missing top inset leaves the toolbar's margin as it was.
                    if (topInset != null) {
                        (target as Toolbar).updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            topMargin = topInset
                        }
                    }
                }
            }
            10 -> {
                v.removeOnLayoutChangeListener(this)
                WindowInsetsHelper.getWindowInsetsCompat(v)?.let { insetsCompat ->
                    val topInset = insetsCompat.impl.getInsets(7)?.top
                    if (topInset != null) {
                        (target as AboutFragment).toolbarController.toolbarView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            topMargin = topInset
                        }
                    }
                }
            }
            else -> {
                // Any kind not listed above, including negatives and values over 10, ends here:
                // focus is requested on the view, then the focus trap is hidden.
                v.removeOnLayoutChangeListener(this)
                v.requestFocus()
                val binding = (target as CategoriesFilterFragment).binding
                binding.focusTrap.isGone = true
            }
        }
    }
}
