/*
 * Holds two optional flags read from the JSON keys is_hidden and append_brand_name; either may be
 * null.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CampaignOptionsResponse(
  @Json(name = "is_hidden") val isHidden: Boolean?,
  @Json(name = "append_brand_name") val appendBrandName: Boolean?
)
