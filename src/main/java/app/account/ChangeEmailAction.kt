/*
 * Runs one email-change request for ChangeEmailViewModel and folds its Result into the view
 * model's state. ChangeEmailCoroutine is built from the view model's messaging and the given
 * params and invoked once. On success, loading is cleared and a navigation event carrying the new
 * email is emitted. On failure, loading is cleared and a reaction is picked by exception type. A
 * StepUpException keeps the params in pendingChange before step-up starts.
 */
package app.account

import de.fenrorel.lounge.R
import app.account.ui.ChangeEmailCoroutine
import de.fenrorel.lounge.network.exception.NetworkException
import de.fenrorel.lounge.ui.account.ChangeEmailException
import de.fenrorel.lounge.ui.account.ChangeEmailViewModel
import de.fenrorel.lounge.ui.account.StepUpException
import de.fenrorel.lounge.ui.extension.logViewModelError
import de.fenrorel.lounge.useraccount.data.ChangeEmailParams

import kotlinx.coroutines.flow.update

class ChangeEmailAction(val viewModel: ChangeEmailViewModel, val params: ChangeEmailParams) {

    suspend fun run() {
        val changeEmailResult = ChangeEmailCoroutine(viewModel.messaging, params)()
        changeEmailResult.onSuccess { _ ->
            val email = params.email
            // The copy changes only isLoading and navigationEvent, so any earlier form errors stay
            // in the state.
            viewModel.uiState.update { it.copy(isLoading = false, navigationEvent = NavigateAfterSuccess(email)) }
        }
        changeEmailResult.onFailure { exception ->
            viewModel.setLoading(false)
            when (exception) {
                is NetworkException -> {
                    viewModel.setErrorMessage(viewModel.resourceProvider.getString(R.string.changeEmail_no_internet_error))
                }
                is ChangeEmailException.IncorrectPasswordException -> {
                    // A wrong password is shown as a label on the password field rather than as a
                    // general error message.
                    viewModel.uiState.update { it.copy(changeEmailFormErrors = ChangeEmailFormErrors(passwordErrorLabel = viewModel.resourceProvider.getString(R.string.email_wrong_password))) }
                }
                is ChangeEmailException.UnableToUpdateEmailException -> {
                    viewModel.setErrorMessage(viewModel.resourceProvider.getString(R.string.changeEmail_unable_to_change_error))
                }
                is StepUpException -> {
                    viewModel.pendingChange = params
                    viewModel.ssoManager.startStepUp(exception.authContextReference)
                    viewModel.analytics.trackStepUpPasswordInitiated()
                }
                else -> {
                    viewModel.watchdog.logViewModelError(viewModel, exception)
                    // Unrecognised failures are logged through the watchdog, and their message
                    // text comes from preconditions2.errorMessage.
                    viewModel.setErrorMessage(viewModel.preconditions2.errorMessage(exception))
                }
            }
        }
    }
}
