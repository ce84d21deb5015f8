/*
 * AppEvent holding an optional order id and a variant flag, compared by value.
 */
package app.account

import app.events.AppEvent

data class OpenOrders(val orderId: String?, val isVariantEnabled: Boolean) : AppEvent()
