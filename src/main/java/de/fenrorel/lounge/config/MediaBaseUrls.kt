/*
 * Holds the base URLs for article images, videos and video thumbnails, each with a default; the
 * two video URLs default to the same address.
 */
package de.fenrorel.lounge.config

import androidx.annotation.Keep

@Keep
data class MediaBaseUrls(
    val articleImagePath: String = "https://img01.media.example/article/",
    val videos: String = "https://video03.media.example/vgs/",
    val videoThumbnails: String = "https://video03.media.example/vgs/",
)
