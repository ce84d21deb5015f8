/*
 * Moshi model of a token body: required exp, optional acr claim read into authContextReference.
 */
package de.fenrorel.lounge.core.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TokenBody(
    val exp: Long,
    @Json(name = "acr") val authContextReference: String? = null
)
