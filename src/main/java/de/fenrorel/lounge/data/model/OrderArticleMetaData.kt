/*
 * Carries nine article fields, also read by OrderArticle's adapter, as nullable properties. The
 * @Json names map the snake_case keys to camelCase properties, and the delivery dates stay
 * unparsed strings.
 */
package de.fenrorel.lounge.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OrderArticleMetaData(
    val id: String?,
    val name: String?,
    val images: List<String>?,
    @Json(name = "item_state") val articleState: OrderArticleState?,
    @Json(name = "is_cancellable") val isCancelable: Boolean?,
    @Json(name = "campaign_id") val campaignId: String?,
    @Json(name = "campaign_name") val campaignName: String?,
    @Json(name = "delivery_date_from") val deliveryDateFrom: String?,
    @Json(name = "delivery_date_to") val deliveryDateTo: String?
)
