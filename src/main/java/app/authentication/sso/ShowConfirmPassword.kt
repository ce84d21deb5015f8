package app.authentication.sso

/**
 * Navigation signal; the email may be null.
 */
data class ShowConfirmPassword(
    val authenticationType: String,
    val email: String?
) : NavigationEvent()
