/*
 * Loads similar articles for the view model's params on the dispatcher's io context and writes the
 * outcome into its uiState. Success clears isLoading and sets uiModel; this includes the null
 * result returned when params is null. A failure clears isLoading, stores a mapped errorMessage
 * and is reported to watchdog.
 */
package pdp.listeners

import de.fenrorel.lounge.pdp.ui.SimilarArticlesCarouselViewModel
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import requests.SimilarArticlesRequest
import java.util.concurrent.CancellationException

class SimilarArticlesLoadCoroutine(
    private val viewModel: SimilarArticlesCarouselViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            val params = viewModel.params ?: return@runCatching null
            val repository = viewModel.repository
            withContext(
                (repository.third as DispatcherProvider).io,
                SimilarArticlesRequest(repository, params.sku, params.categoryId, params.gender)
            )
        }
        result.onSuccess { carousel ->
            viewModel.uiState.update { it.copy(isLoading = false, uiModel = carousel) }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // Coroutine cancellation throws java.util.concurrent.CancellationException, so it is
            // rethrown instead of being shown as an error.
            if (error is CancellationException) {
                throw error
            }
            viewModel.uiState.update {
                it.copy(isLoading = false, errorMessage = viewModel.errorMapper.errorMessage(error))
            }
            viewModel.watchdog.warning(error, "Couldn't load similar articles")
        }
    }
}
