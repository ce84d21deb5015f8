/*
 * Holds one ordered article as read from JSON. Every property is nullable, so any key may be
 * missing or null. Snake_case keys such as "tax_rate" or "item_state" map to camelCase properties
 * through Json annotations.
 */
package de.fenrorel.lounge.order.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses the OrderArticleResponseJsonAdapter class rather than
 * reflection. Keep stops code shrinking from removing this class, which that adapter constructs
 * directly.
 */
@JsonClass(generateAdapter = true)
@Keep
data class OrderArticleResponse(
    val id: String?,
    val name: String?,
    val size: String?,
    @field:Json(name = "config_sku") val configSku: String?,
    @field:Json(name = "campaign_id") val campaignId: String?,
    @field:Json(name = "gross_retail_price") val grossRetailPrice: MoneyResponse?,
    @field:Json(name = "gross_discounted_price") val grossDiscountedPrice: MoneyResponse?,
    @field:Json(name = "gross_discount") val grossDiscount: MoneyResponse?,
    val tax: MoneyResponse?,
    @field:Json(name = "tax_rate") val taxRate: Double?,
    val images: List<String>?,
    @field:Json(name = "item_state") val articleState: OrderArticleState?,
    @field:Json(name = "campaign_name") val campaignName: String?,
    @field:Json(name = "is_cancellable") val isCancelable: Boolean?,
    @field:Json(name = "delivery_date_from") val deliveryDateFrom: String?,
    @field:Json(name = "delivery_date_to") val deliveryDateTo: String?,
    val returnability: Returnability?,
    @field:Json(name = "cancellation_details") val cancellationDetails: OrderArticleCancellationDetailsResponse?,
    val media: List<OrderArticleResponseMedia>?,
)
