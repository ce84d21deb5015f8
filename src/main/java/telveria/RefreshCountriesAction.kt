/*
 * Saves the chosen country on the store's dispatcher. On success it redirects to the view model's
 * redirect URI; on failure it logs the error and shows its text.
 */
package telveria

import de.fenrorel.lounge.telveria.ui.TelveRiaViewModel
import de.fenrorel.lounge.ui.extension.logViewModelError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class RefreshCountriesAction(
    private val viewModel: TelveRiaViewModel,
    private val state: CountryUiModel,
) {

    suspend fun run() {
        runCatching {
            withContext(
                context = viewModel.store.dispatcherProvider.dispatcher,
                block = CountrySelectionSaver(viewModel.store, state)
            )
        }
            .onSuccess {
                viewModel.updateState(NavigationEvent.Redirect(viewModel.redirectUri), isLoading = false)
            }
            .onFailure { error ->
                if (error is CancellationException) throw error
                viewModel.watchdog.logViewModelError(viewModel, error)
                val errorMessage = viewModel.errorFormatter.getErrorText(error)
                // Clearing isLoading here as well keeps the screen from staying in a loading state
                // after a failed save.
                viewModel.uiState.update {
                    it.copy(isLoading = false, errorMessage = errorMessage)
                }
            }
    }
}
