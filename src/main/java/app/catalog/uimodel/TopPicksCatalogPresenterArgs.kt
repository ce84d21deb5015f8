/*
 * Catalog filter arguments for top picks, made of a gender, an optional filter selection and an
 * optional sort type. The with-methods return changed copies, and equals, hashCode and toString
 * are written out by hand over the same three properties. The parcel form is read back by
 * ParcelableCreator type 1.
 */
package app.catalog.uimodel

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import filter.ui.model.FilterSelectionUiModel

data class TopPicksCatalogPresenterArgs(
    override val sortType: SortType?,
    override val selectedGender: UserGender,
    override val filterSelectionUiModel: FilterSelectionUiModel?,
) : CatalogFilter() {

    /**
     * The inherited gender property always returns the selected gender.
     */
    override val gender: UserGender
        get() = selectedGender

    /**
     * Returns a copy with only the filter selection replaced; passing null clears it.
     */
    override fun withFilterSelection(filterSelectionUiModel: FilterSelectionUiModel?): CatalogFilter =
        copy(filterSelectionUiModel = filterSelectionUiModel)

    override fun withSortType(sortType: SortType?): CatalogFilter = copy(sortType = sortType)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopPicksCatalogPresenterArgs) return false
        return selectedGender == other.selectedGender &&
            filterSelectionUiModel == other.filterSelectionUiModel &&
            sortType == other.sortType
    }

    /**
     * Null properties add 0; with a null filter and a null sort type, the result is the gender
     * hash times 961.
     */
    override fun hashCode(): Int {
        var result = selectedGender.hashCode()
        result = result * 31 + (filterSelectionUiModel?.hashCode() ?: 0)
        result = result * 31 + (sortType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TopPicksCatalogPresenterArgs(selectedGender=$selectedGender, " +
            "filterSelectionUiModel=$filterSelectionUiModel, sortType=$sortType)"

    /**
     * The gender is written by its enum name, so renaming an enum constant breaks reading of
     * existing parcels. Both parcelables are written with their class names, and this order must
     * match the reader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selectedGender.name)
        dest.writeParcelable(filterSelectionUiModel, flags)
        dest.writeParcelable(sortType, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reading is delegated to the shared creator with type code 1.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TopPicksCatalogPresenterArgs> =
            ParcelableCreator(1) as Parcelable.Creator<TopPicksCatalogPresenterArgs>
    }
}
