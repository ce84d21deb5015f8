/*
 * Holds two optional image variants under snake_case JSON keys; both must be passed to the
 * constructor but may be null.
 */
package de.fenrorel.lounge.plusmembership.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Logo(
    @field:Json(name = "light_version")
    val lightVersion: Image?,
    @field:Json(name = "dark_version")
    val darkVersion: Image?
)
