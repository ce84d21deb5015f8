/*
 * Loads orders for the current filter period on the repository's IO dispatcher and writes them
 * into the view model's state. An empty result with a start date marks the filter as matching
 * nothing, while an empty result without one falls back to fetchOrders.
 */
package app.compose5

import de.fenrorel.lounge.order.ui.overview.OrderOverviewViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

suspend fun OrderOverviewViewModel.loadFilters(refresh: Boolean) {
    runCatching {
        val repository = pickupRepository
        val start = currentFilterPeriod()?.startDate
        val end = currentFilterPeriod()?.endDate
        val model = withContext(repository.provider.io) {
            repository.loadOrders(start, end, refresh)
        }
        if (model.orders.isNotEmpty()) {
            state.update { current ->
                current.copy(
                    uiModel = model.copy(currentFilter = currentFilterPeriod()),
                    isLoading = false,
                    isRefreshing = false
                )
            }
        } else if (currentFilterPeriod()?.startDate != null) {
            // No orders came back but a start date is set, so the filter itself matched nothing.
            state.update { current ->
                current.copy(
                    uiModel = model.copy(currentFilter = currentFilterPeriod()),
                    isLoading = false,
                    isEmptyFilterResults = true
                )
            }
        } else {
            fetchOrders()
        }
    }.onFailure { error ->
        if (error is CancellationException) throw error
        // Cancellation was rethrown above, so only other failures reach onError.
        onError(error)
    }
}
