package app.account3

import app.authentication.sso.SignOnAuthUiState
import app.authentication.sso.NavigationEvent

/**
 * Every field defaults to null, so each emission sets only what it reports.
 */
internal data class SocialSignInState(
    override val isLoading: Boolean? = null,
    override val errorMessage: String? = null,
    override val throwable: Throwable? = null,
    override val navigationEvent: NavigationEvent? = null
) : SignOnAuthUiState
