/*
 * On each scroll, once the fragment is resumed and the list has moved past its first item, this
 * decides whether the tab strip, the sticky elements and the upcoming sticky header should show.
 * It does this from where the upcoming campaigns header sits. When that header is not a child of
 * the list, it falls back to whether any visible position maps into the items adapter. The parent
 * host is told to animate only when the strip's visibility flips.
 */
package app.categorytab

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexHost
import de.fenrorel.lounge.solnomex.ui.model.TabStripAnimation
import views.setVisible
import catalog.item.text.UpcomingCampaignsHeaderHolder as UpcomingCampaignsHeaderViewHolder
import impression.tracking.ScrollTouchListener as BaseScrollListener
import recyclerutils.positionInAdapter
import recyclerutils.visiblePositions
import recyclerutils.visibleViews

class CategoryTabScrollListener(private val fragment: CategoryTabFragment) : BaseScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, i: Int, i2: Int) {
        super.onScrolled(recyclerView, i, i2)

        if (!fragment.isResumed)
            return

        // While position 0 is the first visible item, nothing is recomputed, so the views keep
        // their last state. The cast throws if the layout manager is not a LinearLayoutManager.
        if ((fragment.recyclerView.getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition() >= 1) {
            // Whether the view belongs to the upcoming campaigns header item
            val isVisibleCondition: (View) -> Boolean = {
                val recycler = fragment.recyclerView
                val itemView = recycler.findContainingItemView(it)
                (if (itemView == null) null else recycler.getChildViewHolder(itemView)) is UpcomingCampaignsHeaderViewHolder
            }

            val visibleViews = fragment.recyclerView.visibleViews(0.1)
            // This is the header's top in pixels within the list, or null when the header is not
            // among the children.
            val mlHeaderHeight =
                fragment.recyclerView.children.firstOrNull(isVisibleCondition)?.top

            // No header among the visible views, but a visible position belongs to the items adapter
            val anyVisible = !visibleViews.any(isVisibleCondition) &&
                    fragment.recyclerView.visiblePositions().any { position ->
                        fragment.recyclerView.positionInAdapter(
                            position,
                            fragment.lazyItems.value
                        ) != RecyclerView.NO_POSITION
                    }

            // With fragment.mlHeaderHeight 56, a header top of 40 hides the header and a top of
            // 100 does not. With no header, anyVisible decides.
            val shouldHideMLHeader = mlHeaderHeight?.let { margin ->
                margin <= fragment.mlHeaderHeight
            } ?: anyVisible

            // The strip can roll out only when it is collapsible and has sticky elements. Then the
            // highest visible position must exceed 3, so visible positions 2 to 5 give 5 > 3,
            // which is true.
            val rolledOut = if (!fragment.isTabStripCollapsible ||
                fragment.binding.stickyElements.childCount == 0
            ) false else {
                (fragment.recyclerView.visiblePositions().maxOrNull() ?: 0) > 3
            }

            val shouldTabBeExpanded: Boolean = !rolledOut && !shouldHideMLHeader
            // Acting only on a change keeps the animation and the padding reset from running on
            // every scroll event.
            if (fragment.isTabStripVisible != shouldTabBeExpanded) {
                fragment.isTabStripVisible = shouldTabBeExpanded
                val animation = if (shouldTabBeExpanded) TabStripAnimation.PUSH_IN else TabStripAnimation.PUSH_OUT
                // This cast throws if the parent fragment is not a SolnoMexHost.
                val host = fragment.parentFragment as SolnoMexHost
                host.animateSolnoMexTabStrip(animation, fragment.pageIndex)
                fragment.setTopPadding(fragment.mlHeaderHeight)
            }

            val deviceConfigProvider = fragment.deviceConfigProvider
            // Phones in landscape never show the sticky header. Otherwise it shows once the
            // header's top reaches 0 or above it, or by the anyVisible fallback when there is no
            // header.
            val showStickyHeader = if (!deviceConfigProvider.isTablet && deviceConfigProvider.isLandscape) {
                false
            } else {
                mlHeaderHeight?.let { it <= 0 } ?: anyVisible
            }
            fragment.upcomingStickyHeader.setVisible(showStickyHeader)
            // The sticky elements follow shouldHideMLHeader alone, whatever rolledOut is.
            fragment.binding.stickyElements.setVisibility(if (shouldHideMLHeader) View.GONE else View.VISIBLE)
        }
    }

}
