/*
 * Builds the deal items through the view model's service and writes the outcome back into the view
 * model. On success it clears loading and both errors and stores the new model. On failure it logs
 * the error and sets a message. Cancellation is rethrown so that it still propagates.
 */
package miravio.ui

import de.fenrorel.lounge.miravio.ui.MiraVioViewModel
import de.fenrorel.lounge.ui.extension.logViewModelError
import ui.miravio.MiraVioCampaignItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class MiraVioStateLoader(
    private val viewModel: MiraVioViewModel,
    private val forceRefresh: Boolean,
) {

    suspend fun load() {
        runCatching {
            viewModel.dealsService.buildItems(forceRefresh)
        }.onFailure {
            if (it is CancellationException) {
                throw it
            } else {
                viewModel.watchdog.logViewModelError(viewModel, it)
                viewModel.setErrorMessage(viewModel.storage.errorMessage(it))
            }
        }.onSuccess { model ->
            val campaignsCount = model.items.count { it is MiraVioCampaignItem }

            viewModel.analytics.trackingBus.campaignsCount = campaignsCount
            viewModel.state.update {
                it.copy(
                    isLoading = false,
                    fullscreenError = null,
                    snackbarErrorMessage = null,
                    uiModel = model,
                )
            }
        }
    }
}
