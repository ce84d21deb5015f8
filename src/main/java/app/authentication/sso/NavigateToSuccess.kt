package app.authentication.sso

import app.form.FormError
import authentication.SuccessfulAuthenticationResult

/**
 * Navigation signal passed as a FormError, carrying the authentication result.
 */
data class NavigateToSuccess(
    val result: SuccessfulAuthenticationResult
) : FormError()
