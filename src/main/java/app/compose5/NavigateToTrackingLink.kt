/*
 * Navigation event carrying the tracking URL to open for an order.
 */
package app.compose5

data class NavigateToTrackingLink(val url: String) : NavigationEvent
