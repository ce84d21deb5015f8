/*
 * Bundles the optional state of each filter type and an item count into one Parcelable value.
 * Parcel writing and the CREATOR come from the PaperParcel-generated class.
 */
package de.fenrorel.lounge.catalog.ui

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.filters.ui.model.BaseFilterTypeViewModel
import de.fenrorel.lounge.filters.ui.model.CategoryFilterViewModel
import de.fenrorel.lounge.filters.ui.model.ColorFilterViewModel
import de.fenrorel.lounge.filters.ui.model.MyFilterViewModel
import de.fenrorel.lounge.filters.ui.model.PriceFilterViewModel
import de.fenrorel.lounge.filters.ui.model.SizeFilterViewModel
import paperparcel.PaperParcel

@PaperParcel
data class FilterViewModel(
    var categoryFilter: CategoryFilterViewModel? = null,
    var sizeFilter: SizeFilterViewModel? = null,
    var colorFilter: ColorFilterViewModel? = null,
    var priceFilter: PriceFilterViewModel? = null,
    var myFilter: MyFilterViewModel? = null,
    var itemCount: Int? = null
) : Parcelable {

    /**
     * Rebuilt on every read. It drops unset filters and keeps the fixed order my, category, size,
     * color, price.
     */
    val allFilters: List<BaseFilterTypeViewModel>
        get() = listOf(myFilter, categoryFilter, sizeFilter, colorFilter, priceFilter).filterNotNull()

    /**
     * Returns false when every filter is null, because the list is then empty.
     */
    fun hasFilters(): Boolean = allFilters.any(BaseFilterTypeViewModel::hasSelections)

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelFilterViewModel.writeToParcel(this, dest, flags)

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = PaperParcelFilterViewModel.CREATOR
    }
}
