/*
 * Loads product detail recommendations for a brand and article code. invoke moves to the
 * recommendation repository's background dispatcher, runs a PdpRecommendationLoader there, and
 * returns its untyped result.
 */
package pdp.listeners

import kotlinx.coroutines.withContext
import app.cart4.PdpRecommendationLoader

class FetchSuspendLambda(
    private val sizeGuideInteractor: RecommendedArticlesPresenter,
    val brandCode: String,
    val articleCode: String
) {
    public suspend operator fun invoke(): Any? {
        val repository = sizeGuideInteractor.recommendationRepository
        return withContext(repository.dispatchers.background) {
            PdpRecommendationLoader(
                repository = repository,
                brandCode = brandCode,
                articleCode = articleCode
            ).invoke()
        }
    }

}
