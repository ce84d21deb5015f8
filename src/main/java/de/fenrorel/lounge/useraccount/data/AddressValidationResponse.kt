/*
 * Holds the result of an address check: a status plus street, city, zip and country code, with
 * every field nullable so absent keys are allowed.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressValidationResponse(
    @field:Json(name = "address_check_status") val addressCheckStatus: AddressCheckStatus?,
    val street: String?,
    val city: String?,
    val zip: String?,
    @field:Json(name = "country_code") val countryCode: String?
)
