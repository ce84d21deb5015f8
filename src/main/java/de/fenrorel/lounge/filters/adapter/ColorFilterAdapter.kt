/*
 * Lists colours and keeps a toggled multi-selection keyed by colour code, mapping each code to its
 * colour name. Each row's checked state is recomputed from that map on bind.
 */
package de.fenrorel.lounge.filters.adapter

import android.view.ViewGroup
import de.fenrorel.lounge.filters.adapter.viewholder.ColorFilterItemViewHolder
import de.fenrorel.lounge.filters.ui.model.ColorViewModelData
import de.fenrorel.lounge.ui.recyclerview.BaseRecyclerViewAdapter
import java.util.HashMap

class ColorFilterAdapter(
    colorSelection: MutableMap<String, String>?
) : BaseRecyclerViewAdapter<ColorViewModelData, ColorFilterItemViewHolder>() {

    var colorSelection: MutableMap<String, String>? = colorSelection
        private set

    private var showFilterCount = false

    /**
     * A null map becomes an empty one, and the setter is private, so the map is never null
     * afterwards.
     */
    init {
        this.colorSelection = this.colorSelection ?: HashMap()
    }

    fun setShowFilterCount(showFilterCount: Boolean) {
        this.showFilterCount = showFilterCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorFilterItemViewHolder {
        return ColorFilterItemViewHolder.create(parent, showFilterCount)
    }

    override fun onBindViewHolder(holder: ColorFilterItemViewHolder, position: Int) {
        val item = getItem(position)
        item.isSelected = colorSelection?.containsKey(item.colorCode) as Boolean
        holder.bind(item)
    }

    /**
     * Tapping a selected colour removes it; otherwise the colour is added. Only the tapped row is
     * refreshed, since no other row's state depends on it.
     */
    fun setSelection(position: Int) {
        val colorViewModelData = getItem(position)
        if (colorSelection?.containsKey(colorViewModelData.colorCode) as Boolean) {
            colorSelection?.remove(colorViewModelData.colorCode)
        } else {
            colorSelection?.put(colorViewModelData.colorCode, colorViewModelData.colorName)
        }
        notifyItemChanged(position)
    }

    /**
     * Every row may change here, so the whole list is rebound.
     */
    fun clearSelection() {
        colorSelection?.clear()
        notifyDataSetChanged()
    }

}
