/*
 * Holds the token response of an authentication call: ID, access and refresh tokens plus an expiry
 * count, each nullable, read and written by its Moshi adapter.
 */
package de.fenrorel.lounge.authentication.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticationResponse(
    @field:Json(name = "id_token") @JvmField var idToken: String? = null,
    @field:Json(name = "access_token") @JvmField var accessToken: String? = null,
    @field:Json(name = "refresh_token") @JvmField var refreshToken: String? = null,
    @field:Json(name = "expires_in") @JvmField var expiresIn: Long? = null,
)
