package app.enummap

import app.helpers.AppRepository
import app.parcel.sizes.ArticleDeliveryPromise
import app.parcel.sizes.ArticleSimple
import app.resources2.ResourceText
import de.fenrorel.lounge.R
import de.fenrorel.lounge.article.data.model.ArticleSimpleResponse
import de.fenrorel.lounge.pdp.data.model.SimpleStockResponse
import de.fenrorel.lounge.tracing.watchdog.Watchdog

/**
 * The article's sizes with their stock (ArticleMapper.toArticle's simples): each simple takes the
 * stock entry of its sku; prices are formatted, "onesize" shows as the one-size label, and the
 * recommended sku (when given) is flagged.
 */
class ArticleSimplesMapper(
    private val watchdog: Watchdog,
    private val priceFormatter: AppRepository,
    private val resourceProvider: ResourceText,
) {
    fun f(stockResponses: List<SimpleStockResponse>, simples: List<ArticleSimpleResponse>, recommendedSku: String?): List<ArticleSimple> {
        val stockBySku = stockResponses.associateBy { it.simpleSku }
        return simples.map { simple ->
            val stock = stockBySku[simple.sku]
            // An empty stock list (the stock call failed) leaves every size without a quantity.
            if (stock == null && stockResponses.isNotEmpty()) {
                watchdog.warning("Simple without stock", mapOf("sku" to simple.sku))
            }
            ArticleSimple(
                simpleSku = simple.sku,
                name = if (simple.description.equals("onesize", ignoreCase = true)) {
                    resourceProvider.getString(R.string.pdp_one_size)
                } else {
                    simple.description.orEmpty()
                },
                supplierSize = simple.supplierSize,
                supplierSizeCountry = simple.supplierSizeCountry,
                stockStatus = stock?.stockStatus ?: simple.stockStatus,
                availableQuantity = stock?.quantity ?: 0,
                originalPrice = priceFormatter.formatPrice(simple.originalPrice),
                salePrice = priceFormatter.formatPrice(simple.salePrice),
                isRecommendedSize = simple.sku == recommendedSku,
                articleSimpleDeliveryPromise = simple.articleSimpleDeliveryPromise?.let {
                    ArticleDeliveryPromise(it.startDate, it.endDate, it.startDaysRange, it.endDaysRange, it.specialDeliveryPromiseType)
                },
                globalTradeNumber = simple.globalTradeNumber,
                filterValue = simple.filterValue,
            )
        }
    }
}
