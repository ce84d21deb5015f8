/*
 * Sends an exposed-category-filter analytics event for a category, naming every category across
 * the exposed filter's lines. For a selected category, it reads the filter state as it stands now
 * and sends nothing if there is no exposed filter. For an unselected one, it waits for the first
 * state that has an exposed filter, and that event also carries the category count. Both paths
 * flatten the line groups before joining the names, so [[a, b], [c]] becomes [a, b, c].
 */
package app.catalog2

import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.customer.sync.GaEvent
import app.cart.addtocart.DataHolder
import filter.ui.model.ExposedCategoryUiModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun trackCategoryExposure(
    category: ExposedCategoryUiModel,
    viewModel: SearchCatalogViewModel
) {
    val dataHolder = viewModel.dataHolder
    if (category.isSelected) {
        val filterState = viewModel.filterState.value
        // The cast throws if filterState holds any other state type. The elvis return means no
        // event is sent when any link in the chain is null.
        val categoryFilter = (filterState as CatalogFilterUiState)
            .filterUiModel
            ?.categoryFilter
            ?.exposedCategories
            ?: return

        val selectedCategories = categoryFilter.lines.flatten()
        val levelValue = DataHolder.joinFilteredNames(selectedCategories, true)
        // A null level is sent as 0. Unlike the unselected branch, no count is passed here.
        val event = GaEvent(
            ScreenNames.SEARCH_CATALOG,
            EventElement.EXPOSED_CATEGORY_FILTER,
            EventContext.SEARCH_CATALOG,
            category.level ?: 0,
            levelValue
        )
        dataHolder.eventDispatcher.dispatch(event)
    } else {
        // Waits for the first available exposed category filter.
        val exposedFiltersState = viewModel.filterState
            .map { (it as CatalogFilterUiState).filterUiModel?.categoryFilter?.exposedCategories }
            .filterNotNull()
            .first()
        val selectedCategories = exposedFiltersState.lines.flatten()
        val levelValue = DataHolder.joinFilteredNames(selectedCategories, true)
        val event = GaEvent(
            ScreenNames.SEARCH_CATALOG,
            EventElement.EXPOSED_CATEGORY_FILTER,
            EventContext.SEARCH_CATALOG,
            category.level ?: 0,
            levelValue,
            category.count
        )
        dataHolder.eventDispatcher.dispatch(event)
    }
}
