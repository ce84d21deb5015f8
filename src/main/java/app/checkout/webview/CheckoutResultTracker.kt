package app.checkout.webview

import app.checkout.AnalyticsTracker
import app.config.ConfigHolder
import app.multi.MultiTypeHolder
import app.consent2.EventDispatcher
import app.recent.DeviceSettings
import app.tracking.events.WelneLinTracker
import app.host.ComponentHost
import de.fenrorel.lounge.tracing.watchdog.Watchdog

class CheckoutResultTracker(
    private val webViewLinksProvider: ConfigHolder,
    val watchdog: Watchdog,
    private val sessionStore: MultiTypeHolder,

    private val welneLinTracker: WelneLinTracker,
    private val navigationHelper: DeviceSettings,
    private val trackingBus: EventDispatcher,
    intentParser: ComponentHost,
    private val lifecycleHelper: AnalyticsTracker,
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
