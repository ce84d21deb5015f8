/*
 * Forwards URL changes with event code 100 to the subscription store as WebViewNavigationUpdate;
 * other codes are dropped.
 */
package app.events4

import app.subscription.SubscriptionFactory
import app.checkout.webview.PageListener

class WebViewNavigationRelay(
    private val eventBus: SubscriptionFactory,
) : PageListener {
    override fun onUrlChanged(event: Int, url: String) {
        if (event == 100) {
            eventBus.subscriptionStore.onNext(WebViewNavigationUpdate(url))
        }
    }
}
