/*
 * Renders a product's suggested filters as SuggestedFilterCustomView children of a container and
 * reports tracking events for them. bind rebuilds the children only when the filter list differs
 * from the one last bound, and then records whether color and category suggestions are available.
 * activate and onContentVisible pass the call on to each child view.
 */
package de.fenrorel.lounge.pdp.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.fenrorel.lounge.pdp.R
import de.fenrorel.lounge.pdp.domain.model.SuggestedFilterDomainModel
import de.fenrorel.lounge.pdp.tracking.PdpSuggestionTracker
import de.fenrorel.lounge.pdp.ui.LazyView
import de.fenrorel.lounge.pdp.ui.PdpClickListener
import de.fenrorel.lounge.pdp.ui.SuggestedFilterCustomView
import de.fenrorel.lounge.pdp.ui.model.PdpViewModel
import de.fenrorel.lounge.tracking.RecoType
import de.fenrorel.lounge.tracking.TrackingDefinitions
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder
import androidx.core.view.children

class PdpBrowsingViewHolder private constructor(
  private val view: View,
  private val tracker: PdpSuggestionTracker,
  private val pdpClickListener: PdpClickListener
) : BaseViewHolder<PdpViewModel>(view), LazyView {

  /**
   * Null before the first bind, so the first bind always builds the children and tracks.
   */
  private var filters: List<SuggestedFilterDomainModel>? = null

  private val containerLayout by lazy { view.findViewById<ViewGroup>(R.id.pdp_suggestions_container) }

  override fun bind(item: PdpViewModel) {

    // This uses list equality, so an equal list in a new instance neither rebuilds the views nor
    // sends the availability events again.
    if (item.suggestedFilters != filters) {
      // Old children are cleared first so filters from an earlier product do not stay on screen.
      containerLayout.removeAllViews()
      with (view.context) {
        item.suggestedFilters.forEach {
          containerLayout.addView(SuggestedFilterCustomView(this).apply {
            bind(it, item.campaignId, item.configSku, tracker)
          })
        }
      }
      filters = item.suggestedFilters
      // Tracking runs only when the list changes, not on every rebind while scrolling.
      trackAvailability(filters!!)
    }
  }

  override fun activate() {
    // Children that are not suggestion views are skipped by the safe cast.
    containerLayout.children
        .mapNotNull { view -> view as? SuggestedFilterCustomView }
        .forEach {
          it.activate()
        }
  }

  /**
   * Sends exactly two events, one for color and one for category. For example, a list holding only
   * a PDP_COLOR filter sends PdpBrowseColor_Available and PdpBrowseCategory_NotAvailable, and an
   * empty list sends both NotAvailable events.
   */
  private fun trackAvailability(filters: List<SuggestedFilterDomainModel>) {
    setOf(RecoType.PDP_COLOR, RecoType.PDP_CATEGORY).forEach { recoType ->
      val hasFilter = filters.any { it.type == recoType }
      val trackingEvent = when (hasFilter) {
        true -> {
          if (recoType == RecoType.PDP_COLOR)
            TrackingDefinitions.Event.PdpBrowseColor_Available
          else
            TrackingDefinitions.Event.PdpBrowseCategory_Available
        }
        false -> {
          if (recoType == RecoType.PDP_COLOR)
            TrackingDefinitions.Event.PdpBrowseColor_NotAvailable
          else
            TrackingDefinitions.Event.PdpBrowseCategory_NotAvailable
        }
      }
      tracker.trackEvent(trackingEvent)
    }
  }

  fun onContentVisible() {
    containerLayout.children
        .mapNotNull { it as? SuggestedFilterCustomView }
        .forEach { it.onSuggestionVisible() }
  }

  companion object {
    /**
     * The layout is inflated with attachToRoot false because the RecyclerView attaches the item
     * view itself.
     */
    fun create(
      viewGroup: ViewGroup,
      tracker: PdpSuggestionTracker,
      pdpClickListener: PdpClickListener
    ) = PdpBrowsingViewHolder(
        LayoutInflater.from(viewGroup.context).inflate(
            R.layout.pdp_suggestions_container_layout,
            viewGroup,
            false
        ),
        tracker,
        pdpClickListener
    )
  }
}
