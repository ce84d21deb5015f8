/*
 * Immutable screen state in which only isLoading has no default; the model and navigation event
 * start as null.
 */
package app.compose5

import app.order.overview.OrderOverviewUiModel

data class OrderOverviewUiState(
    val isLoading: Boolean,
    val isRefreshing: Boolean = false,
    val isError: Boolean = false,
    val isEmptyFilterResults: Boolean = false,
    val uiModel: OrderOverviewUiModel? = null,
    val navigationEvent: NavigationEvent? = null,
)
