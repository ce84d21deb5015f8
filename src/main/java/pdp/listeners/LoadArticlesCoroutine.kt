/*
 * Implements a suspend function of a CoroutineScope that packs the suggested-filter arguments into
 * PdpRecoParams and runs the presenter's article list loader with them, returning whatever
 * loadRecommendations yields.
 */
package pdp.listeners

import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.customer.data.UserGender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.pdp.experiments.PdpRecoParams

/** Loads the recommendations for a suggested filter on the loader's dispatcher. */
class LoadArticlesCoroutine(
    private val presenter: RecommendationPresenter,
    private val campaignId: String,
    private val queryMap: Map<String, String>,
    private val configSku: String,
    private val type: ArticleSource,
    private val categoryId: String?,
    private val gender: UserGender?
): suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? {
    val params = PdpRecoParams(campaignId, queryMap, configSku, type, categoryId, gender)
    val loader = presenter.articleListLoader
    // withContext suspends the caller until loading finishes on the loader's own dispatcher, then
    // resumes in the caller's context with the result.
    return withContext(loader.dispatchers.dispatcher) { loader.loadRecommendations(params) }
  }
}
