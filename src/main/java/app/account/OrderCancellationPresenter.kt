package app.account

import app.ui.base.BasePresenter
import de.fenrorel.lounge.order.data.OrderDataSource

/**
 * Backs the order cancellation screen: the chosen articles of one order are cancelled through the
 * order data source; OrderCancelHandler and OrderCancelErrorHandler take the result.
 */
class OrderCancellationPresenter(val orderRepository: OrderDataSource) : BasePresenter()
