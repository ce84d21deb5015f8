/*
 * Holds a customer's personal details decoded from JSON, with every field nullable. Keep retains
 * the class through code shrinking, and newsletterConsent is a var, so it can be changed after
 * decoding.
 */
package de.fenrorel.lounge.useraccount.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PersonalDetailsResponse(
	@Json(name = "first_name") val firstName: String?,
	@Json(name = "last_name") val lastName: String?,
	@Json(name = "customer_number") val customerNumber: String?,
	val phone: String?,
	val email: String?,
	@Json(name = "newsletter_consent") var newsletterConsent: Boolean?
)
