/*
 * Declares the article fields the UI reads, as read-only properties. Variants, media and the
 * energy label are given as ArticleInfo, MediaItem and EnergyLabelInfo values. Only campaignId,
 * sku and the Boolean flags can never be null.
 */
package app.article

import de.fenrorel.lounge.article.data.model.StockStatus

/**
 * Article data as read by the UI. The prices may be null.
 */
interface Article {
    /**
     * brandCode and brandName are each nullable on their own, so either one can be set without the
     * other.
     */
    val brandCode: String?
    val brandName: String?
    val campaignEndDate: String?
    val campaignId: String
    val categoryTagName: String?
    val colorName: String?
    val energyEfficiencyClass: String?
    val energyLabelInfo: EnergyLabelInfo?
    val gender: String?
    val hasTestMedia: Boolean
    val media: List<MediaItem>?
    val originalPrice: Int?
    val salePrice: Int?
    val shopName: String?
    val simples: List<ArticleInfo>?
    val sku: String
    val stockStatus: StockStatus?
    val isEarlyAccess: Boolean
    val isExclusive: Boolean
    val isLowStock: Boolean
    val isPriceDiffer: Boolean
    val isWearable: Boolean
}
