/*
 * Loads the country selection on the repository's dispatcher, then clears the loading flag and
 * stores the resulting UI model in the view model's state.
 */
package telveria

import de.fenrorel.lounge.telveria.ui.TelveRiaViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class LoadUiStateAction(private val viewModel: TelveRiaViewModel) {

    suspend fun run() {
        val uiModel = withContext(
            context = viewModel.repository.dispatcherProvider.dispatcher,
            block = CountrySelectionLoader(viewModel.repository)
        )
         viewModel.uiState.update {
            it.copy(isLoading = false, uiModel = uiModel)
        }
    }
}
