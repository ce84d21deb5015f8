/*
 * Deletes a query from recent searches on the IO dispatcher, then reloads empty-query suggestions
 * only after that deletion has finished.
 */
package app.catalog2

import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel
import kotlinx.coroutines.withContext
import app.recentsearch.RemoveRecentSearchContinuation

suspend fun SearchCatalogViewModel.removeSearchQuery(query: String) {
    val repository = recentSearchesRepository
    withContext(repository.dispatcherProvider.io) { RemoveRecentSearchContinuation(repository, query).run() }
    loadEmptyQuerySuggestions()
}
