/*
 * Reloads suggestions whenever the catalog query in the search state changes, skipping repeated
 * queries. transformLatest cancels a running load when a newer query arrives.
 */
package app.catalog2

import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
suspend fun searchCatalogFlowCollector(viewModel: SearchCatalogViewModel) {
    // A state flow emits its current value first, so suggestions load once on start.
    viewModel.searchUiState
        .asStateFlow()
        .map { it.catalogQuery }
        .distinctUntilChanged()
        .transformLatest { query -> emit(viewModel.loadSuggestions(query)) }
        // loadSuggestions puts the suggestions into the search state itself.
        .collect()
}
