/*
 * Holds parcelable catalog filter arguments for semantic article results: gender, filter selection
 * and sort. The CatalogFilter members read from these fields, and each with-method returns a
 * changed copy.
 */
package app.catalog.uimodel

import app.parcel.ParcelableEntity
import app.parcel.SemanticArticlesSource
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import filter.ui.model.FilterSelectionUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SemanticArticlesCatalogPresenterArgs(
    override val selectedGender: UserGender?,
    override val filterSelectionUiModel: FilterSelectionUiModel?,
    override val sortType: SortType?
) : CatalogFilter() {

    override val price: FilterSelectionUiModel?
        get() = filterSelectionUiModel

    override val gender: UserGender?
        get() = selectedGender

    /**
     * Always returns the fixed SemanticArticlesSource, unlike search args, which take their badge
     * from the caller.
     */
    override val badge: ParcelableEntity
        get() = SemanticArticlesSource

    override fun withPrice(filterSelectionUiModel: FilterSelectionUiModel?): CatalogFilter =
        copy(filterSelectionUiModel = filterSelectionUiModel)

    override fun withSortType(sortType: SortType?): CatalogFilter = copy(sortType = sortType)
}
