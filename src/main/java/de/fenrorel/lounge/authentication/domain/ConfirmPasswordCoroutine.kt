/*
 * Routes a password confirmation to the service method that matches the authentication type string
 * and returns the resulting authentication state.
 */
package de.fenrorel.lounge.authentication.domain

import de.fenrorel.lounge.authentication.data.AbstractAuthenticationState
import de.fenrorel.lounge.authentication.domain.AuthDomainException.UnknownAuthDomainException

suspend fun confirmPassword(
    authenticationType: String,
    passwordConfirmationService: PasswordConfirmationService,
    password: String,
    forceReauth: Boolean,
): AbstractAuthenticationState {
    // Matching is exact and case-sensitive, so only "google" and "facebook" are handled.
    return when (authenticationType) {
        "google" -> {
            passwordConfirmationService.confirmGooglePassword(password, forceReauth)
        }

        "facebook" -> {
            passwordConfirmationService.confirmFacebookPassword(password, forceReauth)
        }

        else -> {
            // Any other type is logged with the offending value and then fails with an unknown
            // exception that has no cause.
            passwordConfirmationService.watchdog.error(
                "can't confirm password from unknown authentication type",
                mapOf("authenticationType" to authenticationType),
            )
            throw UnknownAuthDomainException(null)
        }
    }
}
