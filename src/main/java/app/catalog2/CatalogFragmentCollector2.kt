/*
 * Feeds the view model's search state into a CatalogStateAdapter bound to this fragment, and stays
 * suspended for as long as the collection runs.
 */
package app.catalog2

import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel

suspend fun CatalogFragment.collectCatalogState() {
    (viewModel as SearchCatalogViewModel).searchState.collect(
        CatalogStateAdapter(this, 2)
    )
}
