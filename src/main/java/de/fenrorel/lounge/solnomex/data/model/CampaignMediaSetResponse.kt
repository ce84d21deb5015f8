/*
 * Groups up to four media items; each defaults to null, so any key may be missing from the JSON.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CampaignMediaSetResponse(
    val mobile: CampaignMediaResponse? = null,
    val upcoming: CampaignMediaResponse? = null,
    val campaigns1x1: CampaignMediaResponse? = null,
    val campaigns2x1: CampaignMediaResponse? = null
)
