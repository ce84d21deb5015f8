/*
 * Moshi model for one country's config: country, language and business_hours are mapped onto
 * renamed fields, and every value defaults to null.
 */
package de.fenrorel.lounge.config

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
class CountryConfigJsonModel(
    @field:Json(name = "country")
    val countryCode: String? = null,

    @field:Json(name = "language")
    val languageCode: String? = null,

    @field:Json(name = "business_hours")
    val businessHours: String? = null,

    val hotline: String? = null,

    val links: Links? = null
)
