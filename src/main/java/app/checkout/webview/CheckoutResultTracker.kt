package app.checkout.webview

import app.checkout.AnalyticsTracker
import app.config.ConfigHolder
import app.multi.MultiTypeHolder
import app.consent2.EventDispatcher
import app.recent.DeviceSettings
import app.tracking.events.WelneLinTracker
import app.host.ComponentHost
import de.fenrorel.lounge.tracing.watchdog.Watchdog

/**
 * The web view's request interceptor (LoungeWebViewClient.shouldInterceptRequest), under the names
 * the client reads: the checkout tracker is MultiTypeHolder kind 28, the coupon store's preferences
 * are the DeviceSettings' storage.
 */
class CheckoutResultTracker(
    val linksProvider: ConfigHolder,
    val watchdog: Watchdog,
    val checkoutTracker: MultiTypeHolder,

    val gtmTracker: WelneLinTracker,
    val couponStore: DeviceSettings,
    val brazeTracker: EventDispatcher,
    intentParser: ComponentHost,
    val screenTracker: AnalyticsTracker,
) {

    /**
     * Only "success", "cancel" and "error" are logged, each with the URL under "http.url". Null or
     * any other result is dropped silently.
     */
    fun logResult(url: String, urlResult: String?) {
        val params = mapOf("http.url" to url)
        when (urlResult) {
            "success" -> watchdog.info("Checkout success", params)
            "cancel" -> watchdog.info("Checkout cancel", params)
            "error" -> watchdog.error("Checkout error", params)
        }
    }

}
