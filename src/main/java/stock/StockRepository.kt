package stock

import app.config.ConfigService
import app.enummap.ArticleRepository
import app.parcel.sizes.ArticleSimple
import kotlinx.coroutines.rx2.await

/**
 * An article's sizes with their stock, as the article repository loads them (it joins the stock
 * call into the simples); the recommended simple is flagged.
 */
class StockRepository(private val articleRepository: ArticleRepository, private val configService: ConfigService) {
    suspend fun getSimples(campaignId: String, sku: String, recommendedSku: String?): List<ArticleSimple> =
        articleRepository.loadArticle(campaignId, sku, null, null).await().simples.map {
            if (it.simpleSku == recommendedSku) it.copy(isRecommendedSize = true) else it
        }

    /** The article's size guide page: its size chart (the size-guide API's) under the shop's web base, as the product
     * page's sizeChartUrl; null without either. */
    suspend fun getSizeGuideUrl(campaignId: String, sku: String): String? {
        val path = articleRepository.loadArticle(campaignId, sku, null, null).await().sizeChartRelativeUrl
        val webLink = configService.getCachedConfig().baseUrls.loungeHttps
        return if (webLink != null && path != null) "$webLink$path" else null
    }
}
