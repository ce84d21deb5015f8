/*
 * Builds the recommended articles carousel model from a localized title string and the list
 * fetched from RecommendationsSource; any failure of that fetch propagates to the caller.
 */
package app.solnomex

import kotlinx.collections.immutable.ImmutableList
import app.catalog.uimodel.RecommendedArticlesCarouselUiModel
import de.fenrorel.lounge.R

class ResourceTitleLoader(private val recommendations: RecommendationsSource) {
    suspend fun load(): RecommendedArticlesCarouselUiModel {
        val title: String = recommendations.androidResourceProvider.getString(R.string.mLounge_recommendations_title)
        val recomendations: ImmutableList<*> = recommendations.fetchRecommendations()

        return RecommendedArticlesCarouselUiModel(title, recomendations)
    }
}
