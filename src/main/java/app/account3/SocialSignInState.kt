package app.account3

import app.authentication.sso.SignOnAuthUiState
import app.text.TextViewUtils

/**
 * Every field defaults to null, so each emission sets only what it reports.
 */
internal data class SocialSignInState(
    override val isLoading: Boolean? = null,
    override val errorMessage: String? = null,
    override val throwable: Throwable? = null,
    override val navigationEvent: TextViewUtils? = null
) : SignOnAuthUiState
