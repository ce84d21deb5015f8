package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonClass

/**
 * @constructor Credentials for updating the email of a Facebook login.
 *
 * @param email customer email (mandatory)
 * @param accessToken access token string from Facebook SDK. (mandatory)
 */
@JsonClass(generateAdapter = true)
data class FacebookUpdateEmailCredentials(
    val email: String,
    val accessToken: String
) : AuthenticationCredentials()
