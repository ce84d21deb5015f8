/*
 * Keeps the state of a recommendation carousel in a MutableStateFlow and exposes it read-only as
 * uiState. Callers normally move it through showLoading, then either setItems or handleError, and
 * each call copies the current state. The three lateinit collaborators must be assigned before
 * handleError or trackSuggestions run, or Kotlin throws UninitializedPropertyAccessException.
 */
package pdp.listeners

import kotlinx.collections.immutable.ImmutableList
import app.helpers.TaggedWrapper
import app.parcel.sizes.PdpRecoCarouselUiState
import app.parcel.sizes.PdpRecoItemUiModel
import app.pdp.tracking.PdpRecommendationTracker
import app.ui.base.PreconditionedViewModel
import app.ui.base.NoPreconditions
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.ItemRecommendedSection
import de.fenrorel.lounge.ui.extension.logViewModelError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

abstract class PdpViewModel : PreconditionedViewModel(NoPreconditions) {

    lateinit var suggestionTracker: PdpRecommendationTracker

    lateinit var errorMessageMapper: TaggedWrapper

    lateinit var watchdog: Watchdog

    /**
     * Starts with no items, no error, not loading, and type NONE.
     */
    val state = MutableStateFlow(
        PdpRecoCarouselUiState(
            type = ArticleSource.NONE,
            items = null,
            isLoading = false,
            error = null
        )
    )

    val uiState = state.asStateFlow()

    /**
     * Clears loading but leaves error untouched; only showLoading resets the error.
     */
    fun setItems(items: ImmutableList<*>) {
        state.update {
            it.copy(items = items, isLoading = false)
        }
    }

    fun showLoading() {
        state.update {
            it.copy(isLoading = true, error = null)
        }
    }

    /**
     * Keeps any loaded items and sets the mapped error; update may rerun its lambda under
     * contention, so errorMessage can be called more than once.
     */
    fun handleError(error: Throwable) {
        state.update { currentState ->
            val errorContent = errorMessageMapper.errorMessage(error)

            currentState.copy(
                isLoading = false,
                error = errorContent,
            )
        }

        // Logging happens once, after the state has been replaced.
        watchdog.logViewModelError(this, error)
    }

    /**
     * Only the four PDP reco sources map to a section; any other source, such as POPULAR_NEAR_YOU,
     * gives null and nothing is tracked.
     */
    fun trackSuggestions(items: List<PdpRecoItemUiModel>, type: ArticleSource) {
        when (type) {
            ArticleSource.PDP_RECO -> ItemRecommendedSection.ARTICLE
            ArticleSource.PDP_BRAND_RECO -> ItemRecommendedSection.BRAND
            ArticleSource.PDP_CATEGORY_RECO -> ItemRecommendedSection.CATEGORY
            ArticleSource.PDP_COLOR_RECO -> ItemRecommendedSection.COLOR
            else -> null
        }?.let { section ->

            suggestionTracker.trackRecommendations(
                pdpRecoItemUiModels = items,
                recommendedSection = section,
                pdpArticleSource = type,
            )
        }
    }
}
