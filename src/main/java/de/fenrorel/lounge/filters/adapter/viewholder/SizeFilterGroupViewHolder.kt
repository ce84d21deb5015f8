/*
 * Shows one size group: its icon, its title and a nested four-column grid of its size values. The
 * nested adapter and layout manager are created once per holder and connected in init. Each bind
 * only swaps the adapter's items, so a recycled holder keeps the same nested RecyclerView. The
 * selection handler goes to the nested adapter, so value clicks reach it without passing through
 * this holder.
 */
package de.fenrorel.lounge.filters.adapter.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import de.fenrorel.lounge.catalog.R
import de.fenrorel.lounge.filters.adapter.SizeFilterSelectionHandler
import de.fenrorel.lounge.filters.adapter.SizeValuesAdapter
import de.fenrorel.lounge.filters.ui.model.SizeViewModelData
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder
import de.fenrorel.lounge.ui.recyclerview.FixedGridLayoutManager

class SizeFilterGroupViewHolder(view: View, filterSelectionHandler: SizeFilterSelectionHandler)
    : BaseViewHolder<SizeViewModelData>(view) {

    private val sizeGroupIconImageView: ImageView = view.findViewById(R.id.size_filter_item_group_icon) as ImageView
    private val sizeGroupNameTextView: TextView = view.findViewById(R.id.size_filter_item_group_name) as TextView
    private val recyclerView: RecyclerView = view.findViewById(R.id.size_filter_item_recycler_view) as RecyclerView
    /**
     * Each group holder owns its own adapter, so binding one group never changes the values shown
     * in another.
     */
    private val adapter: SizeValuesAdapter = SizeValuesAdapter(filterSelectionHandler)

    // 4 columns in each group of sizes
    private val subLayoutManager: RecyclerView.LayoutManager = FixedGridLayoutManager(itemView.context, 4)

    init {
        recyclerView.layoutManager = subLayoutManager
        recyclerView.adapter = adapter
    }

    override fun bind(item: SizeViewModelData) {
        sizeGroupIconImageView.setImageResource(item.icon)
        sizeGroupNameTextView.text = item.title

        // Replaces the nested list on every bind, so a recycled holder shows only the new group's
        // values.
        adapter.setItems(item.getSizeFilterValueViewModelList())
    }

}
