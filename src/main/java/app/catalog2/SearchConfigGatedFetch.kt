/*
 * Loads the search config and, only when history is enabled, records the query as a recent search
 * on the IO dispatcher. Empty-query suggestions are reloaded in every case, after any recording
 * has finished.
 */
package app.catalog2

import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel
import de.fenrorel.lounge.search.config.SearchConfig
import app.featureconfig.ConfigoFeatureConfigService
import app.recentsearch.AddRecentSearchContinuation
import kotlinx.coroutines.withContext

suspend fun SearchCatalogViewModel.fetchSearchIfHistoryEnabled(query: String) {
    // The cast throws if the gate holds any other config service type.
    val config: SearchConfig =
        (searchFeatureGate.featureConfigService as ConfigoFeatureConfigService)
            .loadFeatureConfig(SearchConfig.Companion)

    if (config.isHistoryEnabled) {
        val repository = recentSearchesRepository
        withContext(repository.dispatcherProvider.io) { AddRecentSearchContinuation(repository, query).run() }
    }

    loadEmptyQuerySuggestions()
}
