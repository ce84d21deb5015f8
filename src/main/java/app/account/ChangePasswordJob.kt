/*
 * Runs a password change through the user repository and turns its Result into view model state.
 * On success, loading stops and a navigation event carries a resource string. On failure, loading
 * stops first, and then the exception type chooses the outcome: a general error message, a label
 * on the old password field, a step-up start, or setError.
 */
package app.account

import de.fenrorel.lounge.network.exception.NetworkException
import de.fenrorel.lounge.ui.account.ChangePasswordViewModel
import de.fenrorel.lounge.ui.account.IncorrectPasswordException
import de.fenrorel.lounge.ui.account.StepUpException
import de.fenrorel.lounge.useraccount.data.ChangePasswordParams
import kotlinx.coroutines.flow.update
import app.account.ui.ChangePasswordCoroutine

class ChangePasswordJob(
    private val owner: ChangePasswordViewModel,
    private val data: ChangePasswordParams
) {
    suspend operator fun invoke() {
        ChangePasswordCoroutine(owner.userRepository, data)()
            .onSuccess {
                // A single update sets both fields, so observers never see the navigation event
                // while loading is still true.
                owner.uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        navigationEvent = NavigateAfterSuccessEvent(owner.resourceProvider.getString(2131951688))
                    )
                }
            }
            .onFailure { exception ->
                owner.setLoading(false)
                // Only the three listed exception types get special handling, and any other
                // failure goes to setError.
                when (exception) {
                    is NetworkException -> {
                        val message = owner.resourceProvider.getString(2131951680)
                        // Only errorMessage changes; the rest of the state, including form errors,
                        // stays as it was.
                        owner.uiState.update { state -> state.copy(errorMessage = message) }
                    }
                    is IncorrectPasswordException -> {
                        val message = owner.resourceProvider.getString(2131951682)
                        owner.uiState.update { state ->
                            state.copy(changePasswordFormErrors = ChangePasswordFormErrors(oldPasswordErrorLabel = message))
                        }
                    }
                    is StepUpException -> {
                        // The change is kept for the resubmit after step-up, then step-up starts.
                        owner.pendingChange = data
                        owner.ssoManager.startStepUp(exception.authContextReference)
                        // Tracking runs after step-up has started, and pendingChange is already
                        // set by then.
                        owner.analytics.trackStepUpPasswordInitiated()
                    }
                    else -> owner.setError(exception)
                }
            }
    }
}
