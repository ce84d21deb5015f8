/*
 * A subscription event that carries the URL from a web view URL change.
 */
package app.events4

import app.subscription.Event as SubscriptionEvent

data class WebViewNavigationUpdate(val url: String) : SubscriptionEvent()
