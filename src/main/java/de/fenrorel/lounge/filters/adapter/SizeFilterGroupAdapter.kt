/*
 * Creates the size filter group rows for a recycler list and gives every row the same selection
 * handler; this class does not override binding, so it comes from the base adapter.
 */
package de.fenrorel.lounge.filters.adapter

import android.view.ViewGroup
import de.fenrorel.lounge.catalog.R
import de.fenrorel.lounge.filters.adapter.viewholder.SizeFilterGroupViewHolder
import de.fenrorel.lounge.filters.ui.model.SizeViewModelData
import de.fenrorel.lounge.ui.recyclerview.BaseRecyclerViewAdapter

class SizeFilterGroupAdapter(
        private val sizeFilterSelectionHandler: SizeFilterSelectionHandler) :
    BaseRecyclerViewAdapter<SizeViewModelData, SizeFilterGroupViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeFilterGroupViewHolder {
        // The handler is passed through so each row can query and toggle selections itself.
        return SizeFilterGroupViewHolder(
                inflate(R.layout.size_filter_item_layout, parent),
                sizeFilterSelectionHandler)
    }
}
