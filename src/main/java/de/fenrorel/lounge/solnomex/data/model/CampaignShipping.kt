/*
 * Holds a campaign's shipping text plus its delivery start and end, whose JSON keys are
 * snake_case; only text has a default.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CampaignShipping(
    val text: String? = null,
    @Json(name = "delivery_starts_at") val deliveryStartsAt: String?,
    @Json(name = "delivery_ends_at") val deliveryEndsAt: String?
)
