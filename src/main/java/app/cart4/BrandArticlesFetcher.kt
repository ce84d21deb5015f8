package app.cart4

import app.article.ui.ArticleRecoMapper
import app.catalog.CrossCampaignSource
import app.parcel.sizes.PdpRecoItemUiModel
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.customer.data.UserGenderParser
import dispatchers.DispatcherProvider
import kotlinx.coroutines.rx3.await

/**
 * The product page's brand recommendations carousel's load (PdpBrandRecoCarouselViewModel.brandRecommendations): the
 * dispatchers it runs on, and the brand's articles, the first page of the cross-campaign catalog narrowed to the brand
 * (as the brand catalog loads it) for the list's gender, else the product's, the product itself left out.
 */
class BrandArticlesFetcher(
    val dispatchers: DispatcherProvider,
    private val catalog: CrossCampaignSource,
    private val articleMapper: ArticleRecoMapper,
) {
    suspend fun load(
        productGender: String?,
        recommendationGender: UserGender?,
        source: ArticleSource,
        brandCode: String,
        excludedProductConfigSku: String?,
    ): List<PdpRecoItemUiModel> {
        val gender = recommendationGender ?: UserGenderParser.parse(productGender) ?: UserGender.FEMALE
        val page = catalog.getCrossCampaignArticles(SortType.DEFAULT, size = 24, customerSegment = gender,
            filtersQueryParams = hashMapOf("filters.brands" to brandCode), trackingUrl = "").await()
        return articleMapper.mapRecoArticles(page.articles.filter { it.sku != excludedProductConfigSku }, source)
    }
}
