package app.compose5

import app.order.overview.OrderOverviewUiModel

/**
 * Whole overview screen state; uiModel and navigationEvent are both nullable.
 */
data class OrderOverviewUiState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isError: Boolean,
    val isEmptyFilterResults: Boolean,
    val uiModel: OrderOverviewUiModel?,
    val navigationEvent: NavigationEvent?,
)
