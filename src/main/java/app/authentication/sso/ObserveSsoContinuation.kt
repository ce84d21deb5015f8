/*
 * Forwards a Google sign-in result to handleSignInResult on the login flow held in lazyLoginFlow.
 */
package app.authentication.sso

import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInResult

suspend fun SignOnAuthViewModel.ObserveSsoContinuation(request: GoogleSignInResult) {
    lazyLoginFlow.value.handleSignInResult(request)
}
