/*
 * Carousel state: a loading flag, an optional error message and an optional model.
 */
package pdp.listeners

import app.catalog.uimodel.RecommendedArticlesCarouselUiModel

data class SimilarArticlesCarouselUiState(
    val isLoading: Boolean,
    val errorMessage: String?,
    val uiModel: RecommendedArticlesCarouselUiModel?,
)
