/*
 * Carries four required, non-null address parts, with countryCode mapped to the "country_code"
 * key.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressValidationParams(
    val street: String,
    val city: String,
    val zip: String,
    @Json(name = "country_code") val countryCode: String
)
