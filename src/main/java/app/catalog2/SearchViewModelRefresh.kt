package app.catalog2

import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel

/**
 * Suspends for as long as loadEmptyQuerySuggestions does and passes on whatever it throws.
 */
suspend fun SearchCatalogViewModel.runSearchRefresh() {
    loadEmptyQuerySuggestions()
}
