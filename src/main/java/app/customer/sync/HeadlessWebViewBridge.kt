/*
 * Receives callbacks from the page in the headless WebView, where HeadlessWebViewManager registers
 * it under the JavaScript name Mobile. Because these methods are JavascriptInterface entry points,
 * they may run off the main thread. For that reason they touch only the host's atomic flags and
 * concurrent queue, and they reach the WebView itself through sendEvent.
 */
package app.customer.sync

import android.webkit.JavascriptInterface
import de.fenrorel.lounge.tracking.ga.OnErrorCallbackException
import de.fenrorel.lounge.tracking.ga.OnEventNotRecognizedCallbackException

class HeadlessWebViewBridge(private val host: HeadlessWebViewManager) {

    @JavascriptInterface
    fun onReady() {
        host.watchdog.log("HeadlessWebView: onReady callback received!")
        // Marks the page ready, resets the timeout tracker and clears any pending retry state, so
        // a successful load ends the retry back-off.
        host.webViewReady.set(true)
        host.timeoutTracker.reportOnReadyDeviation(true)
        host.retryTracker.retryState.set(null)

        // Drains the queue in arrival order. Each event is removed only after sendEvent has
        // serialised it and posted it to the main handler.
        host.pendingEvents.apply {
            val iterator = iterator()
            while (iterator.hasNext()) {
                val queuedEvent = iterator.next()
                host.sendEvent(queuedEvent)
                iterator.remove()
            }
        }
    }

    @JavascriptInterface
    fun onError(error: String) {
        // Page-side errors are only reported to the watchdog and do not change the ready or retry
        // state.
        host.watchdog.error(OnErrorCallbackException(error))
    }

    @JavascriptInterface
    fun onEventNotRecognized(detail: String) {
        host.watchdog.error(OnEventNotRecognizedCallbackException(detail))
    }
}
