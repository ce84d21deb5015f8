package app.events4

import events.SubscriptionEvent

/**
 * Subscription event posted by WebViewNavigationRelay with the URL navigated to.
 */
data class WebViewNavigationUpdate(val url: String) : SubscriptionEvent()
