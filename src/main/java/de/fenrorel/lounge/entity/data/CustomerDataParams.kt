/*
 * Moshi model pairing an optional customer number with the is_fb_transitioned flag; both default
 * to null.
 */
package de.fenrorel.lounge.entity.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerDataParams(
    @Json(name = "customerNumber")
    val customerNumber: String? = null,
    @Json(name = "is_fb_transitioned")
    val isFbUserTransitioned: Boolean? = null
)
