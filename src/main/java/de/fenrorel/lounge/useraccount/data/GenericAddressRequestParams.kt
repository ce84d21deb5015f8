/*
 * Carries a postal address with recipient name and gender as a JSON body under snake_case keys.
 * Only additional may be null, and the class passes "GenericAddress" to the AddressRequestParams
 * constructor.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.customer.data.UserGender

@JsonClass(generateAdapter = true)
data class GenericAddressRequestParams(
	@Json(name = "first_name")
	val firstName: String,
	@Json(name = "last_name")
	val lastName: String,
	val city: String,
	val zip: String,
	@Json(name = "country_code")
	val countryCode: String,
	@Json(name = "has_house_number")
	val hasHouseNumber: Boolean,
	val gender: UserGender,
	val street: String,
	val additional: String?
) : AddressRequestParams("GenericAddress")
