/*
 * Holds one row of the recent_articles table. Each property is mapped to its column by the
 * @ColumnInfo name, not by the property name, so productTitle reads title and
 * simplesSizeAvailability reads simple_size_availability. RecentArticlesQuery builds these row by
 * row, and RecentArticleStore reads the same table for its list.
 */
package app.evnero

import androidx.room.ColumnInfo
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType

/**
 * Only sku, timeSeen, isOneSize and the two cent prices are non-null, and the reader takes those
 * columns without a NULL check; every other column may be NULL. Prices are kept both as text and
 * as whole cents.
 */
data class RecentArticleDataModel(
    @ColumnInfo(name = "sku") val sku: String,
    @ColumnInfo(name = "title") val productTitle: String?,
    @ColumnInfo(name = "brand_code") val brandCode: String?,
    @ColumnInfo(name = "brand_name") val brandName: String?,
    @ColumnInfo(name = "campaign_name") val campaignName: String?,
    @ColumnInfo(name = "campaign_id") val campaignId: String?,
    @ColumnInfo(name = "sale_price") val salePrice: String?,
    @ColumnInfo(name = "original_price") val originalPrice: String?,
    @ColumnInfo(name = "show_from_price_prefix") val showFromPricePrefix: Boolean?,
    @ColumnInfo(name = "color_name") val colorName: String?,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    @ColumnInfo(name = "image_alt_text") val imageAltText: String?,
    @ColumnInfo(name = "stock_status") val stockStatus: StockStatus?,
    @ColumnInfo(name = "time_seen") val timeSeen: Long,
    @ColumnInfo(name = "is_unisex") val isUnisex: Boolean?,
    @ColumnInfo(name = "is_one_size") val isOneSize: Boolean,
    @ColumnInfo(name = "one_size_simple") val oneSizeSimple: String?,
    @ColumnInfo(name = "was_in_cart") val wasInCart: Boolean?,
    @ColumnInfo(name = "loyalty_benefit_type") val loyaltyBenefitType: LoyaltyBenefitType?,
    @ColumnInfo(name = "original_price_in_cents") val originalPriceInCents: Int,
    @ColumnInfo(name = "sale_price_in_cents") val salePriceInCents: Int,
    @ColumnInfo(name = "gender") val gender: String?,
    @ColumnInfo(name = "simple_size_availability") val simplesSizeAvailability: String?,
    @ColumnInfo(name = "is_sustainable") val isSustainable: Boolean?,
)

/** The name the recently-viewed list, its cart handler and its adapters give the row. */
typealias RecentArticle = RecentArticleDataModel
