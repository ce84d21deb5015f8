/*
 * Handles a chosen search term. When SearchConfig enables history, the term is saved as a recent
 * search on the IO dispatcher. Then the state clears the query, drops the top bar state and sets
 * an OpenSearchCatalog action.
 */
package app.search

import app.parcel.AbstractParcelableEntity
import app.recentsearch.AddRecentSearchContinuation
import app.search.ui.OpenSearchCatalog
import de.fenrorel.lounge.search.config.SearchConfig
import de.fenrorel.lounge.search.ui.SearchViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun SearchStateUpdater(model: SearchViewModel, i: String, consumableEntity: AbstractParcelableEntity) {
    val searchConfigService = model.analytics.featureConfigService
    // the search term is only stored as a recent search when the config allows it
    if (searchConfigService.loadFeatureConfig(SearchConfig).isHistoryEnabled) {
        withContext(model.similarBrandsProvider.dispatcherProvider.io) {
            // The term is stored untrimmed here, unlike the trimmed term in the catalog action.
            AddRecentSearchContinuation(model.similarBrandsProvider, i).run()
        }
    }
    // This runs only after the history write returns, so saving finishes before navigation is
    // requested.
    model._uiState.update {
        it.copy(
            query = "",
            uiModel = it.uiModel.copy(topBarState = null),
            action = OpenSearchCatalog(i.trim(), consumableEntity),
        )
    }
}
