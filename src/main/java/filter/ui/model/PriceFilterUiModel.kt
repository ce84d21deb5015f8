/*
 * Holds the price filter's state: the original bounds, the chosen minPrice and maxPrice, and the
 * selection text, with fixed title, icon and PRICE filter type.
 */
package filter.ui.model

import android.os.Parcelable
import de.fenrorel.lounge.R
import de.fenrorel.lounge.filters.data.FilterType
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceFilterUiModel(
    val originalMinPrice: Int,
    val originalMaxPrice: Int,
    val isNewPriceFilter: Boolean,
    var minPrice: Int,
    var maxPrice: Int,
    override val enabled: Boolean,
    override var currentSelection: String?,
) : FilterUiModel, Parcelable {
    override val titleResId: Int = R.string.filters_price
    override val iconResId = R.drawable.ic_euro_price
    override val filterType = FilterType.PRICE
    /**
     * Starts unmodified: min and max equal the original bounds, enabled is true, isNewPriceFilter
     * is false and there is no selection.
     */
    constructor(originalMinPrice: Int, originalMaxPrice: Int) : this(
        originalMinPrice = originalMinPrice,
        originalMaxPrice = originalMaxPrice,
        isNewPriceFilter = false,
        minPrice = originalMinPrice,
        maxPrice = originalMaxPrice,
        enabled = true,
        currentSelection = null,
    )

    /**
     * Compares only the bounds; e.g. originals 10 to 200 with maxPrice lowered to 150 gives true,
     * and currentSelection is ignored.
     */
    override fun isModified(): Boolean {
        return (minPrice != originalMinPrice || maxPrice != originalMaxPrice)
    }
}
