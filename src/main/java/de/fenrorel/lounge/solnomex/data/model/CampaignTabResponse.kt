/*
 * Top-level campaign listing: open and upcoming campaigns and tabs, each nullable, plus global
 * retail events, which fall back to an empty list when omitted.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CampaignTabResponse(
  @Json(name = "open_campaigns") val openCampaigns: List<CampaignResponse>?,
  val tabs: List<TabResponse>?,
  @Json(name = "upcoming_campaigns") val upcomingCampaigns: List<CampaignResponse>?,
  @Json(name = "global_retail_events") val globalRetailEvents: List<GlobalRetailEventResponse> = emptyList()
)
