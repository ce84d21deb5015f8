/*
 * Holds a customer address decoded from JSON. Every field is nullable, so absent or null keys
 * leave that field null, and @Json maps the snake_case keys onto the properties.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.customer.data.UserGender

@JsonClass(generateAdapter = true)
data class AddressResponse(
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "business_name") val businessName: String?,
    val city: String?,
    val zip: String?,
    val street: String?,
    val additional: String?,
    val gender: UserGender?,
    @Json(name = "country_code") val countryCode: String?,
    val id: String?,
    @Json(name = "pickup_point") val pickupPoint: PickupPoint?
)
