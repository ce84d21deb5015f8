/*
 * Request body carrying a refresh token, serialized through a generated Moshi adapter.
 */
package de.fenrorel.lounge.authentication.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RefreshTokenBody(val refreshToken: String)
