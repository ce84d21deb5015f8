/*
 * Describes one campaign media item: its URL, its alternative text, and a MediaType read from
 * media_type.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CampaignMediaResponse(
    val url: String?,
    @Json(name = "alt_text")
    val altText: String?,
    @Json(name = "media_type")
    val mediaType: MediaType?
)
