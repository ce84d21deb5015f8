/*
 * Runs the filter-apply block on a dispatcher taken from model.authService.c, then writes the
 * outcome into the view model's UI state.
 */
package myfilter2

import app.startup.ApplyFiltersBlock
import de.fenrorel.lounge.myfilter.ui.MyFilterViewModel
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Applies the selected filters on the background dispatcher and reflects the outcome in the UI state.
 */
class ApplyFiltersLambda(
    private val model: MyFilterViewModel,
    private val filters: List<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            // If authService.c is not a DispatcherProvider, the cast throws inside runCatching and
            // ends in the failure branch.
            withContext(
                (model.authService.c as DispatcherProvider).dispatcher,
                ApplyFiltersBlock(filters, model.authService, model.currentFilterModel)
            )
        }.onSuccess {
            model.uiState.update { it.copy(event = FiltersAppliedEvent) }
        }.onFailure { cause ->
            if (cause is CancellationException) throw cause
            // Cancellation is rethrown above so a cancelled coroutine ends instead of becoming an
            // error; other failures stop loading and store the mapped error.
            model.uiState.update { it.copy(isLoading = false, error = model.errorMapper.map(cause)) }
        }
    }
}
