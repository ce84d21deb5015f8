/*
 * Ignores the authentication response and always returns the Google credentials passed to the
 * constructor.
 */
package de.fenrorel.lounge.authentication.data

internal class GoogleLoginCredentialsMapper(private val credentials: GoogleLoginCredentials) : (AuthenticationResponse) -> GoogleLoginCredentials {
  override fun invoke(response: AuthenticationResponse): GoogleLoginCredentials = credentials
}
