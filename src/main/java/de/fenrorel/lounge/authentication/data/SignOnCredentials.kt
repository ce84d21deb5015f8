package de.fenrorel.lounge.authentication.data

import com.squareup.moshi.JsonClass

/**
 * The credentials of a single sign-on login. They carry no properties: the tokens stay with the
 * sign-on session.
 */
@JsonClass(generateAdapter = true)
object SignOnCredentials : AbstractAuthenticationState()
