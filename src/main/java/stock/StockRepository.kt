package stock

import app.enummap.ArticleRepository
import app.parcel.sizes.ArticleSimple
import kotlinx.coroutines.rx2.await

/**
 * An article's sizes with their stock, as the article repository loads them (it joins the stock
 * call into the simples); the recommended simple is flagged.
 */
class StockRepository(private val articleRepository: ArticleRepository) {
    suspend fun getSimples(campaignId: String, sku: String, recommendedSku: String?): List<ArticleSimple> =
        articleRepository.loadArticle(campaignId, sku, null, null).await().simples.map {
            if (it.simpleSku == recommendedSku) it.copy(isRecommendedSize = true) else it
        }
}
