/*
 * Holds one decoded JSON entry with a required title and description and seven optional strings
 * that default to null; @Json maps the snake_case keys, and EntityJsonAdapter reads and writes it.
 */
package de.fenrorel.lounge.pdp.marketingmaterials.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Entity(
    val id: String? = null,
    val title: String,
    val subtitle: String? = null,
    val description: String,
    @Json(name = "landscape_image_url") val landscapeImageUrl: String? = null,
    @Json(name = "portrait_image_url") val portraitImageUrl: String? = null,
    @Json(name = "alt_text") val altText: String? = null,
    @Json(name = "video_url") val videoUrl: String? = null,
    @Json(name = "video_poster_url") val videoPosterUrl: String? = null,
)
