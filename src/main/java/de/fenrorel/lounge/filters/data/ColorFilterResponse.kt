/*
 * Wraps one required color string, read from and written to a JSON value key.
 */
package de.fenrorel.lounge.filters.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class ColorFilterResponse(
    val value: String
)
