/*
 * Holds the price filter's state: the original min and max prices given at construction, plus
 * nullable chosen bounds, and parcels itself through the generated PaperParcel helper exposed as
 * CREATOR.
 */
package de.fenrorel.lounge.filters.ui.model

import android.os.Parcel
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.filters.data.FilterType
import paperparcel.PaperParcel

@PaperParcel
data class PriceFilterViewModel(
    val originalMinPrice: Int,
    val originalMaxPrice: Int
) : BaseFilterTypeViewModel(
    FilterType.PRICE,
    R.string.filters_title_price
) {

    override var currentSelection: String? = null
    var minPrice: Int? = null
    var maxPrice: Int? = null

    /**
     * Chosen bounds are never compared with the originals, so a bound equal to its original still
     * counts as a selection.
     */
    override fun hasSelections(): Boolean = minPrice != null || maxPrice != null

    override fun reset() {
        minPrice = null
        maxPrice = null
        currentSelection = null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelPriceFilterViewModel.writeToParcel(this, parcel, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = PaperParcelPriceFilterViewModel.CREATOR
    }
}
