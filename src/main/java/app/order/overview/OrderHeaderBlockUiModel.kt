package app.order.overview

import de.fenrorel.lounge.order.ui.model.OrderBlockType

/**
 * Header block with the filter-period title and a COVID-message visibility flag.
 */
data class OrderHeaderBlockUiModel(
    val currentFilterPeriodTitle: String,
    val showCovidMessage: Boolean
) : OrderBlockUiModel(OrderBlockType.HEADER)
