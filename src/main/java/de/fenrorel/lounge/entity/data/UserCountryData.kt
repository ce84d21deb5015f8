/*
 * Reads the JSON key nordic_origin into nordicCountry, which is null by default.
 */
package de.fenrorel.lounge.entity.data

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class UserCountryData(
        @Json(name = "nordic_origin") val nordicCountry: String? = null
)
