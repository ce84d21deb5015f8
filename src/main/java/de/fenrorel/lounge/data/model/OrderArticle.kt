/*
 * Moshi model of an article in an order, in which every property is nullable. @Json names map
 * snake_case keys such as "item_state" and "is_cancellable" to the Kotlin property names. Prices,
 * discount and tax use Money, while state, returnability and cancellation details use their own
 * model types.
 */
package de.fenrorel.lounge.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.data.rest.json.Money

/**
 * generateAdapter asks Moshi codegen for an adapter class, and Keep stops code shrinking from
 * removing this type.
 */
@JsonClass(generateAdapter = true)
@Keep
data class OrderArticle(
    val id: String?,
    val name: String?,
    val size: String?,
    @Json(name = "config_sku")
    val configSku: String?,
    @Json(name = "campaign_id")
    val campaignId: String?,
    @Json(name = "gross_retail_price")
    val grossRetailPrice: Money?,
    @Json(name = "gross_discounted_price")
    val grossDiscountedPrice: Money?,
    @Json(name = "gross_discount")
    val grossDiscount: Money?,
    val tax: Money?,
    @Json(name = "tax_rate")
    val taxRate: Double?,
    val images: List<String>?,
    @Json(name = "item_state")
    val articleState: OrderArticleState?,
    @Json(name = "campaign_name")
    val campaignName: String?,
    @Json(name = "is_cancellable")
    val isCancelable: Boolean?,
    @Json(name = "delivery_date_from")
    val deliveryDateFrom: String?,
    @Json(name = "delivery_date_to") 
    val deliveryDateTo: String?,
    val returnability: Returnability?,
    @Json(name = "cancellation_details")
    val cancellationDetails: OrderArticleCancellationDetails?
)
