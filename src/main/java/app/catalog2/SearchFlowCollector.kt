/*
 * Feeds each view model search state to one shared SearchStateCollector.
 */
package app.catalog2

import app.flow.TransformedFlow
import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel
import kotlinx.coroutines.flow.collectLatest

public class SearchFlowCollector(
    public val viewModel: SearchCatalogViewModel,
) {
    public suspend operator fun invoke() {
        val stateCollector = SearchStateCollector(viewModel)
        // collectLatest cancels the handling of a state still in progress when a newer state
        // arrives.
        TransformedFlow(viewModel.stateHolder.flow, 5).collectLatest { state ->
            stateCollector(state)
        }
    }
}
