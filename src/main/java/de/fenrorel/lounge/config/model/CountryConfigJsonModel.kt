/*
 * Describes per-country settings read from JSON by Moshi, which maps snake_case keys onto
 * camelCase properties. Every field is nullable and defaults to null, so any key may be missing.
 */
package de.fenrorel.lounge.config.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class CountryConfigJsonModel(
        @Json(name = "country") val countryCode: String? = null,
        @Json(name = "language") val languageCode: String? = null,
        @Json(name = "business_hours") val businessHours: String? = null,
        val hotline: String? = null,
        val links: Links? = null,
        @Json(name = "is_speedy_market") val isSpeedyMarket: Boolean? = null,
)
