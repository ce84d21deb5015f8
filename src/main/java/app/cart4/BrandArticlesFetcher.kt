package app.cart4

import app.article.ui.ArticleRecoMapper
import app.parcel.sizes.PdpRecoItemUiModel
import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.pdp.data.RecommendationApi
import dispatchers.DispatcherProvider
import kotlinx.coroutines.rx2.await

/**
 * The product page's brand recommendations carousel's load (PdpBrandRecoCarouselViewModel.brandRecommendations): the
 * dispatchers it runs on, and the brand's articles among those that the recommendation service gives for the product
 * (for the list's gender, else the product's), the product itself left out.
 */
class BrandArticlesFetcher(
    val dispatchers: DispatcherProvider,
    private val recommendationApi: RecommendationApi,
    private val articleMapper: ArticleRecoMapper,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun load(
        productGender: String?,
        recommendationGender: UserGender?,
        source: ArticleSource,
        brandCode: String,
        excludedProductConfigSku: String?,
    ): List<PdpRecoItemUiModel> {
        val gender = recommendationGender?.name ?: productGender.orEmpty()
        val articles = recommendationApi.getRecommendations(excludedProductConfigSku.orEmpty(), gender, false).await() as List<ArticleResponse>
        return articleMapper.mapRecoArticles(articles.filter { it.brandCode == brandCode && it.sku != excludedProductConfigSku }, source)
    }
}
