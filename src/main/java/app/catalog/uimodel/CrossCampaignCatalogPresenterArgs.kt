/*
 * Carries the filter selection, sort type and selected gender as a CatalogFilter. price simply
 * reads the filter selection, and the with-methods return changed copies rather than mutating.
 */
package app.catalog.uimodel

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import filter.ui.model.FilterSelectionUiModel
import app.parcel2.ParcelCreatorDispatcher

data class CrossCampaignCatalogPresenterArgs(
    override val filterSelectionUiModel: FilterSelectionUiModel?,
    override val sortType: SortType?,
    override val selectedGender: UserGender?,
) : CatalogFilter() {

    override val price: FilterSelectionUiModel?
        get() = filterSelectionUiModel

    /**
     * Returns a copy, so the receiver keeps its old filter, and sortType and selectedGender carry
     * over unchanged.
     */
    override fun withPrice(filter: FilterSelectionUiModel?) = copy(filterSelectionUiModel = filter)

    override fun withSortType(type: SortType?) = copy(sortType = type)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable accepts null and records the class name, so these two nullable fields
        // need no separate presence flag.
        parcel.writeParcelable(filterSelectionUiModel, flags)
        parcel.writeParcelable(sortType, flags)
        if (selectedGender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(selectedGender.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CrossCampaignCatalogPresenterArgs> = ParcelCreatorDispatcher(21)
    }
}
