/*
 * Lists sort options and tracks which sort type is selected. The selected flag on each item is
 * derived from selectedSort at bind time rather than being stored when a row is tapped.
 */
package de.fenrorel.lounge.catalog.ui.adapter

import android.view.ViewGroup

import de.fenrorel.lounge.catalog.data.model.SortType
import de.fenrorel.lounge.catalog.ui.SortViewModel
import de.fenrorel.lounge.catalog.ui.adapter.viewholder.SortViewHolder
import de.fenrorel.lounge.ui.recyclerview.BaseRecyclerViewAdapter

import timber.log.Timber

import zloungex.ifNull

class SortAdapter(itemList: List<SortViewModel>, selectedSort: SortType) : BaseRecyclerViewAdapter<SortViewModel, SortViewHolder>(itemList) {

    var selectedSort: SortType = selectedSort
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SortViewHolder.create(parent)

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        val item = getItem(position)
        // This is set before delegating to the base adapter, so a recycled row never keeps a stale
        // selection.
        item.isSelected = selectedSort == item.sortType
        super.onBindViewHolder(holder, position)
    }

    fun setSelected(position: Int) {
        // Reselecting the current sort changes nothing. The let block always yields Unit, so the
        // chain is null only when there is no item at the position.
        getItemOrNull(position)
            ?.let { item ->
                if (selectedSort != item.sortType) {
                    selectedSort = item.sortType
                    notifyDataSetChanged()
                }
            }
            .ifNull { Timber.e("Invalid selection: %s", position) }
    }
}
