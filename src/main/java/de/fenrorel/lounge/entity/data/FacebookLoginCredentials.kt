package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonClass

/**
 * @constructor Request parameters for facebook login or account creation.
 *
 * @param accessToken access token string from Facebook SDK. (mandatory)
 * @param tncConfirmed confirm terms and condition
 * @param subscribeNewsletter subscribe to newsletter
 * @param password account password
 */
@JsonClass(generateAdapter = true)
data class FacebookLoginCredentials(
    var accessToken: String,
    var tncConfirmed: Boolean? = null,
    var subscribeNewsletter: Boolean? = null,
    var password: String? = null
) : AuthenticationCredentials()
