/*
 * Flags for a campaign, read by a Moshi-generated adapter that maps the snake_case keys to these
 * properties.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CampaignOptions(
  @Json(name = "is_hidden") val isHidden: Boolean?,
  @Json(name = "append_brand_name") val appendBrandName: Boolean?
)
