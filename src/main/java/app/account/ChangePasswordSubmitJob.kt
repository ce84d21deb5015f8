/*
 * Checks a proposed new password on the repository's io dispatcher and reports the result to the
 * change-password view model. The category of the result is stored on the view model, and its
 * description becomes the new-password message label.
 */
package app.account

import app.account.ui.CredentialsCheckCoroutine
import de.fenrorel.lounge.ui.account.ChangePasswordViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private suspend fun ChangePasswordSubmitJob(viewModel: ChangePasswordViewModel, newPassword: String) {
    runCatching {
        withContext(
            viewModel.credentialsRepository.dispatchers.io,
            CredentialsCheckCoroutine(newPassword, viewModel.credentialsRepository, viewModel.email, null)
        )
    }.onSuccess { credentialsStatus ->
        viewModel.credentialsCategory = credentialsStatus.credentialsCategory
        viewModel.uiStateFlow.update { currentState ->
            currentState.copy(newPasswordMessageLabel = credentialsStatus.description)
        }
    }.onFailure { error ->
        if (error is CancellationException) throw error
        viewModel.showViewModelError(error)
    }
}
