/*
 * Models a JSON object whose "category" key fills credentialsCategory; both fields may be absent
 * or null.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialsCheckResponse(
	@Json(name = "category")
	val credentialsCategory: String?,
	val description: String?
)
