package app.recentsearch

import app.search.SearchResultsLoader
import de.fenrorel.lounge.search.ui.SearchViewModel

/**
 * The search page's recommendation carousels: load puts the landing's carousels and suggestions
 * (loadAllCarousels, through SearchResultsLoader) into the view model's state.
 */
class RecommendationCarousels(val model: SearchViewModel) {
    suspend fun load() = SearchResultsLoader(model)
}
