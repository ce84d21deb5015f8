/*
 * Shows a web page in a WebView and sends the app's own headers only to the app's pages. External
 * links go to other apps or to custom tabs. createContentView builds the binding that every later
 * method reads, so it must run before onViewCreated. onViewCreated sets up the toolbar and WebView
 * and attaches the fragment to the presenter. onResume and onPause subscribe to the presenter's
 * web view events and forward lifecycle calls to its listeners. loadPage and loadOriginalPage
 * record session and page timings in sessionTracer before each load.
 */
package de.fenrorel.lounge.webview.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.d0_2
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.di3.AppForegroundChecker
import app.async.ArgumentDelegate
import app.webview.binding.WebViewScreenBinding
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.gms.measurement.internal.E_2
import de.fenrorel.lounge.core.ui.DeepLinkNavigator
import app.host.ComponentHost
import app.recent.DeviceSettings
import de.fenrorel.lounge.tracking.tool.TrackingService
import de.fenrorel.lounge.ui.base.ToolbarController.HomeButtonMode
import de.fenrorel.lounge.ui.view.ErrorView
import de.fenrorel.lounge.R
import app.helpers.TaggedWrapper
import zloungex.censor
import app.scheduling.RxSchedulers
import app.address.Resettable
import app.webview.state.WebViewSessionTracker
import io.reactivex.Completable
import de.fenrorel.lounge.tracking.gtm.GtmDefinitions
import uriparsing.toUriOrNull
import app.webview.LoungeWebViewClient
import app.webview.RenderProcessClient
import webview.WebViewCallback
import app.webview.WebViewChromeClient
import webview.WebViewEvent
import app.webview.WebViewPresenter
import app.webview.LoyaltyOptIn
import app.events4.LoyaltyInfoDialogFactory
import de.fenrorel.lounge.loyalty.ui.loyaltyinfo.LoyaltyInfoDialogNavigator
import java.util.LinkedHashMap
import javax.inject.Inject

/**
 * Acts as the presenter's attached view and event callback, and as Resettable so the error view's
 * retry action can reload the start page.
 */
class LoungeWebViewFragment : Hilt_LoungeWebViewFragment(), WebViewCallback, Resettable {
    lateinit var binding: WebViewScreenBinding

    // Kept under "url", the key LoungeWebViewFragmentBuilder writes it under.
    var originalUrl: String by ArgumentDelegate("url", null, String::class.java, false)
    // The builder's optional flag (LoungeWebViewFragmentBuilder.openUrlsInNewWindow).
    var openUrlsInNewWindow: Boolean by ArgumentDelegate("openUrlsInNewWindow", false, Boolean::class.javaObjectType, false)
    /**
     * Read only in onViewCreated, where true hides the toolbar; unlike the two properties above,
     * it passes null as its argument key.
     */
    var embedded: Boolean by ArgumentDelegate(null, false, Boolean::class.javaObjectType, false)
    var pendingLoad = false

    /** Set by LoungeWebViewActivity when the checkout's Android callback link reopens it. */
    var checkoutCallbackReceived = false

    var componentHost: ComponentHost? = null

    @Inject
    lateinit var navigationHelper: TaggedWrapper

    @Inject
    lateinit var deepLinkNavigator: DeepLinkNavigator

    @Inject
    lateinit var presenter: WebViewPresenter

    @Inject
    lateinit var darkModeManager: DeviceSettings

    // Set and read by nobody; its type is declared nowhere.
    @Inject
    lateinit var networkMonitor: Any

    @Inject
    lateinit var appInfoProvider: AppForegroundChecker

    @Inject
    lateinit var sessionTracer: WebViewSessionTracker

    override fun createContentView(
        inflater: LayoutInflater,
        root: ViewGroup,
    ): View {
        // The inflated view is added to root here, and is later cast to FrameLayout, so the
        // layout's root must be a FrameLayout.
        val view = inflater.inflate(2131558777, root, false)
        root.addView(view)
        // id is advanced before each lookup, so when one fails the exception names that view. For
        // example, if the error view is found but the container is not, id still holds the
        // container's id when the exception is thrown.
        var id = 2131363329
        val errorView = ViewBindings.findChildViewById<ErrorView>(view, 2131363329)
        if (errorView != null) {
            id = 2131363331
            val container = ViewBindings.findChildViewById<FrameLayout>(view, 2131363331)
            if (container != null) {
                id = 2131363332
                val contentView = ViewBindings.findChildViewById<WebView>(view, 2131363332)
                if (contentView != null) {
                    val rootLayout = view as FrameLayout
                    binding = WebViewScreenBinding(rootLayout, errorView, container, contentView)
                    return rootLayout
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Hides the error and reloads originalUrl through loadPage directly, which skips the
     * presenter's shouldOverrideUrl check in loadOriginalPage.
     */
    override fun reset() {
        binding.errorView.hideError()
        loadPage(url = originalUrl)
    }

    /**
     * Finishes the activity when it is a LoungeWebViewActivity; otherwise pops this fragment's
     * parent back stack.
     */
    fun closeHost() {
        val closeForSure = activity as? LoungeWebViewActivity

        if (closeForSure != null) {
            closeForSure.finish()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so the tracer observes every later lifecycle event of the
        // fragment.
        lifecycle.addObserver(sessionTracer)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(
        view: View,
        savedStateHandle: Bundle?,
    ) {
        super.onViewCreated(view, savedStateHandle)

        // Only makes sure the provider has been injected
        appInfoProvider

        // The error view's action calls reset, which clears the error and reloads the start page.
        ErrorView.setActionListeners(binding.errorView, { reset() })

        setHomeButtonMode(HomeButtonMode.BACK, false)
        val controller = toolbarController
        // The toolbar is hidden when embedded. The navigation button closes the host, and only the
        // app's own Toolbar type gets three-line titles ellipsized at the end.
        controller.requireToolbar().isVisible = !embedded
        controller.requireToolbar().setNavigationOnClickListener { closeHost() }
        (controller.requireToolbar() as? de.fenrorel.lounge.lux.Toolbar)?.apply {
            setTitleMaxLines(3)
            setTitleEllipsize(TextUtils.TruncateAt.END)
        }

        binding.container.isClickable = false

        binding.contentView.apply {
            isVerticalScrollBarEnabled = false

            isHorizontalScrollBarEnabled = false

            requestFocus()

            // Turning on JavaScript is why SetJavaScriptEnabled is suppressed above.
            settings.javaScriptEnabled = true

            settings.domStorageEnabled = true

            // Keeps the WebView's default user agent and appends a space followed by text built
            // from the version string and the app domain code, which may be null.
            settings.userAgentString = "${settings.userAgentString} " +
                d0_2.d(
                    presenter.appDomainProvider.getAppDomain()?.code,
                    "AppVersion/488 AppVersionName/2.68.1 AppDomain/",
                    " ",
                )

            webChromeClient = WebViewChromeClient(this@LoungeWebViewFragment)

            // The render process client setter exists only from API 29 (Q), so older devices run
            // without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                webViewRenderProcessClient = RenderProcessClient(this@LoungeWebViewFragment)
            }
        }

        // The lambda steps back in WebView history and closes the host only when there is no
        // history left.
        z1_2.E(this, false) {
            if (!goBackInWebView()) {
                closeHost()
            }
        }

        presenter.attachView(this)

        // When a preload is needed, the loader is shown, and loadOriginalPage is passed as both
        // the success and the error callback, so the page loads on either outcome.
        if (presenter.needsPreload) {
            setLoaderVisible(visible = true)
            presenter.subscribeCompletable(Completable.complete(), { loadOriginalPage() }, { loadOriginalPage() })
        }

        presenter.listeners.onEach { it.onAttach(presenter) }

        binding.contentView.webViewClient = LoungeWebViewClient(this)

        setLoaderVisible(visible = true)

        // Trace the start of the web view session
        val tracer = sessionTracer
        // Records the session start in the tracer's logger; each logger call is skipped when
        // logger is null.
        val url = originalUrl
        val uri = url.toUriOrNull()
        // For an unparseable URL, the raw string is logged, and a blank one is logged as
        // "<empty>".
        if (uri == null) {
            tracer.logger?.putBoolean("wv.main_page.url_invalid", true)
            tracer.logger?.putString("wv.main_page.url", if (url.isBlank()) "<empty>" else url)
        } else {
            val uriWithoutQuery = uri.buildUpon().clearQuery().build()
            tracer.logger?.putAll(mapOf("event" to "session_start", "url" to uri.censor()))
            tracer.logger?.putString("wv.main_page.url", uriWithoutQuery.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // callback is the view the presenter has attached, which onViewCreated set to this
        // fragment.
        val callback = presenter.attachedView()
        val subscription = presenter.eventSubscription
        subscription.disposable?.let { c_2.B(it) }

        // Web view events reach the view on the main thread. An error in the stream is reported
        // as a missing error handler, as a plain subscribe does.
        val observer = subscription.eventBus
            .createSubscription(WebViewEvent::class.java)
            .subscribeOn(E_2.u())
            .observeOn(RxSchedulers.mainThread())
            .subscribe { event: WebViewEvent -> callback.onWebViewEvent(event) }
        // The disposable is stored on the subscription, where onResume and onPause find it, and
        // also in presenter.disposables.
        subscription.disposable = observer
        presenter.disposables.add(observer)

        for (listener in presenter.listeners) {
            listener.onResume()
        }
    }

    /**
     * Only the event subscription's disposable is handled here; the listeners are told about the
     * pause as well.
     */
    override fun onPause() {
        super.onPause()
        presenter.eventSubscription.disposable?.let { c_2.B(it) }
        for (listener in presenter.listeners) {
            listener.onPause()
        }
    }

    /**
     * The WebView is destroyed before the presenter detaches and before super tears down the view.
     */
    override fun onDestroyView() {
        binding.contentView.destroy()
        presenter.detachView()
        super.onDestroyView()
    }

    /** The checkout page's loyalty opt-in (LoyaltyOptIn on the event bus) opens the loyalty opt-in dialog. */
    override fun onWebViewEvent(event: WebViewEvent) {
        // Compared by equality with LoyaltyOptIn; every other event is ignored.
        if (event == LoyaltyOptIn) {
            LoyaltyInfoDialogFactory.show(childFragmentManager, LoyaltyInfoDialogNavigator.Source.CHECKOUT_SUCCESS)
        }
    }

    /**
     * Sets the loading indicator visibility
     * @param visible true to make the loading indicator visible
     */
    fun setLoaderVisible(visible: Boolean) {
        binding.container.isVisible = visible
    }

    fun openExternalLink(
        uri: Uri,
        hasError: Boolean,
        handleErrorManually: Boolean,
    ) {
        watchdog.log("[WebView] Opening external link: ${uri.censor()}")

        // When the navigator returns no intent, nothing is opened and no error is shown.
        val intent = deepLinkNavigator.getIntent(uri, true, false)

        if (intent != null) {
            try {
                startActivity(intent)

                // After a successful start, the host closes unless the caller handles errors
                // itself.
                if (!handleErrorManually) {
                    closeHost()
                }
            } catch (e: Exception) {
                watchdog.warning("External app not found", mapOf("http.url" to uri.censor()))

                // Any exception from startActivity is logged; the banner appears only when
                // hasError is false.
                if (!hasError) {
                    notifier.showErrorBanner(
                        anchor = view,
                        message = getString(R.string.alerts_errors_failedToOpenPage),
                    )
                }
            }
        }
    }

    fun openCustomTab(
        uri: Uri,
        hasError: Boolean,
        handleErrorManually: Boolean,
    ) {
        watchdog.log("[CustomTabs] Opening link: ${uri.censor()}")

        // Sharing is turned off in the tab; on success the host stays open, unlike
        // openExternalLink.
        try {
            CustomTabsIntent.Builder()
                .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                .build()
                .launchUrl(requireContext(), uri)
        } catch (e: ActivityNotFoundException) {
            // With no activity to handle the tab, the same URI and flags go to openExternalLink.
            watchdog.error("Custom tabs external app not found")
            // No app can show custom tabs, fall back to opening the link externally
            openExternalLink(uri, hasError, handleErrorManually)
        }
    }

    /** Load an url inside the wrapped WebView. */
    fun loadPage(url: String) {
        val tracer = sessionTracer
        // A page counts as the main page only when its URL equals originalUrl exactly. It then
        // resets sessionStartTime. Any other URL stores its own start time, and requesting the
        // same URL again overwrites that time.
        val isMainPage = originalUrl == url
        if (isMainPage) {
            tracer.sessionStartTime.set(System.currentTimeMillis())
        } else {
            tracer.pageStartTimes[url] = System.currentTimeMillis()
        }
        tracer.logWebViewEvent("page_requested", url, isMainPage)
        if (isMainPage) {
            tracer.logger?.putBoolean("wv.main_page.requested", true)
        }

        val isDarkMode = darkModeManager.isDarkModeOn(requireContext())

        // The app headers are only sent to the app's own web pages
        var defaultHeaders: Map<String, String>? = null
        // The non-null assertion throws if the cached config has no https base URL. Headers are
        // sent only to URLs that start with it as a plain string prefix.
        val baseUrl = presenter.appConfiguration.configService.getCachedConfig().baseUrls.loungeHttps!!
        if (url.startsWith(baseUrl)) {
            val consentManager = presenter.consentManager
            val trackingConsent = consentManager.isServiceConsented(TrackingService.FirebaseAnalytics)
            // The tid lookup throws for a domain id missing from GA_COUNTRY_CODES. The tracking
            // mode and the Tortemex flag follow the consent manager.
            val headers: MutableMap<String, String> = mutableMapOf(
                "zmobile-os" to "android",
                "zmobile-tid" to GtmDefinitions.GA_COUNTRY_CODES[presenter.appDomainProvider.getAppDomainId()]!!,
                "zmobile-appversion" to "2.68.1",
                "zmobile-trackingmode" to
                    (if (trackingConsent) TrackingMode.IN_WEB else TrackingMode.NO_CONSENT).mode,
                "tortemex_consent" to if (consentManager.isServiceConsented(TrackingService.Tortemex)) "1" else "0",
            )
            val country = presenter.countryProvider.readSelectedCountry()
            if (country != null) {
                headers["zmobile-countrycode"] = country.countryCode
            }
            if (trackingConsent) {
                headers["zmobile-cid"] = presenter.analyticsIdProvider.getClientId()
            }
            val authentication = presenter.authentication
            // The bearer value is the ID token, and the assertion requires it to be present
            // whenever tokens exist.
            if (authentication.hasTokens()) {
                val accessToken = authentication.getIdToken()!!
                headers["Authorization"] = "Bearer $accessToken"
            }
            headers["zmobile-apptheme"] = if (isDarkMode) "dark" else "light"
            // Each provider can add a coupon header. The stored code is dropped once its expiry
            // time is at or before now, and a missing expiry reads as Long.MAX_VALUE, so it never
            // expires. For example, an expiry of 1000 checked at 2000 drops the code.
            for (provider in presenter.headerProviders) {
                val providerHeaders = LinkedHashMap<String, String>()
                val preferences = provider.couponStorage.preferences
                var couponCode = preferences.getString("pref_coupon_code", null)
                if (preferences.getLong("pref_coupon_code_expire", Long.MAX_VALUE) <= System.currentTimeMillis()) {
                    couponCode = null
                }
                // The coupon header goes only to URLs that start with the provider's coupon URL; a
                // null coupon URL throws through requireNotNull.
                if (couponCode != null) {
                    val couponUrl = requireNotNull(provider.configProvider.current().couponUrl)
                    if (url.startsWith(couponUrl)) {
                        providerHeaders["IOS-COUPON-CODE"] = couponCode
                    }
                }
                // Later providers overwrite earlier headers with the same key.
                headers.putAll(providerHeaders)
            }
            // Set after the provider loop, so no provider header can replace the client id.
            headers["zmobile-clientid"] = presenter.analyticsIdProvider.getClientId()
            defaultHeaders = headers
        }

        // URLs outside the base URL are loaded with an empty header map.
        binding.contentView.loadUrl(url, defaultHeaders ?: emptyMap())
    }

    /**
     * A URL that fails to parse reaches shouldOverrideUrl as null. The page is loaded only when
     * the presenter reports that it did not handle the URL.
     */
    fun loadOriginalPage() {
        watchdog.log("[WebView] Loading: ${originalUrl.censor()}")

        // Log that the WebView is ready to load the page
        sessionTracer.logger?.log("webview_ready")

        // Log whether the original page has been handled by a listener
        val handledByListener = presenter.shouldOverrideUrl(false, originalUrl.toUriOrNull())

        sessionTracer.logger?.putBoolean("wv.main_page.url_handled", handledByListener)

        if (!handledByListener) {
            loadPage(url = originalUrl) // loads the original page as fallback
        }
    }

    /**
     * Returns true when a history step was taken, which tells the caller not to close the host.
     */
    fun goBackInWebView(): Boolean =
        if (binding.contentView.canGoBack()) {
            binding.contentView.goBack()
            true
        } else {
            false
        }

    companion object
}
