/*
 * Response wrapper whose JSON key open holds the campaigns payload.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.Json

class OpenCampaignsResponse {
    @Json(name = "open")
    val openCampaigns: Campaigns? = null
}
