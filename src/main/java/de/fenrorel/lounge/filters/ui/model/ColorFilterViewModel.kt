/*
 * Holds the color filter's list data and selection, written to a Parcel through generated
 * PaperParcel code.
 */
package de.fenrorel.lounge.filters.ui.model

import android.os.Parcel

import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.filters.data.FilterType

import kotlin.jvm.JvmField

import paperparcel.PaperParcel

@PaperParcel
data class ColorFilterViewModel(
        val colorModelDataList: List<ColorViewModelData>? = null
) : BaseFilterTypeViewModel(FilterType.COLOR, R.string.filters_title_color) {

    /**
     * This and currentSelection sit in the class body, so the data class's equals, hashCode, copy
     * and toString ignore them and only compare colorModelDataList.
     */
    @JvmField var colorSelection: MutableMap<String, String>? = null
    override var currentSelection: String? = null

    override fun hasSelections(): Boolean {
        return colorSelection?.isNotEmpty() ?: false
    }

    override fun reset() {
        colorSelection = null
        currentSelection = null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelColorFilterViewModel.writeToParcel(this, parcel, flags)
    }

    companion object {
        @JvmField val CREATOR = PaperParcelColorFilterViewModel.CREATOR
    }
}
