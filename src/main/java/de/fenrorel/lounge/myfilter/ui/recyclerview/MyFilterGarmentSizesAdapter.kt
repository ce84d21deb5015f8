/*
 * Feeds size values into a grid and marks the first cell of each row with its own view type. Only
 * holders of that type get metric labels, so columnCount must match the grid's column count.
 */
package de.fenrorel.lounge.myfilter.ui.recyclerview

import android.view.ViewGroup
import de.fenrorel.lounge.catalog.R
import de.fenrorel.lounge.myfilter.ui.MyFilterValueSelectionHandler
import de.fenrorel.lounge.myfilter.ui.MyFilterValueViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseRecyclerViewAdapter

class MyFilterGarmentSizesAdapter(
    private val selectionHandler: MyFilterValueSelectionHandler,
    private val columnCount: Int
) : BaseRecyclerViewAdapter<MyFilterValueViewModel, MyFilterGarmentSizeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyFilterGarmentSizeViewHolder {
        val view = inflate(R.layout.my_filter_size_value_layout, parent)
        return MyFilterGarmentSizeViewHolder(view, selectionHandler, viewType == 1)
    }

    // Items in the first column get view type 1, which shows the metric labels
    override fun getItemViewType(position: Int): Int {
        // With 4 columns, positions 0, 4 and 8 get type 1 and the rest type 2; a columnCount of
        // zero would throw on the modulo.
        return if (position % columnCount == 0) 1 else 2
    }
}
