/*
 * Screen state: the filters to list and an optional pending navigation event.
 */
package order.filter.ui

import de.fenrorel.lounge.order.ui.model.OrderFilterUiModel

data class OrderFilterUiState(
    val filterList: List<OrderFilterUiModel>,
    val navigationEvent: ApplyFilterAndNavigateBack?
)
