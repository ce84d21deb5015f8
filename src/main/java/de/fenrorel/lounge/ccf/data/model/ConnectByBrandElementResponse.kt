/*
 * Moshi model of a brand element, fixing its type to "brands" and holding an optional icon URL and
 * a required category list.
 */
package de.fenrorel.lounge.ccf.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class ConnectByBrandElementResponse(
  @Json(name = "icon_url")
  val iconUrl: String?,
  @Json(name = "filter_categories")
  val categories: List<String>
) : CrossCampaignTabElementResponse(type = "brands")
