/*
 * Holds the media base URLs for article images, videos and video thumbnails, each with a default,
 * read by Moshi.
 */
package de.fenrorel.lounge.config.phoenix

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Videos and thumbnails share one default prefix, and JSON can override either one.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PhoenixMediaBaseUrls(
    val articleImagePath: String = "https://img01.cdn.example/article/",
    val videos: String = "https://mosaic03.cdn.example/vgs/",
    val videoThumbnails: String = "https://mosaic03.cdn.example/vgs/"
)
