package app.cart4

import app.article.ui.ArticleRecoMapper
import app.parcel.sizes.PdpRecoItemUiModel
import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.pdp.data.RecommendationApi
import dispatchers.DispatcherProvider
import kotlinx.coroutines.rx2.await

/**
 * The product page's article recommendations carousel's load (PdpArticleRecoCarouselViewModel.articleRecommendations):
 * the dispatchers it runs on, and the articles that the recommendation service gives for the product, as carousel items.
 */
class ProfileDependencies(
    val dispatchers: DispatcherProvider,
    private val recommendationApi: RecommendationApi,
    private val articleMapper: ArticleRecoMapper,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun load(productGender: String?, productConfigSku: String): List<PdpRecoItemUiModel> {
        val articles = recommendationApi.getRecommendations(productConfigSku, productGender.orEmpty(), false).await()
        return articleMapper.mapRecoArticles(articles as List<ArticleResponse>, ArticleSource.PDP_RECO)
    }
}
