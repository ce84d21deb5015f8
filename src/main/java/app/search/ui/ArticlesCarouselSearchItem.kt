/*
 * Search list item that wraps a recommended-articles carousel model under an id supplied by the
 * caller.
 */
package app.search.ui

import app.catalog.uimodel.RecommendedArticlesCarouselUiModel

data class ArticlesCarouselSearchItem(override val id: String, val carouselUiModel: RecommendedArticlesCarouselUiModel) : Identifiable
