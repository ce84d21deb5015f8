/*
 * Token payload with a required exp and an optional acr claim.
 */
package de.fenrorel.lounge.authentication.data.model

@com.squareup.moshi.JsonClass(generateAdapter = true) @androidx.annotation.Keep data class TokenBody(
        val exp: kotlin.Long,
        @com.squareup.moshi.Json(name = "acr") val authContextReference: kotlin.String? = null
)
