/*
 * Holds a showstopper payload of four optional strings, all defaulting to null, read and written
 * by a generated Moshi adapter.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowstopperResponse(
    val id: String? = null,
    val title: String? = null,
    val content: String? = null,
    val image: String? = null,
)
