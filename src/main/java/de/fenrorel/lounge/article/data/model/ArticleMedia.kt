/*
 * Holds one article media entry parsed from JSON and exposes it as a MediaItem, where url reads
 * path and source reads altText; previewPath and characterCode stay outside that view.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.article.MediaItem

@JsonClass(generateAdapter = true)
data class ArticleMedia(
    @Json(name = "media_type") override val mediaType: MediaType?,
    val path: String?,
    @Json(name = "character_code") val characterCode: CharacterType?,
    @Json(name = "preview_path") val previewPath: String?,
    @Json(name = "alt_text") val altText: String?,
) : MediaItem {
    override val url: String?
        get() = path

    override val source: String?
        get() = altText
}
