/*
 * Feeds each UI state from the fragment's view model into CatalogStateAdapter.
 */
package app.catalog2

import de.fenrorel.lounge.catalog.ui.CatalogFragment

suspend fun catalogFragmentFlowCollector(fragment: CatalogFragment) {
    fragment.viewModel.uiState.collect(CatalogStateAdapter(fragment, 0))
}
