/*
 * Holds id, access and refresh tokens and an expiry, each nullable; isValid hands all four to
 * allNonNull.
 */
package de.fenrorel.lounge.authentication.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import lounge.compose.util.allNonNull

@JsonClass(generateAdapter = true)
@Keep
data class AuthToken(
    val idToken: String?,
    val accessToken: String?,
    val refreshToken: String?,
    val expiresAt: Long?
) {
    fun isValid() = allNonNull(idToken, accessToken, refreshToken, expiresAt)
}
