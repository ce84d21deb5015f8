/*
 * Moshi-serializable request body holding one optional fashion preference under the JSON key
 * fashion_preference.
 */
package de.fenrorel.lounge.customer.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingRequest(
    @field:Json(name = "fashion_preference")
    val fashionPreference: String?,
)
