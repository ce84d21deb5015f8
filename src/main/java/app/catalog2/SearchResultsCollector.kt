/*
 * Reads the current catalog query once and gets its results flow from searchProductsCache on the
 * cache's IO dispatcher, honouring forceRefresh. Each emitted result is passed to
 * handleSearchResult.
 */
package app.catalog2

import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext

class SearchResultsCollector(
    val viewModel: SearchCatalogViewModel,
    val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        with(viewModel) {
            val catalogQuery = searchUiState.value.catalogQuery
            withContext(searchProductsCache.dispatcher.io) {
                searchProductsCache.get(catalogQuery, forceRefresh)
            }.catch {
                updateFilterReadyState(isReady = true)
                updateSearchState { copy(error = true, initialTabDataLoaded = true) }
                watchdog.nonFatal("Search result failed", it)
            }.collect(::handleSearchResult)
        }
    }
}
