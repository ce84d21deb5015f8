/*
 * Inputs of one sign-on start, built by SsoFlowController and passed to the resume delegate for
 * extra parameters.
 */
package app.sso3

import de.fenrorel.lounge.sso.AuthenticateType
import de.fenrorel.lounge.sso.SsoPremise

data class AuthenticateRequest(
    val type: AuthenticateType,
    val preferredLanguages: String?,
    val authContextReference: String?,
    val premise: SsoPremise?,
    val shouldShowNewSsoScreen: Boolean,
)
