/*
 * Passes the given email string to the register flow's loginWithFacebookToken.
 */
package app.authentication.sso

import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel

suspend fun SignOnAuthViewModel.SubmitEmailContinuation(email: String) {
    lazyRegisterFlow.value.loginWithFacebookToken(email)
}
