/*
 * Loads the open-campaigns tab model. It marks the state as loading, builds the model on the
 * repository's IO dispatcher, and then either stores it with loading cleared or passes the failure
 * to setError.
 */
package app.categorytab

import de.fenrorel.lounge.solnomex.ui.OpenCampaignsCategoryTabViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.solnomex.CategoryTabBuilder
import dispatchers.DispatcherProvider

internal class OpenCampaignsLoader(
    private val viewModel: OpenCampaignsCategoryTabViewModel,
    private val categoryKey: String,
) {

    suspend fun run() {
        viewModel.mutableState.update { it.copy(isLoading = true) }
        runCatching {
            val builder = CategoryTabBuilder(viewModel.repository, categoryKey)
            // If the repository's dispatcher is not a DispatcherProvider, the cast throws, and
            // runCatching reports that through setError.
            withContext((viewModel.repository.dispatcher as DispatcherProvider).io) { with(builder) { build() } }
        }
            .onFailure { viewModel.setError(it) }
            .onSuccess { model ->
                viewModel.mutableState.update {
                    it.copy(isLoading = false, model = model)
                }
            }
    }
}
