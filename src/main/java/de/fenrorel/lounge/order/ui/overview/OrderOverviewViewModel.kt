/*
 * Holds the order overview state in one MutableStateFlow that both this model and its fragment
 * update, with uiState as a read-only view of it. load marks the state as loading and clears the
 * error. Only when refreshing does it fetch articles from loadPopularNearYou, which replace the ui
 * model. A failure, whether from that fetch or from the inherited precondition checks, goes to
 * onError, which clears the loading flags, sets the error flag and logs to the watchdog.
 */
package de.fenrorel.lounge.order.ui.overview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.config.ConfigValueProvider
import app.common2.SharedHelper
import app.compose5.NavigationEvent as OrderOverviewNavigationEvent
import app.compose5.OrderOverviewUiState
import app.config.ConfigService
import app.multi.MultiTypeHolder
import app.order.overview.OrderOverviewUiModel
import app.order2.OrderSources
import app.resources2.ResourceText
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions
import dagger.hilt.android.lifecycle.HiltViewModel
import de.fenrorel.lounge.order.ui.model.OrderFilterUiModel
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.ui.extension.logViewModelError
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class OrderOverviewViewModel @Inject constructor(
    internal val orderRepository: MultiTypeHolder,
    internal val pickupRepository: OrderSources,
    internal val returnRepository: OrderSources,
    val configService: ConfigService,
    val resourceProvider: ResourceText,
    val analytics: ConfigValueProvider,
    val tracker: SharedHelper,
    private val watchdog: Watchdog,
    savedStateHandle: SavedStateHandle,
    uiPreconditions: Preconditions,
) : PreconditionedViewModel(uiPreconditions, savedStateHandle) {

    /**
     * This flow is public and mutable so the fragment can write the current filter into it. It
     * starts in the loading state before any fetch has run.
     */
    val state: MutableStateFlow<OrderOverviewUiState> =
        MutableStateFlow(OrderOverviewUiState(isLoading = true))
    val uiState: StateFlow<OrderOverviewUiState> = state.asStateFlow()

    init {
        launchChecks(::onError)
    }

    /**
     * The flags are set synchronously before launching, so collectors see loading with no error at
     * once. The loading flag is cleared again only by loadRecommendedArticles or onError.
     */
    fun load(isLoading: Boolean = true, isRefreshing: Boolean = false) {
        state.update {
            it.copy(
                isLoading = isLoading,
                isError = false,
            )
        }
        // The launch runs in viewModelScope, so an unfinished fetch is cancelled when the view
        // model is cleared.
        viewModelScope.launchSafely {
            if (isRefreshing) {
                loadRecommendedArticles()
            }
        }
    }

    private suspend fun loadRecommendedArticles() {
        runCatching {
            // On success a fresh OrderOverviewUiModel is built holding the articles, so a
            // currentFilter set earlier by the fragment is not carried over.
            val articles = orderRepository.loadPopularNearYou().articles
            state.update {
                it.copy(
                    isLoading = false,
                    isError = false,
                    uiModel = OrderOverviewUiModel(
                        recommendedArticles = articles,
                    ),
                )
            }
        }.onFailure { throwable ->
            // Rethrow so cancellation still propagates.
            if (throwable is CancellationException) throw throwable
            onError(throwable)
        }
    }

    private fun onError(throwable: Throwable) {
        // The uiModel is kept as it is, and isRefreshing is also reset even though load never sets
        // it.
        state.update {
            it.copy(
                isLoading = false,
                isRefreshing = false,
                isError = true,
            )
        }
        watchdog.logViewModelError(this, throwable)
    }

    /**
     * The event is stored in state for the screen to act on; a later event replaces one not yet
     * handled.
     */
    fun sendEvent(event: OrderOverviewNavigationEvent) {
        state.update {
            it.copy(navigationEvent = event)
        }
    }

    companion object {

        private fun currentFilterPeriod(viewModel: OrderOverviewViewModel): OrderFilterUiModel? {
            return viewModel.uiState.value.uiModel?.currentFilter
        }
    }
}
