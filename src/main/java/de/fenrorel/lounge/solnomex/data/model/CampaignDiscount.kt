/*
 * is_special is non-null with no default, so Moshi rejects JSON that lacks it, while max_discount
 * may be null.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CampaignDiscount(@Json(name = "is_special") val isSpecial: Boolean, @Json(name = "max_discount") val maxDiscount: Int?)
