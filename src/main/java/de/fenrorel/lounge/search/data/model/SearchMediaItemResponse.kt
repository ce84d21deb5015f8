/*
 * Maps one search media entry from JSON and exposes it as a MediaItem, with url taken from path
 * and source taken from altText.
 */
package de.fenrorel.lounge.search.data.model

import app.article.MediaItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.article.data.model.CharacterType
import de.fenrorel.lounge.article.data.model.MediaType

@JsonClass(generateAdapter = true)
data class SearchMediaItemResponse(
    @Json(name = "media_type")
    override val mediaType: MediaType?,
    @Json(name = "path")
    val path: String?,
    @Json(name = "sort_key")
    val sortKey: Int?,
    @Json(name = "alt_text")
    val altText: String?,
) : MediaItem {
    override val url: String?
        get() = path

    override val source: String?
        get() = altText

    /**
     * Declared outside the constructor, so this data class's equals, hashCode and copy ignore it.
     */
    var characterCode: CharacterType? = null
}
