/*
 * Navigation event carrying the id of the order whose details should open.
 */
package app.compose5

data class NavigateToOrderDetails(val orderId: String) : NavigationEvent
