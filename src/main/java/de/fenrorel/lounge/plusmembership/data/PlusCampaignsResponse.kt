/*
 * Models the campaigns JSON as two nullable lists of CampaignResponse, under open_campaigns and
 * upcoming_campaigns; @Keep exempts the class from code shrinking.
 */
package de.fenrorel.lounge.plusmembership.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.solnomex.data.model.CampaignResponse

@Keep
@JsonClass(generateAdapter = true)
data class PlusCampaignsResponse(
        @Json(name ="open_campaigns")
        val openCampaigns: List<CampaignResponse>?,
        @Json(name="upcoming_campaigns")
        val upcomingCampaigns: List<CampaignResponse>?
)
