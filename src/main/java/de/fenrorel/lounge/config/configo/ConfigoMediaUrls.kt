/*
 * Holds four media base addresses. Each one has a default, used when the JSON object leaves out
 * that key.
 */
package de.fenrorel.lounge.config.configo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ConfigoMediaUrls(
    val articleImage: String = "https://img01.media.example/article/",
    val video: String = "https://mosaic03.media.example/vgs/",
    val videoPreview: String = "https://mosaic03.media.example/vgs/",
    val document: String = "https://mosaic01.media.example/spp/",
)
