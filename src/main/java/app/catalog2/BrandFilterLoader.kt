/*
 * Loads brand filters for the brand catalog view model's current filters and sort type on the IO
 * dispatcher, then applies the result and stores it on the view model.
 */
package app.catalog2

import app.catalog.BrandFiltersLoader
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.catalog.ui.BrandCatalogViewModel
import filter.ui.model.FilterUiModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class BrandFilterLoader(private val viewModel: BrandCatalogViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Any loading failure is caught and dropped, so the view model's filters stay unchanged.
        runCatching {
            createBrandsFilters()
        }.onSuccess {
            viewModel.applyFilters(it)
            // The stored model keeps the loaded filters except the brand filter, which comes from
            // the view model's brandFilterUiModel.
            viewModel.filterUiModel = it.copy(brandFilter = viewModel.brandFilterUiModel)
        }
    }

    private suspend fun createBrandsFilters(): FilterUiModel2 {
        val brandFiltersLoader = viewModel.brandFiltersLoader
        val filterUiModel = viewModel.filterUiModel
        val sortType = viewModel.sortType ?: SortType.DEFAULT
        return withContext(brandFiltersLoader.dispatcherProvider.io) {
            BrandFiltersLoader(filterUiModel, brandFiltersLoader, sortType).load(this)
        }
    }
}
