/*
 * Clears the query and sets loading, loads all carousels, then stores the result and clears
 * loading. Failures other than cancellation go to onError.
 */
package app.search

import app.recentsearch.loadAllCarousels
import de.fenrorel.lounge.search.ui.SearchViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun SearchResultsLoader(model: SearchViewModel) {
    runCatching {
        // This update sits inside runCatching, so a failure here also reaches onError.
        model._uiState.update { it.copy(query = "", isLoading = true) }
        // coroutineScope returns only after any child coroutines started inside have finished.
        coroutineScope {
            model.searchRepository.loadAllCarousels()
        }
    }.onSuccess { searchUiModel ->
        model._uiState.update {
            it.copy(uiModel = searchUiModel, isLoading = false)
        }
    }.onFailure { throwable ->
        if (throwable is CancellationException) throw throwable
        // Cancellation was rethrown above, so runCatching cannot swallow it; only other failures
        // reach onError.
        model.onError(throwable)
    }
}
