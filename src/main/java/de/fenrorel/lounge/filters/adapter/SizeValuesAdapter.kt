/*
 * Lists size values for selection. Before each bind it refreshes the item's isSelected flag from
 * the shared handler, so the handler, not the model, decides what shows as selected.
 */
package de.fenrorel.lounge.filters.adapter

import android.view.ViewGroup
import de.fenrorel.lounge.catalog.R
import de.fenrorel.lounge.filters.adapter.viewholder.SizeFilterValueViewHolder
import de.fenrorel.lounge.filters.ui.model.SizeFilterValueViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseRecyclerViewAdapter

class SizeValuesAdapter(
        private val sizeFilterSelectionHandler: SizeFilterSelectionHandler) :
    BaseRecyclerViewAdapter<SizeFilterValueViewModel, SizeFilterValueViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SizeFilterValueViewHolder {
        val view = inflate(R.layout.size_group_name_layout, viewGroup)
        return SizeFilterValueViewHolder(view, sizeFilterSelectionHandler)
    }

    override fun onBindViewHolder(holder: SizeFilterValueViewHolder, position: Int) {
        val sizeFilterValueGroup = getItem(position)
        // This is written on every bind, so a reused row picks up toggles made since the list was
        // built: the size "M" in group "A" shows as selected only while the handler says so.
        sizeFilterValueGroup.isSelected =
                sizeFilterSelectionHandler.isSizeSelected(sizeFilterValueGroup.groupId, sizeFilterValueGroup.name)
        holder.bind(sizeFilterValueGroup)
    }
}
