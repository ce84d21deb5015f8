/*
 * Carries the Facebook access token and optional consent, newsletter and password values, as an
 * authentication state with a generated Moshi adapter.
 */
package de.fenrorel.lounge.authentication.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookLoginCredentials(
    var accessToken: String,
    var tncConfirmed: Boolean? = null,
    var subscribeNewsletter: Boolean? = null,
    var password: String? = null,
) : AbstractAuthenticationState()
