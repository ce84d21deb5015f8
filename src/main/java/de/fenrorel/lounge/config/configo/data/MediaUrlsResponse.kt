/*
 * Holds media base URLs for article images, videos and video previews, each optional and null when
 * its JSON key is missing.
 */
package de.fenrorel.lounge.config.configo.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MediaUrlsResponse(
        @Json(name = "article") val articleImage: String? = null,
        @Json(name = "video") val video: String? = null,
        @Json(name = "video_preview") val videoPreview: String? = null,
)
