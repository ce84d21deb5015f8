/*
 * Carries Google login data: a nullable access token, optional consent and newsletter flags,
 * password and authentication code, as an authentication state.
 */
package de.fenrorel.lounge.authentication.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleLoginCredentials(
    var accessToken: String?,
    var tncConfirmed: Boolean? = null,
    var subscribeNewsletter: Boolean? = null,
    var password: String? = null,
    var authenticationCode: String? = null,
) : AbstractAuthenticationState()
