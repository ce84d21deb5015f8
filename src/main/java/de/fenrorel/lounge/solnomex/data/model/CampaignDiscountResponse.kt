/*
 * Campaign discount data: a required special flag and an optional maximum discount, shown as a
 * percentage.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CampaignDiscountResponse(
    @Json(name = "is_special")
    val isSpecial: Boolean,
    @Json(name = "max_discount")
    val maxDiscount: Int?
)
