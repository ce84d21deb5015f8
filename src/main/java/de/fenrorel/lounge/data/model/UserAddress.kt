/*
 * Holds a postal address with names, street lines, zip, city and country code, plus an optional
 * pickup point. Every field may be null, so missing keys still decode.
 */
package de.fenrorel.lounge.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UserAddress(
    @Json(name = "first_name")
    val firstName: String?,
    @Json(name = "last_name")
    val lastName: String?,
    @Json(name = "pickup_point")
    val pickupPoint: PickupPoint?,
    val street: String?,
    val additional: String?,
    val zip: String?,
    val city: String?,
    @Json(name = "country_code")
    val countryCode: String?
)
