/*
 * Loads one catalog page for the given filters and page number and runs the search on the IO
 * dispatcher. It then records the page, its next cursor and its items in the view model, with null
 * items treated as empty, before calling the callback. Failures are logged, call
 * setRefreshState(false, true) and reach onError.
 */
package app.catalog2

import app.catalog.SearchCatalogParams as SearchCatalogRequest
import app.catalog.searchCatalogFlow
import app.coroutines.CancelHandler
import filter.ui.model.FilterUiModel2
import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

suspend fun catalogPageLoader(
    viewModel: SearchCatalogViewModel,
    filterUiModel: FilterUiModel2,
    page: Int,
    filterTriggerText: String?,
    callback: CancelHandler,
) {
    runCatching {
        val repository = viewModel.activityContext
        val request = SearchCatalogRequest(
            viewModel.searchUiState.value.catalogQuery,
            filterUiModel,
            viewModel.sortType,
            viewModel.gender,
            page,
            filterTriggerText,
        )
        withContext(repository.dispatchers.io) {
            searchCatalogFlow(repository, request)
        }
    }.onSuccess {
        viewModel.updateCatalogPage(page, it.nextCursor, it.catalogItems.orEmpty())
        callback.onSuccess(it)
    }.onFailure {
        // Cancellation is rethrown so that it propagates instead of being reported as an error.
        if (it is CancellationException) {
            throw it
        }

        viewModel.logLoadError(it)
        viewModel.setRefreshState(false, true)
        callback.onError(it)
    }
}
