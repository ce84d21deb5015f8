package app.catalog2

import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel

/**
 * Suspends for as long as refreshSearch does and passes on whatever it throws.
 */
suspend fun SearchCatalogViewModel.runSearchRefresh() {
    refreshSearch()
}
