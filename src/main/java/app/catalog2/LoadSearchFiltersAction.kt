package app.catalog2

import app.filter.coroutine.FetchFilterResultsByQuery
import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the filters for the current search query and applies them to the view model. */
class LoadSearchFiltersAction(val viewModel: SearchCatalogViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Any failure is only logged; filterUiModel and the applied filters then keep their
        // previous values.
        runCatching {
            FetchFilterResultsByQuery(
                viewModel.filterDataSource,
                viewModel.searchUiState.value.catalogQuery,
                viewModel.filterUiModel
            )()
        }
            .onSuccess {
                // Stored before applyFilters runs, so filterUiModel already holds the loaded result
                // during that call.
                viewModel.filterUiModel = it
                viewModel.applyFilters(it)
            }
            .onFailure {
                viewModel.watchdog.error("Could not load search filters", it)
            }
    }
}
