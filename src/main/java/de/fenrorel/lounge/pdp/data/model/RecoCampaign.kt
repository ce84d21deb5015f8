/*
 * Describes a recommended campaign, with every field optional and defaulting to null. @Json maps
 * snake_case keys onto Kotlin names, so endTime is read from ends_at.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.solnomex.data.model.CampaignDiscountResponse
import de.fenrorel.lounge.solnomex.data.model.DeliveryPromiseResponse

@JsonClass(generateAdapter = true)
data class RecoCampaign(
    @Json(name = "campaign_id") val campaignId: String? = null,
    val name: String? = null,
    val images: RecoCampaignImages? = null,
    val discount: CampaignDiscountResponse? = null,
    @Json(name = "ends_at") val endTime: String? = null,
    @Json(name = "delivery_promise") val deliveryPromise: DeliveryPromiseResponse? = null
)
