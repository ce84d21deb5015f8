package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonClass

/**
 * @constructor Request parameters for google login or account creation.
 *
 * @param accessToken access token string from Google SDK.
 * @param tncConfirmed confirm terms and condition
 * @param subscribeNewsletter subscribe to newsletter
 * @param password account password
 * @param authenticationCode authentication code from Google SDK
 */
@JsonClass(generateAdapter = true)
data class GoogleLoginCredentials(
    var accessToken: String?,
    var tncConfirmed: Boolean? = null,
    var subscribeNewsletter: Boolean? = null,
    var password: String? = null,
    var authenticationCode: String? = null
) : AuthenticationCredentials()
