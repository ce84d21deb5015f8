package app.account

import route.Route

/**
 * Route to the orders screen; orderId may be null.
 */
data class OpenOrders(val orderId: String?, val isVariantEnabled: Boolean) : Route()
