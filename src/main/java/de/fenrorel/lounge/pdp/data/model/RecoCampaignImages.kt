/*
 * Wraps a nullable list of campaign images, with no default, so the property accepts null.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.solnomex.data.model.CampaignImageResponse

@JsonClass(generateAdapter = true)
data class RecoCampaignImages(
    val campaigns: List<CampaignImageResponse>?
)
