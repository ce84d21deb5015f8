/*
 * Holds a postal address that may carry a pickup point. Every field is nullable, and the
 * snake_case keys map to the first name, last name, pickup point and country code.
 */
package de.fenrorel.lounge.order.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UserAddress(
    @field:Json(name = "first_name") val firstName: String?,
    @field:Json(name = "last_name")val lastName: String?,
    @field:Json(name = "pickup_point")val pickupPoint: PickupPoint?,
    val street: String?,
    val additional: String?,
    val zip: String?,
    val city: String?,
    @field:Json(name = "country_code") val countryCode: String?,
)
