/*
 * Loads similar articles for the bound request and exposes the result as a MutableStateFlow of
 * SimilarArticlesCarouselUiState. onRetry marks the state as loading, clears the error and
 * launches the load through launchSafely. The load runs a SimilarArticlesLoadCoroutine built from
 * this view model. params must be set before onRetry is called, which the carousel view does.
 */
package de.fenrorel.lounge.pdp.ui

import app.cart.addtocart.DataHolder
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pdp.listeners.PdpRequestParams
import pdp.listeners.SimilarArticlesLoadCoroutine
import pdp.listeners.SimilarArticlesCarouselUiState
import app.tracking3.RecommendationTracker
import app.ui.base.NoPreconditions
import app.ui.base.PreconditionedViewModel
import app.helpers.TaggedWrapper

class SimilarArticlesCarouselViewModel(
    val repository: DataHolder,
    val errorMapper: TaggedWrapper,
    val watchdog: Watchdog,
    private val recommendationTracker: RecommendationTracker,
) : PreconditionedViewModel(NoPreconditions) {

    /**
     * Starts with a false flag and both nullable fields null.
     */
    val uiState = MutableStateFlow(
        SimilarArticlesCarouselUiState(false, null, null),
    )

    var params: PdpRequestParams? = null

    fun onRetry() {
        // copy keeps the current content, so articles already on screen stay while the reload
        // runs.
        uiState.update { currentUiState ->
            currentUiState.copy(
                isLoading = true,
                errorMessage = null,
            )
        }
        launchSafely { loadSimilarArticles() }
    }

    fun onArticlesVisible(visibleArticles: Map<String, Int>) {
    }

    fun onPauseOrDispose() {
    }

    /**
     * coroutineScope suspends until the load and every child it launches have finished, so a
     * failure inside them propagates to the launchSafely caller.
     */
    private suspend fun loadSimilarArticles() = coroutineScope { SimilarArticlesLoadCoroutine(this@SimilarArticlesCarouselViewModel)(this) }
}
