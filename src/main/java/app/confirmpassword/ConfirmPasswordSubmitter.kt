package app.confirmpassword

import app.config3.SharedDefaultHolder
import de.fenrorel.lounge.authentication.data.FacebookLoginCredentials
import de.fenrorel.lounge.authentication.data.GoogleLoginCredentials
import de.fenrorel.lounge.authentication.data.SignOnCredentials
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
        // The password check runs on the session store's dispatcher.
        withContext(viewModel.authDomain.sessionStore.dispatcher) {
            viewModel.authDomain.confirmPassword(email, password, viewModel.tncConfirmed)
        }
    }.map { abstractAuthState ->
        withContext(viewModel.uiPreconditions.dispatchers.dispatcher) {
            // Preferences are applied only after a successful check and before authentication
            // completes.
            viewModel.fashionPreference.applyTo(viewModel.uiPreconditions)
        }
        viewModel.navigator.completeAuthentication(abstractAuthState)
    }
    result.exceptionOrNull()?.let { throwable ->
        if (throwable is CancellationException) throw throwable
        viewModel.onAuthError2(throwable)
    }
    result.getOrNull()?.let { loginResult ->
        if (viewModel.tncConfirmed) {
            viewModel.screenTracker.trackSocialChannel(
                when (loginResult.credentials) {
                    is FacebookLoginCredentials -> SocialChannel.FACEBOOK
                    is GoogleLoginCredentials -> SocialChannel.GOOGLE
                    // SignOnCredentials fails here with an IllegalStateException.
                    SignOnCredentials -> error("SignOnCredentials should not be used here")
                }
            )
        }
        // Tracking happens before the success state is published.
        viewModel.appStartTracker.sink.accept(SharedDefaultHolder)
        // The success state also clears any earlier error.
        viewModel.updateTncState(
            uiState = NavigateAfterSuccess(successMessage = loginResult.successMessage),
            error = null
        )
    }
}
