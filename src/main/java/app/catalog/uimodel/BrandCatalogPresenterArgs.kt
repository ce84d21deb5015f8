/*
 * Holds the brand codes, brand names and filter state for a brand catalog, and writes them to an
 * Android Parcel. withPrice and withSortType return changed copies. writeToParcel uses a fixed
 * field order, and a reader must consume the fields in that same order.
 */
package app.catalog.uimodel

import android.os.Parcel
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import filter.ui.model.FilterSelectionUiModel
import app.parcel2.ParcelCreatorDispatcher

data class BrandCatalogPresenterArgs(
    val brandCodes: List<String>,
    val brandNames: List<String>,
    override val filterSelectionUiModel: FilterSelectionUiModel?,
    override val sortType: SortType?,
    override val selectedGender: UserGender?,
    val showBrandFilter: Boolean,
) : CatalogFilter() {
    /**
     * Returns a copy with only filterSelectionUiModel replaced, so the current instance is never
     * mutated.
     */
    override fun withPrice(price: FilterSelectionUiModel?) = copy(filterSelectionUiModel = price)
    override fun withSortType(type: SortType?) = copy(sortType = type)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(brandCodes)
        parcel.writeStringList(brandNames)
        parcel.writeParcelable(filterSelectionUiModel, flags)
        parcel.writeParcelable(sortType, flags)
        // Gender is written as a lone 0 when null, or as 1 followed by its name, so a reader can
        // tell null apart from a value.
        if (selectedGender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(selectedGender.name)
        }
        parcel.writeInt(if (showBrandFilter) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreatorDispatcher<BrandCatalogPresenterArgs>(14)
    }
}
