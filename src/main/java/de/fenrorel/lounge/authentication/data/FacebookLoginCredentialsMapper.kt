/*
 * Maps any authentication response to the Facebook credentials given at construction; the response
 * is ignored.
 */
package de.fenrorel.lounge.authentication.data

private class FacebookLoginCredentialsMapper(private val credentials: FacebookLoginCredentials) : (AuthenticationResponse) -> FacebookLoginCredentials {
    override fun invoke(response: AuthenticationResponse): FacebookLoginCredentials = credentials
}
