/*
 * Declares an immutable record of one ordered article's metadata, which Moshi reads from and
 * writes to JSON.
 */
package de.fenrorel.lounge.order.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a key missing from the JSON yields null rather than an error. The
 * Json annotations map snake_case keys such as item_state onto the property names.
 */
@JsonClass(generateAdapter = true)
@Keep
data class OrderArticleMetaData(
    val id: String?,
    val name: String?,
    val images: List<String>?,
    @Json(name = "item_state")
    val articleState: OrderArticleState?,
    @Json(name = "is_cancellable")
    val isCancelable: Boolean?,
    @Json(name = "campaign_id")
    val campaignId: String?,
    @Json(name = "campaign_name")
    val campaignName: String?,
    @Json(name = "delivery_date_from")
    val deliveryDateFrom: String?,
    @Json(name = "delivery_date_to")
    val deliveryDateTo: String?,
    val media: List<OrderArticleMediaMetaData>?
)
