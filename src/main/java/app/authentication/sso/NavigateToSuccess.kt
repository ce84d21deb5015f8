package app.authentication.sso

import authentication.SuccessfulAuthenticationResult

/**
 * Navigation signal, carrying the authentication result.
 */
data class NavigateToSuccess(
    val result: SuccessfulAuthenticationResult
) : NavigationEvent()
