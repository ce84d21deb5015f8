/*
 * Shows recommendation items as rows inflated from the reco item layout, with every holder sharing
 * one click listener. Everything except holder creation is inherited from BaseRecyclerViewAdapter.
 */
package de.fenrorel.lounge.pdp.ui.adapter

import android.view.ViewGroup
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.pdp.ui.PdpClickListener
import de.fenrorel.lounge.pdp.ui.adapter.viewholder.PdpSuggestionItemViewHolder
import de.fenrorel.lounge.pdp.ui.model.PdpRecoItemViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseRecyclerViewAdapter
import app.ui.recycler.inflate

class PdpSuggestionItemAdapter(
  private val pdpClickListener: PdpClickListener
) : BaseRecyclerViewAdapter<PdpRecoItemViewModel, PdpSuggestionItemViewHolder>() {

  /**
   * The viewType value is ignored, so every row uses the same holder type and layout.
   */
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ) = PdpSuggestionItemViewHolder(
      parent.inflate(R.layout.reco_item_layout),
      pdpClickListener
  )
}
