/*
 * Reads nextPageUrl from the view model's state, sets isLoading, and fetches that page on the
 * repository's io dispatcher. It then appends the new orders and stores the next URL in one
 * update. Failures go to viewModel.onError, and cancellation is rethrown.
 */
package app.compose5

import app.util.parseUriOrNull
import de.fenrorel.lounge.order.ui.overview.OrderOverviewViewModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class TrackingLinkCoroutine(
    private val viewModel: OrderOverviewViewModel
) {
    suspend operator fun invoke() {
        runCatching {
            // A missing model or URL ends the call before isLoading is set, so the last page
            // triggers no work.
            val nextPageUrl = viewModel.state.value.uiModel?.nextPageUrl ?: return@runCatching
            viewModel.state.update { it.copy(isLoading = true) }
            // The next page is always requested over https.
            val url = parseUriOrNull(nextPageUrl)?.buildUpon()?.scheme("https")?.build().toString()
            val repository = viewModel.orderRepository
            val nextPage = withContext(repository.dispatchers.io) { repository.fetchOrders(url) }
            // Merges with the state as it is at update time; for example, 20 held orders plus a
            // 10-order page give 30.
            viewModel.state.update { state ->
                val orders = ((state.uiModel?.orders ?: emptyList()) + nextPage.orders).toImmutableList()
                state.copy(
                    isLoading = false,
                    uiModel = state.uiModel?.copy(nextPageUrl = nextPage.nextPageUrl, orders = orders),
                )
            }
        }.onFailure { error ->
            if (error is CancellationException) throw error
            viewModel.onError(error)
        }
    }
}
