/*
 * Drives the product detail list, where each row's view type is read from a sorted set of type
 * constants and onCreateViewHolder builds the matching holder. All holders are bound to the same
 * single PdpViewModel. setViewModel only stores that model, so rows show it on their next bind.
 * Attach and detach events are passed on to the holders so each row can react to becoming visible
 * or hidden.
 */
package de.fenrorel.lounge.pdp.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter
import de.fenrorel.lounge.pdp.tracking.PdpSuggestionTracker
import de.fenrorel.lounge.pdp.ui.PdpClickListener
import de.fenrorel.lounge.pdp.ui.adapter.viewholder.PdpBrowsingViewHolder
import de.fenrorel.lounge.pdp.ui.adapter.viewholder.PdpDescriptionViewHolder
import de.fenrorel.lounge.pdp.ui.adapter.viewholder.PdpHeaderViewHolder
import de.fenrorel.lounge.pdp.ui.adapter.viewholder.PdpPriceFooterViewHolder
import de.fenrorel.lounge.pdp.ui.adapter.viewholder.PdpQuantityViewHolder
import de.fenrorel.lounge.pdp.ui.adapter.viewholder.PdpRecoViewHolder
import de.fenrorel.lounge.pdp.ui.adapter.viewholder.PdpShipmentViewHolder
import de.fenrorel.lounge.pdp.ui.adapter.viewholder.PdpSizeAndColorViewHolder
import de.fenrorel.lounge.pdp.ui.adapter.viewholder.PdpTransparentViewHolder
import de.fenrorel.lounge.pdp.ui.model.PdpViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class PdpAdapter(
  private val transparentSpaceHeight: Int,
  private val topView: View,
  private val pdpClickListener: PdpClickListener,
  private val priceTextFormatter: PriceTextFormatter,
  private val pdpSuggestionTracker: PdpSuggestionTracker
) : RecyclerView.Adapter<BaseViewHolder<in PdpViewModel>>() {

  /**
   * View types of the rows to show; being sorted, the row order always follows the numeric order
   * of the constants below, not the insertion order.
   */
  val items: Set<Int> = sortedSetOf()

  /**
   * Shared by every row, and null until setViewModel is called.
   */
  private var viewModel: PdpViewModel? = null

  fun setViewModel(viewModel: PdpViewModel?) {
    this.viewModel = viewModel
  }

  override fun getItemCount() = items.size

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BaseViewHolder<PdpViewModel> {
    // The factories return concrete holder types, so each one is cast to the common
    // BaseViewHolder<PdpViewModel> that this method declares.
    @Suppress("UNCHECKED_CAST")
    return when (viewType) {
      HEADER_ITEM -> PdpHeaderViewHolder.create(parent, priceTextFormatter, pdpClickListener) as BaseViewHolder<PdpViewModel>
      SIZE_ITEM -> PdpSizeAndColorViewHolder.create(parent, pdpClickListener) as BaseViewHolder<PdpViewModel>
      QUANTITY_ITEM -> PdpQuantityViewHolder.create(parent, pdpClickListener) as BaseViewHolder<PdpViewModel>
      DESCRIPTION_ITEM -> PdpDescriptionViewHolder.create(parent, pdpClickListener) as BaseViewHolder<PdpViewModel>
      SHIPMENT_ITEM -> PdpShipmentViewHolder.create(parent, pdpClickListener) as BaseViewHolder<PdpViewModel>
      BROWSE_ITEM -> PdpBrowsingViewHolder.create(parent, pdpSuggestionTracker, pdpClickListener) as BaseViewHolder<PdpViewModel>
      RECO_ITEM -> PdpRecoViewHolder.create(parent, pdpSuggestionTracker) as BaseViewHolder<PdpViewModel>
      PRICE_FOOTER_ITEM -> PdpPriceFooterViewHolder.create(parent) as BaseViewHolder<PdpViewModel>
      // Any other view type is the transparent spacer on top of the images
      else -> PdpTransparentViewHolder.create(
          parent,
          topView,
          transparentSpaceHeight
      ) as BaseViewHolder<PdpViewModel>
    }
  }

  override fun onBindViewHolder(holder: BaseViewHolder<in PdpViewModel>, position: Int) {
    // With no model set the holder is left unbound, which keeps whatever content it showed before.
    viewModel?.let { holder.bind(it) }
  }

  override fun onViewAttachedToWindow(holder: BaseViewHolder<in PdpViewModel>) {
    holder.onAttached()
  }

  override fun onViewDetachedFromWindow(holder: BaseViewHolder<in PdpViewModel>) {
    holder.onDetached()
  }


  /**
   * Maps a position to the type stored at that index in the sorted set. For example, with items
   * {1, 4, 8} position 1 gives DESCRIPTION_ITEM (4). elementAt walks the set, so the cost grows
   * with the position.
   */
  override fun getItemViewType(position: Int): Int {
    return items.elementAt(position)
  }

  /**
   * View type values that also set the row order through the sorted set; any value not listed
   * here, such as 0, is built as the transparent spacer.
   */
  companion object {
    const val HEADER_ITEM = 1
    const val SIZE_ITEM = 2
    const val QUANTITY_ITEM = 3
    const val DESCRIPTION_ITEM = 4
    const val SHIPMENT_ITEM = 5
    const val BROWSE_ITEM = 6
    const val RECO_ITEM = 7
    const val PRICE_FOOTER_ITEM = 8
  }
}
