/*
 * Starts the credential fetch for a social provider after the terms are accepted. Only "facebook"
 * and "google" are handled, and any other value throws IllegalArgumentException.
 */
package app.auth2

import de.fenrorel.lounge.authentication.data.AbstractAuthenticationState
import de.fenrorel.lounge.authentication.domain.TnCCredentialsFetcher

suspend fun acceptTnc(socialProvider: String, authRepository: TnCCredentialsFetcher): AbstractAuthenticationState {
    return when (socialProvider) {
        "facebook" -> authRepository.fetchFacebookCredentials()
        "google" -> authRepository.fetchGoogleCredentials()
        else -> throw IllegalArgumentException("Cannot accept TnC for non-social login")
    }
}
