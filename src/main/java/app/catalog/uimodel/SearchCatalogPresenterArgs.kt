/*
 * Carries a search query, its source and the chosen gender, filter selection and sort as
 * parcelable catalog filter arguments. The CatalogFilter members read from these fields, and each
 * with-method returns a changed copy.
 */
package app.catalog.uimodel

import app.parcel.AbstractParcelableEntity
import app.parcel.ParcelableEntity
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import filter.ui.model.FilterSelectionUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchCatalogPresenterArgs(
    val query: String,
    val source: AbstractParcelableEntity,
    override val selectedGender: UserGender?,
    override val filterSelectionUiModel: FilterSelectionUiModel?,
    override val sortType: SortType?
) : CatalogFilter() {

    override val price: FilterSelectionUiModel?
        get() = filterSelectionUiModel

    override val gender: UserGender?
        get() = selectedGender

    /**
     * The badge is the search source the caller passed in.
     */
    override val badge: ParcelableEntity
        get() = source

    /**
     * Returns a copy, so the query, source, gender and sort carry over unchanged.
     */
    override fun withPrice(filterSelectionUiModel: FilterSelectionUiModel?): CatalogFilter =
        copy(filterSelectionUiModel = filterSelectionUiModel)

    override fun withSortType(sortType: SortType?): CatalogFilter = copy(sortType = sortType)
}
