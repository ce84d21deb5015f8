package app.authentication.sso

import app.form.FormError

/**
 * Navigation signal passed as a FormError; the email may be null.
 */
data class ShowConfirmPassword(
    val authenticationType: String,
    val email: String?
) : FormError()
