/*
 * Removes recent search i on the similar-brands dispatcher, then runs an empty-query search back
 * on the caller's context.
 */
package app.search

import app.recentsearch.RemoveRecentSearchContinuation
import de.fenrorel.lounge.search.ui.SearchViewModel
import kotlinx.coroutines.withContext

internal suspend fun SearchInitializer(model: SearchViewModel, i: String) {
    withContext(model.similarBrandsProvider.dispatchers.dispatcher) {
        RemoveRecentSearchContinuation(model.similarBrandsProvider, i)
    }
    model.search("")
}
