/*
 * Resolves two A/B test flags at once and writes both into the presenter's filter state in one
 * update.
 */
package app.catalog2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

class CombineFiltersState(private val presenter: CatalogPresenter) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Both lookups start before either is awaited, so they run concurrently in the caller's
        // scope.
        val luxificationFlag = scope.async { FetchLuxificationFlag(presenter).invoke() }
        val quickFilterFlag = scope.async { FetchQuickFiltersFlag(presenter).invoke() }
        presenter._filterStateFlow.update {
            it.copy(
                isLuxificationOfFilters = luxificationFlag.await(),
                isQuickFiltersOverview = quickFilterFlag.await()
            )
        }
    }
}
