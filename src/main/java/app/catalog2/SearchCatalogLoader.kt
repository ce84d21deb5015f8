/*
 * Runs the first-page search for the current query, filters, sort and gender on the IO dispatcher
 * and publishes the result to the view model. Empty results set a no-results state. Otherwise the
 * results are loaded, a tracking event is dispatched and the callback fires last. Failures other
 * than cancellation are logged, shown and reported through onError.
 */
package app.catalog2

import app.catalog.SearchCatalogParams as SearchCatalogRequest
import app.catalog.searchCatalogFlow
import app.coroutines.CancelHandler
import app.customer.sync.GaEvent
import app.parcel.SuggestedBrand
import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

suspend fun searchCatalogLoader(
    viewModel: SearchCatalogViewModel,
    callback: CancelHandler,
    replace: Boolean,
) {
    runCatching {
        val repository = viewModel.activityContext
        // First page of the search: page 0, no filter trigger text.
        val request = SearchCatalogRequest(
            viewModel.searchUiState.value.catalogQuery,
            viewModel.filterUiModel,
            viewModel.sortType,
            viewModel.gender,
            0,
            null,
        )
        withContext(repository.dispatchers.io) {
            searchCatalogFlow(repository, request)
        }
    }
        .onSuccess {
            // A null item list counts as empty, and in this branch the callback runs before the
            // state is set.
            if (it.catalogItems.isNullOrEmpty()) {
                callback.onSuccess(it)
                // The flag is true only when metadata exists and reports a found brand.
                viewModel.searchResultsState.value = NoSearchResults(true, it.metaData?.brandFound == true)
            } else {
                viewModel.searchResultsState.value = ResultsSuccess()
                viewModel.onCatalogLoaded(it, replace)
                val source = viewModel.searchUiState.value.source
                // Suggested-brand sources get the carousel element and context along with their
                // id, while other sources get null for both. A null total count is sent as 0.
                viewModel.dataHolder.eventDispatcher.dispatch(
                    GaEvent(
                        screenName = ScreenNames.SEARCH_CATALOG,
                        element = when (source) {
                            is SuggestedBrand -> EventElement.SIMILAR_BRAND_CAROUSEL
                            else -> EventElement.SEARCH_CATALOG
                        },
                        contentId = if (source is SuggestedBrand) source.id else null,
                        context = if (source is SuggestedBrand) EventContext.SIMILAR_BRAND_CAROUSEL else null,
                        length = it.totalCount ?: 0,
                        phraseHash = viewModel.dataHolder.queryIdProvider.queryId,
                    ),
                )
                callback.onSuccess(it)
            }
        }
        .onFailure {
            // This is rethrown so that cancellation still propagates after runCatching caught it.
            if (it is CancellationException) {
                throw it
            }
            viewModel.logLoadError(it)
            viewModel.showError(it)
            callback.onError(it)
        }
}
