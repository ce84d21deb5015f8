/*
 * Holds the base URLs for article images, videos and video thumbnails, each with a default that is
 * used when the JSON omits it.
 */
package de.fenrorel.lounge.config.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MediaBaseUrls(
    val articleImagePath: String = "https://img01.cdn.example/article/",
    val videos: String = "https://mosaic03.cdn.example/vgs/",
    val videoThumbnails: String = "https://mosaic03.cdn.example/vgs/"
)
