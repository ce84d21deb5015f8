package app.account3

import app.authentication.sso.SignOnAuthUiState
import app.authentication.sso.NavigationEvent

/**
 * Every field defaults to null, so each emission sets only what it reports. It reaches the sign-on
 * view model under SignOnAuthUiState's names, as SsoSignInState does: isEmailMissing carries
 * isLoading, email the error message, error the throwable and action the navigation event.
 */
internal data class SocialSignInState(
    val isLoading: Boolean? = null,
    val errorMessage: String? = null,
    val throwable: Throwable? = null,
    val navigationEvent: NavigationEvent? = null
) : SignOnAuthUiState {
    override val email: String? get() = errorMessage
    override val error: Throwable? get() = throwable
    override val isEmailMissing: Boolean? get() = isLoading
    override val action: NavigationEvent? get() = navigationEvent
}
