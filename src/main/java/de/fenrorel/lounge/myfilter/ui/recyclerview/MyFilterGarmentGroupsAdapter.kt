/*
 * Builds the outer list of garment groups, inflating the size filter item layout for each row into
 * a MyFilterGarmentViewHolder that shares the one selection handler passed to this adapter.
 */
package de.fenrorel.lounge.myfilter.ui.recyclerview

import android.view.ViewGroup
import de.fenrorel.lounge.catalog.R
import de.fenrorel.lounge.myfilter.ui.MyFilterGarmentViewModel
import de.fenrorel.lounge.myfilter.ui.MyFilterValueSelectionHandler
import de.fenrorel.lounge.ui.recyclerview.BaseRecyclerViewAdapter

class MyFilterGarmentGroupsAdapter(private val selectionHandler: MyFilterValueSelectionHandler) : BaseRecyclerViewAdapter<MyFilterGarmentViewModel, MyFilterGarmentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MyFilterGarmentViewHolder(
        inflate(R.layout.size_filter_item_layout, parent),
        selectionHandler
    )

}
