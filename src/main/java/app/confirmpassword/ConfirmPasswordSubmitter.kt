/*
 * Runs the confirm-password login for a view model. The check runs on the session store's
 * dispatcher, and its auth state goes to the navigator's handleLogin. The outcome then either goes
 * to the error handler or drives tracking and a navigation state.
 */
package app.confirmpassword

import app.config3.SharedDefaultHolder
import de.fenrorel.lounge.authentication.data.FacebookLoginCredentials
import de.fenrorel.lounge.authentication.data.GoogleLoginCredentials
import de.fenrorel.lounge.authentication.domain.confirmPassword
import de.fenrorel.lounge.authentication.ui.confirmpwd.ConfirmPasswordViewModel
import de.fenrorel.lounge.customer.data.SocialChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.submitConfirmPassword(
    viewModel: ConfirmPasswordViewModel,
    email: String,
    password: String,
) {
    // Only the password check itself is caught; the follow-up steps propagate their failures.
    val result = runCatching {
        withContext(viewModel.authDomain.sessionStore.dispatcher) {
            confirmPassword(email, viewModel.authDomain, password, viewModel.tncConfirmed)
        }
    }.map { abstractAuthState ->
        viewModel.navigator.handleLogin(abstractAuthState)
    }
    // runCatching also captures coroutine cancellation, so it is rethrown here rather than
    // reported as an auth error.
    result.exceptionOrNull()?.let { throwable ->
        if (throwable is CancellationException) throw throwable
        viewModel.onAuthError2(throwable)
    }
    result.getOrNull()?.let { loginResult ->
        if (viewModel.tncConfirmed) {
            // Registration is tracked only when tncConfirmed is true, with the channel picked from
            // the runtime type of the credentials.
            viewModel.screenTracker.trackRegistrationCompleted(
                when (loginResult.credentials) {
                    is FacebookLoginCredentials -> SocialChannel.FACEBOOK
                    is GoogleLoginCredentials -> SocialChannel.GOOGLE
                    // Any other credentials (SignOnCredentials) fail here with an IllegalStateException.
                    else -> error("SignOnCredentials should not be used here")
                }
            )
        }
        viewModel.appStartTracker.eventTracker.track(SharedDefaultHolder.INSTANCE)
        // The error is set to null in the same update that sets the success navigation event.
        viewModel.updateTncState(
            uiState = NavigateAfterSuccess(successMessage = loginResult.successMessage),
            error = null
        )
    }
}
