/*
 * Moshi model holding a single refresh token string; the field is non-null.
 */
package de.fenrorel.lounge.data.rest

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RefreshTokenBody(
    val refreshToken: String
)
