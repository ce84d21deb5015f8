/*
 * Event that carries the filter the user picked back to the caller.
 */
package order.filter.ui

import de.fenrorel.lounge.order.ui.model.OrderFilterUiModel

data class ApplyFilterAndNavigateBack(val selectedFilter: OrderFilterUiModel)
