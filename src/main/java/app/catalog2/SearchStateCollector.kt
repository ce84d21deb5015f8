/*
 * Starts a search load for a state's query only when that state has a search requested; every
 * other state is ignored.
 */
package app.catalog2

import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel
import kotlinx.coroutines.coroutineScope

public class SearchStateCollector(
    public val viewModel: SearchCatalogViewModel,
) {
    public suspend operator fun invoke(state: SearchQueryState) {
        if (state.isSearchRequested) {
            coroutineScope {
                viewModel.loadSearchResults(state.query)
            }
        }
    }
}
