/*
 * Forwards each filter state from the fragment's view model to its filters adapter.
 */
package app.catalog2

import de.fenrorel.lounge.catalog.ui.CatalogFragment

suspend fun catalogFragmentOtherFlowCollector(fragment: CatalogFragment) {
    fragment.viewModel.filterState.collect { fragment.filtersAdapter.submitState(it) }
}
