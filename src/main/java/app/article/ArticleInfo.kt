package app.article

import de.fenrorel.lounge.article.data.model.StockStatus

/**
 * Compact article summary. Its prices are never null.
 */
interface ArticleInfo {
    val description: String?
    val originalPrice: Int
    val salePrice: Int
    val sku: String
    val stockStatus: StockStatus?
    val title: String?
}
