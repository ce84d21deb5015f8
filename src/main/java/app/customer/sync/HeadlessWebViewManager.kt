/*
 * Hosts an offscreen WebView that loads a tracking page and forwards event maps to it as JSON.
 * Events that arrive before the page is ready go into pendingEvents through enqueueEvent. The
 * bridge's onReady later drains them through sendEvent, which serialises each one with Moshi and
 * posts a WebViewLoadTask to the main looper. loadPage and getWebView must run on the main thread.
 * loadPage creates the WebView lazily, ignores calls while a load is in progress, appends app,
 * platform and consent query parameters, clears readiness, and records the load time and the raw
 * URL. The readiness flag, timeout tracker and retry tracker are shared with the bridge.
 */
package app.customer.sync

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.VisibleForTesting
import app.background.DialogWebViewClient
import app.config.ConfigHolder
import app.coroutines3.AppDomainPreferences
import app.di3.AppForegroundChecker
import app.internal.SharedTaskHolder
import app.log.AppHelpers
import com.google.android.gms.measurement.internal.D_2
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.tool.TrackingService
import de.fenrorel.lounge.util.data.TimeFactory
import zloungex.toUri as getUriOrNull
import zloungex.censor
import properties.StartDataCollectionDelegate
import app.consent.tracking.ConsentManager
import dagger.Lazy
import startup.LoginBrowserHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import zloungex.IllegalThreadException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import app.customer.sync.TrackAppRunnable as WebViewLoadTask
import java.util.concurrent.atomic.AtomicReference

class HeadlessWebViewManager(
    private val appContext: LoginBrowserHelper,
    eventContext: D_2,
    private val baseUrlProvider: AppForegroundChecker,
    private val appDomainStorage: AppDomainPreferences,
    val webViewLinks: ConfigHolder,
    timeProvider: TimeFactory,
    private val moshi: Moshi,
    @get:VisibleForTesting
    val watchdog: Watchdog,
    private val consentManager: Lazy<ConsentManager>,
) {

    /**
     * Moshi type for Map<String, Any>, used to obtain the adapter that turns event maps into JSON
     * in sendEvent.
     */
    private val mapType = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)

    @VisibleForTesting
    val pendingEvents = ConcurrentLinkedQueue<Map<String, Any?>>()
    val mainHandler = Handler(Looper.getMainLooper())
    val loadingFlag = AtomicBoolean(false)
    var startDataCollection: Boolean by StartDataCollectionDelegate(this)
    /**
     * Makes sure a WebView creation failure is reported to the watchdog only once per manager,
     * even though every loadPage call tries creation again.
     */
    private var errorReported = false

    @JvmField
    var webView: WebView? = null

    @VisibleForTesting
    val webViewReady = AtomicBoolean(false)

    @VisibleForTesting
    val timeoutTracker = SharedTaskHolder(timeProvider, watchdog)

    @VisibleForTesting
    val retryTracker = RetryTracker(timeProvider, watchdog)

    @VisibleForTesting
    val lastUrl = AtomicReference<String>(null)

    @VisibleForTesting
    val pageLoading = AtomicBoolean(false)

    fun enqueueEvent(event: LinkedHashMap<String, Any?>) {
        pendingEvents += event
        watchdog.log("HeadlessWebView: not ready to collect, queuing event. Current queue: ${pendingEvents.size}")
    }

    fun sendEvent(event: Map<String, Any?>) {
        // A serialisation failure becomes null instead of an exception, so one bad event is logged
        // and dropped without affecting the rest.
        val json = runCatching { moshi.adapter<Map<String, Any?>>(mapType).toJson(event) }
            .getOrNull()

        if (json == null) {
            watchdog.log("HeadlessWebView: Failure converting event's data to JSON")
            return
        }

        // Posting to the main looper keeps the WebView work on the main thread, whichever thread
        // called sendEvent.
        mainHandler.post(WebViewLoadTask(this, json, 0))
    }

    fun loadPage(url: String?) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalThreadException("This call is required to be performed in the main thread.")
        }

        // Reuses the cached WebView or tries to create one. If creation throws, the call returns
        // without loading.
        val webView = webView ?: runCatching { getWebView() }
            .onFailure {
                if (!errorReported) {
                    watchdog.error("Failed to create analytics WebView", it)
                    errorReported = true
                }
            }
            .getOrNull()

        if (webView == null) return

        // Only one load runs at a time, and a call made during a load is ignored rather than
        // queued.
        if (pageLoading.get()) return

        // Any exception while building the URI, including one from the consent lookup, turns into
        // null and the load is skipped. The tortemex_consent parameter is 1 when the service is
        // consented and 0 otherwise.
        val uri = runCatching {
            url?.getUriOrNull()
                ?.buildUpon()
                ?.appendQueryParameter("version", "488")
                ?.appendQueryParameter("version_name", "2.68.1")
                ?.appendQueryParameter("platform", "mobile-android")
                ?.appendQueryParameter(
                    "tortemex_consent",
                    when (consentManager.get().isServiceConsented(TrackingService.Tortemex)) {
                        true -> "1"
                        false -> "0"
                    },
                )
                ?.run {
                    // The debug=1 parameter is added only when the package name ends in .dev, for
                    // example com.example.app.dev.
                    if (baseUrlProvider.packageName.endsWith(".dev")) {
                        appendQueryParameter("debug", "1")
                    } else {
                        this
                    }
                }
                ?.build()
        }.getOrNull()

        if (uri == null) {
            watchdog.log("HeadlessWebView: Skipping load as URL is null")
            return
        }

        // Set before loadUrl so that a second loadPage call made during this load returns early at
        // the pageLoading check.
        pageLoading.set(true)

        (timeoutTracker.second as AtomicBoolean).set(false)
        (timeoutTracker.third as AtomicLong).set(Long.MAX_VALUE)

        // Readiness is cleared so that the newly loaded page has to call onReady again before it
        // counts as ready.
        webViewReady.set(false)
        webView.loadUrl(uri.toString())
        (timeoutTracker.third as AtomicLong).set(System.currentTimeMillis())
        // Stores the caller's url without the added query parameters.
        lastUrl.set(url)

        watchdog.log("HeadlessWebView: Loaded with ${uri.censor()}")
    }

    private fun getWebView(): WebView {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalThreadException("This call is required to be performed in the main thread.")
        }

        // Builds the WebView only once and caches it in webView. JavaScript and DOM storage are
        // enabled, the default user agent gains app version, app domain id and platform tokens,
        // and the bridge is exposed to the page as Mobile.
        return webView ?: WebView(appContext.context).apply {
            webViewClient = DialogWebViewClient(3, this@HeadlessWebViewManager)

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.userAgentString = settings.userAgentString +
                " AppVersion/488 AppVersionName/2.68.1" +
                " AppDomain/${appDomainStorage.getAppDomainId()} Platform/mobile-android"
            addJavascriptInterface(HeadlessWebViewBridge(this@HeadlessWebViewManager), "Mobile")
            webView = this
        }
    }

    companion object {
        /**
         * Groups the WebViewClient error codes for a failed connection, a timeout and a failed
         * host lookup into one list.
         */
        val errorCodes = listOf(
            WebViewClient.ERROR_CONNECT,
            WebViewClient.ERROR_TIMEOUT,
            WebViewClient.ERROR_HOST_LOOKUP,
        )
    }
}
