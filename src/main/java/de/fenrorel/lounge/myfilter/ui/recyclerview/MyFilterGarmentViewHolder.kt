/*
 * Binds one garment group row, showing its icon, its name and a nested four-column grid of its
 * sizes. The nested adapter and layout manager are created once per holder and kept across binds,
 * so a rebind only hands the adapter a new size list.
 */
package de.fenrorel.lounge.myfilter.ui.recyclerview

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import de.fenrorel.lounge.catalog.R
import de.fenrorel.lounge.myfilter.ui.MyFilterGarmentViewModel
import de.fenrorel.lounge.myfilter.ui.MyFilterValueSelectionHandler
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder
import de.fenrorel.lounge.ui.recyclerview.FixedGridLayoutManager

class MyFilterGarmentViewHolder(
    view: View,
    selectionHandler: MyFilterValueSelectionHandler
) : BaseViewHolder<MyFilterGarmentViewModel>(view) {

    private val sizeGroupIconImageView: ImageView = view.findViewById(R.id.size_filter_item_group_icon)
    private val sizeGroupNameTextView: TextView = view.findViewById(R.id.size_filter_item_group_name)
    private val recyclerView: RecyclerView = view.findViewById(R.id.size_filter_item_recycler_view)

    /**
     * This 4 must equal the grid's 4 below, or labels would appear in cells that are not first in
     * their row.
     */
    private val adapter: MyFilterGarmentSizesAdapter = MyFilterGarmentSizesAdapter(selectionHandler, 4)
    private val subLayoutManager: RecyclerView.LayoutManager = FixedGridLayoutManager(itemView.context, 4)

    init {
        recyclerView.layoutManager = subLayoutManager
        recyclerView.adapter = adapter
    }

    override fun bind(item: MyFilterGarmentViewModel) {
        sizeGroupIconImageView.setImageResource(item.garmentIconId)
        sizeGroupNameTextView.text = item.garmentName
        adapter.setItems(item.sizes)
    }

}
