/*
 * Carries the name, city, zip, country code, gender and Packstation pickup point of an address
 * request, and passes the string PickupPointAddress to the AddressRequestParams constructor.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.customer.data.UserGender

@JsonClass(generateAdapter = true)
data class PickupPointAddressRequestParams(
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    val city: String,
    val zip: String,
    @Json(name = "country_code")
    val countryCode: String,
    val gender: UserGender,
    @Json(name = "pickup_point")
    val pickupPoint: PackstationPickupPointParams,
) : AddressRequestParams("PickupPointAddress") {
    /**
     * Declared outside the constructor, so it starts as false and cannot be set when constructing.
     */
    @Json(name = "has_house_number")
    private var hasHouseNumber: Boolean = false
}
