/*
 * Moshi model holding an optional accessToken string, which defaults to null.
 */
package de.fenrorel.lounge.authentication.data.model

@com.squareup.moshi.JsonClass(generateAdapter = true) @androidx.annotation.Keep data class GoogleLoginErrorBody(
        val accessToken: kotlin.String? = null
)
