/*
 * Holds Moshi-parsed auth tokens and their expiry; every field is nullable, and isValid passes all
 * four to areAllPresent to decide usability.
 */
package de.fenrorel.lounge.core.auth

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import util.areAllPresent

@JsonClass(generateAdapter = true)
@Keep
internal data class AuthToken(
    val idToken: String?,
    val accessToken: String?,
    val refreshToken: String?,
    val expiresAt: Long?
) {

    fun isValid(): Boolean {
        return areAllPresent(
            idToken,
            accessToken,
            refreshToken,
            expiresAt
        )
    }
}
