package app.catalog.uimodel

import android.os.Parcelable
import app.parcel.ParcelableEntity
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import filter.ui.model.FilterSelectionUiModel

/**
 * These are abstract catalog filters. The catalogs' args name the gender, the price selection
 * and its copy in two forms each; each pair reads the form the args set.
 */
abstract class CatalogFilter : Parcelable {

    open val gender: UserGender? get() = selectedGender

    open val selectedGender: UserGender? get() = gender

    open val price: FilterSelectionUiModel? get() = filterSelectionUiModel

    open val filterSelectionUiModel: FilterSelectionUiModel? get() = price

    abstract val sortType: SortType?

    /**
     * Subclasses need not override this; the null default means no badge, so callers must handle
     * null.
     */
    open val badge: ParcelableEntity? get() = null

    open fun withPrice(price: FilterSelectionUiModel?): CatalogFilter = withFilterSelection(price)

    open fun withFilterSelection(filterSelectionUiModel: FilterSelectionUiModel?): CatalogFilter = withPrice(filterSelectionUiModel)

    abstract fun withSortType(sortType: SortType?): CatalogFilter
}
