/*
 * Holds one media entry of a cart item; every field is nullable, and two of them use snake_case
 * JSON keys.
 */
package de.fenrorel.lounge.cart.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemResponseMedia(

    @Json(name = "media_type") val mediaType: MediaType?,

    val path: String?,

    @Json(name = "alt_text") val altText: String?
)
