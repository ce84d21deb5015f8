/*
 * Wraps the campaign list found under open_campaigns; with no default, the key must be present.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecoCampaignsResponse(
    @Json(name = "open_campaigns")
    val campaigns: List<RecoCampaign>
)
