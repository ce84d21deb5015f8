/*
 * Holds one media entry of an order article read from JSON; all three fields are nullable, and
 * media_type maps onto MediaType.
 */
package de.fenrorel.lounge.order.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OrderArticleResponseMedia(
    val path: String?,
    @Json(name = "alt_text") val altText: String?,
    @Json(name = "media_type") val mediaType: MediaType?,
) {

    enum class MediaType {
        IMAGE,
        VIDEO_HIGH,
    }
}
