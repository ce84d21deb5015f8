/*
 * A campaign record read by Moshi, which maps snake_case JSON keys such as ends_at or tab_ids onto
 * Kotlin properties; every property is nullable and defaults to null, so a partial payload still
 * parses.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Campaign(
    @Json(name = "delivery_promise") val deliveryPromise: DeliveryPromise? = null,
    @Json(name = "campaign_id") val campaignId: String? = null,
    @Json(name = "ends_at") val endTime: String? = null,
    @Json(name = "starts_at") val startTime: String? = null,
    val discount: CampaignDiscount? = null,
    val images: CampaignImageData? = null,
    val name: String? = null,
    val options: CampaignOptions? = null,
    @Json(name = "tab_ids") val tabIds: List<String>? = null,
    @Json(name = "url_path") val urlPath: String? = null,
    @Json(name = "has_logo") val hasLogo: Boolean? = null,
    @Json(name = "showstopper_ids") val showstopperIds: List<String>? = null,
    @Json(name = "plus_benefit") val plusBenefit: PlusBenefit? = null
)
