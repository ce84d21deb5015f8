/*
 * Holds the required_scope value of a step-up response as authContextReference, which may be null.
 */
package de.fenrorel.lounge.useraccount.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SsoStepUpResponse(
    @Json(name = "required_scope")
    val authContextReference: String?,
)
