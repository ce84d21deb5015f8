/*
 * Holds the category filter's list data, its selection maps and the current selection text. It is
 * written to and read from a Parcel through generated PaperParcel code.
 */
package de.fenrorel.lounge.filters.ui.model

import android.os.Parcel

import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.filters.data.FilterType

import kotlin.jvm.JvmField

import paperparcel.PaperParcel

@PaperParcel
data class CategoryFilterViewModel(
    val categoriesModelDataList: List<CategoriesViewModelData>? = null,
    var categoriesSelection: MutableMap<String, String>? = null,
    var categoriesHeadSelection: MutableMap<String, String>? = null,
    var categoriesChildSelection: MutableMap<String, String>? = null,
    override var currentSelection: String? = null
) : BaseFilterTypeViewModel(FilterType.CATEGORIES, R.string.filters_title_categories) {

    /**
     * Only categoriesSelection decides this. A null or empty map means no selection, whatever the
     * head and child maps hold.
     */
    override fun hasSelections(): Boolean {
        return categoriesSelection?.isNotEmpty() ?: false
    }

    /**
     * Setting the maps to null rather than emptying them makes hasSelections return false.
     */
    override fun reset() {
        categoriesChildSelection = null
        categoriesHeadSelection = null
        categoriesChildSelection = null
        categoriesSelection = null
        currentSelection = null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelCategoryFilterViewModel.writeToParcel(this, parcel, flags)
    }

    companion object {
        @JvmField val CREATOR = PaperParcelCategoryFilterViewModel.CREATOR
    }
}
