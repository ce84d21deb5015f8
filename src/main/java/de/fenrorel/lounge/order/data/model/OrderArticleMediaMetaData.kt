/*
 * Holds an order article's media item as decoded by Moshi, with media_type mapped onto a two-value
 * enum.
 */
package de.fenrorel.lounge.order.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OrderArticleMediaMetaData(
    val path: String?,
    @Json(name = "alt_text") val altText: String?,
    @Json(name = "media_type") val mediaType: MediaType?
) {

    /**
     * Moshi matches these constant names against the JSON string exactly; any other value fails
     * decoding.
     */
    enum class MediaType {
        IMAGE,
        VIDEO_HIGH
    }
}
