/*
 * Holds the personal details a customer submits for update, serialized by Moshi with snake_case
 * JSON keys; only the phone may be null.
 */
package de.fenrorel.lounge.customer.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.customer.data.FashionPreference

@JsonClass(generateAdapter = true)
data class PersonalDetailsUpdateRequest(
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    val phone: String?,
    @Json(name = "fashion_preference")
    val fashionPreference: FashionPreference
)
