/*
 * Maps credentials to a network name: "google", "facebook" or "email" for both email login and
 * registration. A null or unrecognised type is logged, and the result is still "email". For
 * example, null logs "Don't know network for type null" and returns "email".
 */
package de.fenrorel.lounge.registration.ui

import de.fenrorel.lounge.entity.data.AuthenticationCredentials
import de.fenrorel.lounge.entity.data.EmailLoginCredentials
import de.fenrorel.lounge.entity.data.EmailRegistrationCredentials
import de.fenrorel.lounge.entity.data.FacebookLoginCredentials
import de.fenrorel.lounge.entity.data.GoogleLoginCredentials
import de.fenrorel.lounge.util.ErrorLogger

class AuthCredentialsToAuthNetworkConverter {

    fun convert(credentials: AuthenticationCredentials?) =
        when(credentials) {
            is GoogleLoginCredentials -> "google"
            is FacebookLoginCredentials -> "facebook"
            is EmailLoginCredentials, is EmailRegistrationCredentials -> "email"
            else -> {
                ErrorLogger.logError(IllegalArgumentException("Don't know network for type ${credentials?.javaClass}"))
                "email"
            }
        }
}
