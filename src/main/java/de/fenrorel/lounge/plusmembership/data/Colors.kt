/*
 * Holds optional background and foreground colour strings, read from snake_case JSON keys, both
 * null by default.
 */
package de.fenrorel.lounge.plusmembership.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Colors(
    @Json(name = "background_color") val backgroundColor: String? = null,
    @Json(name = "foreground_color") val foregroundColor: String? = null
)
