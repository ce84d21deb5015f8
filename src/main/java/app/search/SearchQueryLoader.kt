/*
 * Fetches a title image URL on the carousel dispatcher and writes it into uiState's titleImageUrl.
 * Any other failure is only logged, so the state keeps its old value.
 */
package app.search

import app.recentsearch.SearchTitleImageSuspendLambda
import de.fenrorel.lounge.search.ui.SearchViewModel
import de.fenrorel.lounge.ui.extension.logViewModelError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun SearchQueryLoader(model: SearchViewModel) {
    runCatching {
        withContext(model.carouselDependencies.dispatchers.dispatcher) {
            SearchTitleImageSuspendLambda(model.carouselDependencies)
        }
    }.onSuccess { description ->
        model.uiState.update { it.copy(titleImageUrl = description) }
    }.onFailure { exception ->
        if (exception is CancellationException) throw exception
        // Cancellation is rethrown first so the caller's coroutine still stops.
        model.watchdog.logViewModelError(model, exception)
    }
}
