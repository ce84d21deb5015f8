/*
 * Fetches categories for the view model's search phrase, filter and campaign id on the
 * repository's IO dispatcher, and writes the outcome into the view model's UI state. On success, a
 * returned category filter replaces the current one before displayList runs. On failure, the
 * mapped error message is stored in the state.
 */
package app.filters2

import de.fenrorel.lounge.filters.ui.CategoriesFilterViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class LoadCategoriesCoroutine(
    private val model: CategoriesFilterViewModel,
) {
    suspend fun load() {
        // runCatching also catches cancellation; onFailure rethrows it.
        val result = runCatching {
            val repository = model.categoryRepository
            val campaignId = model.getCampaignId()
            val currentFilterModel = model.filterModel
            val searchPhrase = model.searchPhrase
            withContext(repository.dispatchers.io) {
                repository.fetchCategories(searchPhrase, currentFilterModel, campaignId)
            }
        }
        result.onSuccess {
            // A result without a category filter keeps the current filter, but displayList still
            // runs.
            it.categoryFilter?.let { categoryFilter ->
                requireNotNull(model.filterModel.categoryFilter)
                model.mutableUiStateFlow.update { state ->
                    state.copy(currentFilter = state.currentFilter.copy(categoryFilter = categoryFilter))
                }
            }
            model.displayList()
        }
        result.onFailure { throwable ->
            // Cancellation has to reach the enclosing coroutine
            if (throwable is CancellationException) throw throwable
            model.mutableUiStateFlow.value = model.mutableUiStateFlow.value.copy(
                errorMessage = model.errorMapper.map(throwable),
            )
        }
    }

}
