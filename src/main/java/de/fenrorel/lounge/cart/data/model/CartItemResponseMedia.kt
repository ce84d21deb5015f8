package de.fenrorel.lounge.cart.data.model

import y8.m_2
import y8.p_2

/**
 * Every property is nullable and none has a default, so the adapter can leave missing keys as null
 * without a mask.
 */
@p_2(generateAdapter = true)
data class CartItemResponseMedia(

    @m_2(name = "media_type") val mediaType: MediaType?,

    val path: String?,

    @m_2(name = "alt_text") val altText: String?
)
