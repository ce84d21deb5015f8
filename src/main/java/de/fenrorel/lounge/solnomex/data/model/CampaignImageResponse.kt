/*
 * Describes one campaign image by its URL and its aspect ratio, read from the aspect_ratio key.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CampaignImageResponse(
    @Json(name = "aspect_ratio")
    val aspectRatio: String?,
    val url: String?
)
