/*
 * Holds the size filter's state: the available size groups passed in, and a mutable map from group
 * id to the selected value names.
 */
package de.fenrorel.lounge.filters.ui.model

import android.os.Parcel
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.filters.data.FilterType
import paperparcel.PaperParcel

@PaperParcel
data class SizeFilterViewModel(
    val sizeModelDataList: List<SizeViewModelData>? = null
) : BaseFilterTypeViewModel(
    FilterType.SIZE,
    R.string.filters_title_size
) {

    override var currentSelection: String? = null
    @JvmField
    var sizeSelection : MutableMap<String, MutableSet<String>> = mutableMapOf()


    /**
     * A group key left with an empty set does not count, so removing a group's last value without
     * removing its key still means no selection.
     */
    override fun hasSelections(): Boolean = sizeSelection.any { it.value.isNotEmpty() }


    override fun reset() {
        // Replaces the map instead of clearing it, so any outside reference to the old map keeps
        // its old contents.
        sizeSelection = mutableMapOf()
        currentSelection = null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelSizeFilterViewModel.writeToParcel(this, parcel, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = PaperParcelSizeFilterViewModel.CREATOR
    }
}
