/*
 * Loads personal details on the IO dispatcher and hands them to the view model, or switches the
 * screen to a full-screen error if loading fails.
 */
package app.account

import de.fenrorel.lounge.ui.account.PersonalDetailsViewModel
import de.fenrorel.lounge.ui.extension.logViewModelError

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class PersonalDetailsLoader(private val viewModel: PersonalDetailsViewModel) {

    suspend fun load() {
        val accountService = viewModel.accountService
        runCatching {
            // runCatching also catches coroutine cancellation, so the failure branch rethrows
            // CancellationException instead of reporting it as a load error.
            withContext(accountService.dispatcherProvider.io) {
                LoadPersonalDetails.invoke(accountService)
            }
        }.onSuccess { personalDetails ->
            viewModel.setPersonalDetails(personalDetails)
        }.onFailure { exception ->
            if (exception is CancellationException) throw exception
            viewModel.watchdog.logViewModelError(viewModel, exception)
            // Clearing isLoading here stops the spinner at the same moment the full-screen error
            // is shown.
            viewModel.state.update { it.copy(isLoading = false, isFullscreenError = true) }
        }
    }
}
