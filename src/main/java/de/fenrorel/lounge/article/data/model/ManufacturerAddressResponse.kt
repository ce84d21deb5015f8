/*
 * Holds a manufacturer's postal address, mapping snake_case JSON keys to camelCase properties;
 * every field is nullable and defaults to null.
 */
package de.fenrorel.lounge.article.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManufacturerAddressResponse(
    val city: String? = null,
    @Json(name = "address_line_1") val addressLine1: String? = null,
    @Json(name = "country_code") val countryCode: String? = null,
    @Json(name = "zip_code") val zipCode: String? = null
)
