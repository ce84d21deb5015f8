/*
 * Connects a WebView shown by LoungeWebViewFragment to the app's session tracing, error reporting
 * and analytics. The page lifecycle callbacks log events and latency to the fragment's
 * sessionTracer, hide the loader and then notify the presenter's listeners. The isFirstPage flag
 * separates the first finished page from all later ones. shouldInterceptRequest passes each
 * request URL to the presenter's request interceptors. Tracking beacons become Adjust, GTM, Braze
 * and screen-view events and are answered locally with "{}", and consent URLs receive the
 * serialized consent preferences. Load and SSL errors go to both the tracer and the watchdog, and
 * the decision to override navigation is handed to the presenter.
 */
package app.webview

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import tracking.adjust.AdjustRevenueEvent
import tracking.adjust.AdjustScreenView
import de.fenrorel.lounge.tracking.checkout.CheckoutTracker
import lounge.compose.util.allNonNull
import app.consent.tracking.TrackingConsentManager
import zloungex.censor
import app.tracking5.GtmBundleEvent
import app.tracking5.GtmCheckoutSuccessEvent
import app.tracking5.ProductTrackingModel
import app.tracking5.TransactionTrackingModel
import app.customer.sync.ScreenViewEvent
import zloungex.getPathParameter
import zloungex.getQueryParameters
import uriparsing.toUriOrNull
import logging.WidgetLogger
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.tracking.braze.BrazeCheckoutSuccessEvent
import de.fenrorel.lounge.tracking.braze.BrazePurchase
import de.fenrorel.lounge.tracking.braze.BrazePurchaseProduct
// The web view's Braze event: BrazeEventRouter logs it as "go_to_checkout"; nothing else sends it.
import de.fenrorel.lounge.tracking.braze.BrazeSignOutEvent.INSTANCE as BrazeWebViewEvent
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.tracking.tool.WebViewConsents
import de.fenrorel.lounge.webview.CheckoutStep
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment
import okio.Buffer

/**
 * Keeps no state besides isFirstPage and reads everything else (tracer, presenter, binding,
 * watchdog) from the fragment it is given.
 */
class LoungeWebViewClient(
    private val fragment: LoungeWebViewFragment,
) : WebViewClient() {
    /**
     * Stays true until the first onPageFinished call. onPageFinished and onReceivedSslError use it
     * to decide whether an event belongs to the main page. onPageStarted and onPageCommitVisible
     * instead compare the URL with fragment.originalUrl, so the two checks can disagree, for
     * example after a redirect.
     */
    private var isFirstPage: Boolean = true

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // logger is nullable inside the tracer scope, so every putX call here and below does
        // nothing when no logger is present.
        fragment.sessionTracer.run {
            // A null url counts as the main page only when originalUrl is also null; otherwise it
            // is keyed below as the empty string.
            val isMainPage = fragment.originalUrl == url
            url.orEmpty().let { pageUrl ->
                if (!isMainPage) {
                    // Only pages other than the main one get a start time. computeIfAbsent keeps
                    // the first start time, so a URL that starts twice keeps its earlier
                    // timestamp.
                    pageStartTimes.computeIfAbsent(pageUrl) { now() }
                }

                logWebViewEvent("page_started", pageUrl, isMainPage)
                if (isMainPage) {
                    logger?.putBoolean("wv.main_page.started", true)
                }
            }
        }
        super.onPageStarted(view, url, favicon)
        // Listeners are notified after the framework callback and get an empty string instead of a
        // null URL.
        fragment.presenter.listeners.forEach { it.onPageStarted(url.orEmpty()) }
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        fragment.sessionTracer.run {
            val isMainPage = fragment.originalUrl == url
            logWebViewEvent(
                event = "page_commited",
                url = url,
                isMainPage = isMainPage
            )
            if (isMainPage) {
                logger?.putBoolean("wv.main_page.commited", true)
            }

            // For URLs containing either outlet host fragment, the loader is hidden as soon as
            // content becomes visible, without waiting for onPageFinished.
            if (url.contains(".outlet-one.") || url.contains(".outlet-two."))
                fragment.setLoaderVisible(false)
        }
        super.onPageCommitVisible(view, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        // The flag is read before it is cleared below, so only the first finished page is treated
        // as the main page.
        val isMainPage = isFirstPage
        if (isMainPage) {
            fragment.binding.contentView.run {
                val bodyHeight = contentHeight
                fragment.sessionTracer.run {
                    // Body height is not recorded for the retry URLs of payment/show and
                    // callback/success; every other first page records it.
                    if (
                        !(url.contains("payment/show?retry=true") ||
                                url.contains("callback/success?retry=true"))
                    ) {
                        logger?.putNumber(bodyHeight, "wv.main_page.body_height")
                    }
                }

                // Asks the page for the length of its body HTML. If the script throws, the catch
                // returns nothing, and BodyLengthCallback receives that result together with the
                // URL.
                evaluateJavascript(
                    "try { (function() { return document.body.innerHTML.length })(); } catch(e) { }",
                    BodyLengthCallback(fragment, url),
                )
            }
        }

        fragment.sessionTracer.run {
            // Cleared before logPageLatency, so every later onPageFinished call logs as a non-main
            // page.
            isFirstPage = false
            logPageLatency(url, isMainPage)
            logWebViewEvent("page_finished", url, isMainPage)
            if (isMainPage) {
                logger?.putBoolean("wv.main_page.finished", true)
            }
        }

        super.onPageFinished(view, url)
        // The loader is hidden for every finished page, not only for the first one.
        fragment.setLoaderVisible(false)
        fragment.presenter.listeners.forEach { it.onPageFinished(url) }

        // Once a pending load finishes, the back/forward history is cleared so the user cannot
        // navigate back to the page shown before it. The flag is reset first so that later page
        // finishes leave the history untouched.
        if (fragment.pendingLoad) {
            fragment.pendingLoad = false
            fragment.binding.contentView.clearHistory()
        }
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        val url = request.url.toString()
        fragment.sessionTracer.run {
            logWebViewEvent(
                event = "page_http_error",
                url = url,
                isMainPage = request.isForMainFrame
            )

            // For example, ERROR_CONNECT is marked as a network error here but is still sent to
            // the watchdog below, because only timeouts and host lookups are skipped there.
            val isNetworkError = listOf(
                ERROR_TIMEOUT,
                ERROR_HOST_LOOKUP,
                ERROR_CONNECT
            ).contains(error.errorCode)

            logger?.run {
                // The two flags are complementary. A failing subresource sets
                // wv.any_page.http.error, and a failing main-frame request sets error.
                putBoolean("wv.any_page.http.error", !request.isForMainFrame)
                putBoolean("error", request.isForMainFrame)
                putBoolean("error.is_network_error", isNetworkError)
                putString("error.message", error.description.toString())
                putNumber(error.errorCode, "error.code")
            }
        }

        // The retry UI is shown only when the main document fails; errors in images, scripts or
        // frames are only logged.
        if (request.isForMainFrame) {
            fragment.binding.errorView.showRetry()
        }

        // timeouts and failed host lookups are not reported
        val errorCode = error.errorCode
        val description = error.description.toString()
        if (errorCode != ERROR_TIMEOUT && errorCode != ERROR_HOST_LOOKUP) {
            fragment.watchdog.warning(
                "[WebView] Error loading URL",
                mapOf(
                    "http.url" to url.censor(),
                    "failureCode" to errorCode.toString(),
                    "failureMsg" to description
                )
            )
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The main page is judged by whether any page has finished yet, not by the failing URL. An
        // SSL error before the first onPageFinished is therefore always logged as a main-page
        // error.
        val isMainPage = isFirstPage
        fragment.sessionTracer.run {
            logWebViewEvent(
                event = "page_ssl_error",
                url = error.url,
                isMainPage = isMainPage
            )
            logger?.run {
                putBoolean("wv.main_page.ssl.error", isMainPage)
                putBoolean("wv.any_page.ssl.error", !isMainPage)
                putBoolean("error", isMainPage)
                putNumber(error.primaryError, "error.code")
            }
        }
        // The loader is hidden because the load will not continue, and the censored error text is
        // also written to WidgetLogger.
        fragment.setLoaderVisible(false)
        WidgetLogger.log(error.toString().censor())

        fragment.watchdog.error(
            "[WebView] SSL Error not handled",
            mapOf(
                "http.url" to error.url.censor(),
                "failureCode" to error.primaryError.toString()
            )
        )
        super.onReceivedSslError(view, handler, error)
        // The handler is always cancelled, so a page with a certificate error is never shown.
        handler.cancel()
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        val url = request.url.toString()
        with(fragment.presenter) {
            // Every listener sees every resource URL before any interceptor runs.
            listeners.forEach { it.onResourceRequest(url) }
            // any stops at the first interceptor that returns true. Tracking and metainfo URLs are
            // therefore handled by one interceptor only, while the false branches run once for
            // every interceptor in the list.
            val shouldIntercept = requestInterceptors.any { interceptor ->
                val baseUrl = interceptor.linksProvider.configService.getCachedConfig().baseUrls.loungeHttps!!
                // A URL counts as first-party only when it begins with the configured loungeHttps
                // base URL.
                val isBaseUrl = url.startsWith(baseUrl)
                val isMetaInfoUrl = url.contains("/checkout-api/webviews/metainfo")
                // Metainfo calls are answered with the empty JSON object, whatever their host, and
                // are not processed further.
                if (isMetaInfoUrl) {
                    true
                } else if (isBaseUrl && url.contains("/checkout/callback/android")) {
                    interceptor.logResult(
                        url,
                        url.toUriOrNull()?.getPathParameter("android")?.lowercase()
                    )
                    false
                } else if (isBaseUrl && url.contains("/checkout/callback")) {
                    interceptor.logResult(
                        url,
                        url.toUriOrNull()?.getPathParameter("callback")?.lowercase()
                    )
                    false
                } else if (url.contains("/checkout-api/session/confirm-order")) {
                    interceptor.watchdog.info("checkout confirm")
                    false
                } else if (url.toUriOrNull()?.lastPathSegment == "tracking") {
                    val uri = url.toUriOrNull()
                    if (uri == null) {
                        interceptor.watchdog.error("Error parsing url " + url.censor())
                    } else if (url.contains("checkout/tracking")) {
                        val checkoutTracker = interceptor.checkoutTracker
                        val watchdog = checkoutTracker.watchdog
                        val eventDispatcher = checkoutTracker.eventDispatcher
                        // Checkout beacons take one of two forms: a step-name query parameter for
                        // funnel steps, or an event query parameter for named GTM events.
                        if (url.contains("step-name")) {
                            val stepName = url.toUriOrNull()?.getQueryParameter("step-name")
                            // The step name is matched to the enum without regard to case, so
                            // "address" or "ADDRESS" both select Address. A missing or unknown
                            // name yields null and ends in the warning branch.
                            val step = stepName?.let { name ->
                                CheckoutStep.values().firstOrNull { it.name.equals(name, ignoreCase = true) }
                            }
                            when (step) {
                                // The address step is reported to the checkout step event as step
                                // 1, under the address screen name.
                                CheckoutStep.Address -> {
                                    eventDispatcher.dispatch(AdjustScreenView("app.screen.checkout.address"))
                                    eventDispatcher.dispatch(
                                        checkoutTracker.checkoutStepEvent(
                                            1,
                                            url,
                                            "app.screen.checkout.address"
                                        )
                                    )
                                }

                                // The confirm step is reported as step 3; no other step numbers
                                // are sent.
                                CheckoutStep.Confirm -> {
                                    eventDispatcher.dispatch(
                                        AdjustScreenView("app.screen.checkout.confirm")
                                    )
                                    eventDispatcher.dispatch(
                                        checkoutTracker.checkoutStepEvent(
                                            3,
                                            url,
                                            "app.screen.checkout.confirm"
                                        )
                                    )
                                }

                                CheckoutStep.Success -> {
                                    val successUri = url.toUriOrNull()
                                    if (successUri == null) {
                                        watchdog.error(
                                            "Error parsing checkout success tracking URL",
                                            mapOf("http.url" to url.censor())
                                        )
                                    }
                                    val localeProvider = checkoutTracker.localeProvider
                                    // The transaction is built only when the URL parses.
                                    // transaction therefore becomes null exactly when successUri
                                    // is null, and then no GTM success event is sent.
                                    val transaction = if (successUri != null) {
                                        val transactionId = successUri.getQueryParameter("transactionId")
                                        val transactionTotal = successUri.getQueryParameter("transactionTotal")
                                        val transactionTax = successUri.getQueryParameter("transactionTax")
                                        val transactionShipping = successUri.getQueryParameter("transactionShipping")
                                        val transactionPromoCode = successUri.getQueryParameter("transactionPromoCode")
                                        val currency = localeProvider.getCurrencyCode()
                                        val params = successUri.getQueryParameters()
                                        // Each cart field is a ";"-separated list. For example,
                                        // cartSkus=A;B with cartNames=Shirt;Shoe gives two
                                        // products: index 0 is sku A named Shirt. Without cartSkus
                                        // the product list is empty.
                                        val skus = params["cartSkus"]?.split(";")
                                        val names = params["cartNames"]?.split(";")
                                        val prices = params["cartPrice"]?.split(";")
                                        val brands = params["cartBrands"]?.split(";")
                                        val categories = params["cartCategories"]?.split(";")
                                        val colors = params["cartColors"]?.split(";")
                                        val sizes = params["cartSizes"]?.split(";")
                                        val genders = params["cartGenders"]?.split(";")
                                        val brandCodes = params["cartBrandCodes"]?.split(";")
                                        val campaigns = params["cartCampaigns"]?.split(";")
                                        val recos = params["cartReco"]?.split(";")
                                        val earlyAccess = params["cartEarlyAccess"]?.split(";")
                                        val plusCustomer = params["isPlusCustomer"]?.split(";")
                                        val sustainable = params["isSustainable"]?.split(";")
                                        // one product per SKU, the other cart lists are aligned by index
                                        val products = (skus ?: emptyList()).indices.map { index ->
                                            ProductTrackingModel(
                                                name = CheckoutTracker.valueAt(index, names),
                                                sku = CheckoutTracker.valueAt(index, skus),
                                                quantity = 1,
                                                price = CheckoutTracker.valueAt(index, prices),
                                                category = CheckoutTracker.valueAt(index, categories),
                                                brand = CheckoutTracker.valueAt(index, brands),
                                                brandCode = CheckoutTracker.valueAt(index, brandCodes),
                                                variant = CheckoutTracker.valueAt(index, colors),
                                                campaignId = CheckoutTracker.valueAt(index, campaigns),
                                                gender = CheckoutTracker.valueAt(index, genders),
                                                size = CheckoutTracker.valueAt(index, sizes),
                                                recoSource = CheckoutTracker.valueAt(index, recos),
                                                stockStatus = StockStatus.AVAILABLE.toString(),
                                                isPlusCustomer = CheckoutTracker.valueAt(index, plusCustomer) == "1",
                                                isEarlyAccess = CheckoutTracker.valueAt(index, earlyAccess) == "1",
                                                isSustainable = CheckoutTracker.valueAt(index, sustainable) == "1",
                                            )
                                        }
                                        val generatedUrl = successUri.getQueryParameter("generatedUrl")
                                        val paymentUsed = successUri.getQueryParameter("paymentUsed")
                                        // Currency comes from the locale provider, not from the
                                        // URL. All other transaction fields are raw query strings
                                        // and may be null.
                                        TransactionTrackingModel(
                                            transactionId,
                                            transactionTotal,
                                            transactionTax,
                                            transactionShipping,
                                            transactionPromoCode,
                                            currency,
                                            paymentUsed,
                                            generatedUrl,
                                            ArrayList(products)
                                        )
                                    } else {
                                        null
                                    }
                                    if (transaction != null) {
                                        eventDispatcher.dispatch(GtmCheckoutSuccessEvent(transaction))
                                    }

                                    // Adjust and Braze revenue tracking
                                    val revenueUri = url.toUriOrNull()
                                    // The revenue events depend on parsing the total as a Double.
                                    // For example, transactionTotal=49.90 gives 49.9, while a
                                    // non-numeric or missing total leaves revenue null and leads
                                    // to the watchdog error below.
                                    if (revenueUri != null) {
                                        val orderId = revenueUri.getQueryParameter("transactionId")
                                        val revenue =
                                            revenueUri.getQueryParameter("transactionTotal")
                                                ?.toDoubleOrNull()
                                        val revenueWithoutShipping = revenueUri.getQueryParameter(
                                            "transactionNetTotalWoShipping"
                                        )
                                        val orderValueWithoutShipping = revenueUri.getQueryParameter(
                                            "transactionTotalWoShipping"
                                        )
                                        val skuList = revenueUri.getQueryParameter("cartSkus")?.split(";")
                                        // Both the Adjust and the Braze revenue events are sent
                                        // only when allNonNull passes for these four values.
                                        // Otherwise neither is sent.
                                        if (allNonNull(
                                                orderId,
                                                revenue,
                                                revenueWithoutShipping,
                                                orderValueWithoutShipping
                                            )
                                        ) {
                                            eventDispatcher.dispatch(
                                                AdjustRevenueEvent(
                                                    revenue = revenue!!,
                                                    revenueNMV = revenueWithoutShipping!!,
                                                    currency = localeProvider.getCurrencyCode(),
                                                    orderId = orderId!!,
                                                    skus = skuList ?: emptyList(),
                                                    revenueWithoutShipping = orderValueWithoutShipping!!
                                                )
                                            )

                                            // The Braze products are built from the GTM
                                            // transaction's products, each with its sku, price and
                                            // quantity 1. They become an empty list when no
                                            // transaction was built.
                                            eventDispatcher.dispatch(
                                                BrazeCheckoutSuccessEvent(
                                                    BrazePurchase(
                                                        orderId = orderId,
                                                        revenue = revenue,
                                                        currency = localeProvider.getCurrencyCode(),
                                                        products = (transaction?.products ?: emptyList<Any>()).filterIsInstance<ProductTrackingModel>().mapTo(ArrayList()) { product ->
                                                            BrazePurchaseProduct(
                                                                id = product.sku,
                                                                price = product.price,
                                                                quantity = product.quantity
                                                            )
                                                        }
                                                    )
                                                )
                                            )
                                        } else {
                                            watchdog.error("Couldn't track checkout success")
                                        }
                                    }
                                }

                                else -> watchdog.warning(
                                    "Unhandled checkout step '$step'",
                                    mapOf(
                                        "http.url" to url.censor()
                                    )
                                )
                            }
                        } else {
                            // Event beacons carry optional component and addInfo query values,
                            // which are copied into a bundle only when present.
                            url.toUriOrNull()
                                ?.let { eventUri ->
                                    val componentBundle = bundleOf()
                                    eventUri.getQueryParameter("component")
                                        ?.let { component ->
                                            componentBundle.putString(
                                                "component",
                                                component
                                            )
                                        }
                                    eventUri.getQueryParameter("addInfo")
                                        ?.let { addInfo ->
                                            componentBundle.putString(
                                                "addInfo",
                                                addInfo
                                            )
                                        }

                                    // The event query value is looked up in eventsEEC. A name
                                    // missing from that map is dropped without any log.
                                    val event = checkoutTracker.eventsEEC[eventUri.getQueryParameter("event")]
                                    if (event != null) {
                                        // The screen is chosen by substring. For example, an event
                                        // containing "checkout_VAT" maps to the confirm screen,
                                        // while cart_expired takes its screen name from the
                                        // beacon's own screenName parameter.
                                        val screenName: String? = when {
                                            event.contains("checkout_address") ->
                                                "app.screen.checkout.address"

                                            event.contains(
                                                "checkout_confirm"
                                            ) || event.contains("checkout_abandonment") || event.contains(
                                                "checkout_VAT"
                                            ) -> "app.screen.checkout.confirm"

                                            event.contains("cart_expired") ->
                                                eventUri.getQueryParameter(
                                                    "screenName"
                                                )

                                            event.contains("checkout_success") ->
                                                "app.screen.checkout.success"

                                            else -> null
                                        }
                                        // A missing screen name only produces a warning; the event
                                        // is still dispatched with a null screen.
                                        if (screenName == null) {
                                            watchdog.warning("Missing screen name for event $event")
                                        }
                                        eventDispatcher.dispatch(
                                            GtmBundleEvent(
                                                event,
                                                screenName,
                                                componentBundle
                                            )
                                        )
                                    }
                                }
                        }

                        // After a successful checkout beacon, the stored coupon code and its
                        // expiry are removed. This runs for any checkout tracking URL containing
                        // step-name=success, independent of the step branch above.
                        if (url.contains("step-name=success")) {
                            val preferences = interceptor.couponStore.preferencesStorage
                            preferences.remove("pref_coupon_code")
                            preferences.remove("pref_coupon_code_expire")
                        }
                    } else {
                        val screenTracker = interceptor.screenTracker
                        // Beacons outside checkout with event=TRACK_DATA produce a screen view
                        // only when generatedUrl contains the order-return success path. Any other
                        // TRACK_DATA beacon is dropped.
                        if (uri.getQueryParameter("event") == "TRACK_DATA") {
                            val generatedUrl = uri.getQueryParameter("generatedUrl").orEmpty()
                            if ("/myaccount/order/return/success" in generatedUrl) {
                                val trackingEvent = ScreenViewEvent(
                                    screenName = ScreenNames.ORDERS_RETURN_SUCCESS,
                                )
                                screenTracker.trackingBus.dispatch(
                                    trackingEvent
                                )
                            }
                        } else {
                            // Newsletter actions are recognized by substrings anywhere in the URL
                            // and are sent as fixed GTM events on the newsletter screen.
                            val isSubscribe = url.contains("settings_newsletter_subscribe")
                            val eventDispatcher = interceptor.gtmTracker.trackingBus
                            if (isSubscribe) {
                                eventDispatcher.dispatch(
                                    GtmBundleEvent(
                                        eventName = "settings_newsletter_subscribe|settings|newsletter|Event - Newsletter Settings",
                                        screen = "app.screen.newsletter",
                                        additionalData = null
                                    )
                                )
                            } else if (url.contains("settings_newsletter_unsubscribe")) {
                                val items =
                                    if (!url.contains("settings_newsletter_unsubscribe")) null else Uri.parse(
                                        url
                                    ).getQueryParameter("items")
                                // Only the unsubscribe event carries extra data: the items query
                                // value, which may be null.
                                eventDispatcher.dispatch(
                                    GtmBundleEvent(
                                        eventName = "settings_newsletter_unsubscribe|settings|newsletter|Event - Newsletter Settings",
                                        screen = "app.screen.newsletter",
                                        additionalData = bundleOf(
                                            "items" to items
                                        )
                                    )
                                )
                            } else if (url.contains("settings_return_barcodeEmail") || url.contains("settings_return_labelEmail") || url.contains(
                                    "settings_return_gotIt"
                                ) || url.contains("settings_return_knowMore")
                            ) {
                            }
                        }
                    }
                    // Every tracking beacon, whether it was dispatched, dropped or failed to
                    // parse, is answered locally.
                    true
                } else {
                    // For every other first-party URL, the Braze event is tracked once per
                    // interceptor, because this branch returns false and any keeps iterating.
                    if (isBaseUrl) {
                        interceptor.brazeTracker.track(BrazeWebViewEvent)
                    }
                    false
                }
            }
            if (shouldIntercept) {
                // intercepted calls are answered with an empty JSON object
                val contentType = "application/json"
                val encoding: String = Charsets.UTF_8.name()
                val data = Buffer().writeUtf8("{}").inputStream()
                return WebResourceResponse(
                    contentType,
                    encoding,
                    data,
                )
            }
        }

        val presenter = fragment.presenter
        if (!url.startsWith("zconsent") && !url.startsWith("https://zconsent")) {
            return null
        }
        // The cast to TrackingConsentManager is inside the try block, so a failed cast is caught
        // and logged just like a serialization failure.
        val consentData: String? = try {
            // serialize consent prefs for webview
            presenter.serializer.toJson2(
                WebViewConsents::class.java,
                (presenter.consentManager as TrackingConsentManager).webViewConsents
            )
        } catch (e: Throwable) {
            presenter.watchdog.error("Error serializing consent preferences for webview", e)
            null
        }

        // When serialization fails, the consent request falls back to a normal load. Otherwise it
        // gets a 200 response with the consent JSON.
        return if (consentData != null) {
            val encoding = Charsets.UTF_8.name()
            // The wildcard CORS header lets scripts from any page origin read the consent
            // response.
            val headers = mutableMapOf(
                "Access-Control-Allow-Origin" to "*"
            )
            val data = Buffer().writeUtf8(consentData).inputStream()
            WebResourceResponse(
                "application/json",
                encoding,
                /* statusCode = */ 200,
                "Success",
                /* responseHeaders = */ headers,
                data
            )
        } else {
            null
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        with(fragment.presenter) {
            // Returning true keeps the WebView from loading the URL itself. The decision is left
            // entirely to the presenter, which also receives whether the fragment is embedded.
            return shouldOverrideUrl(fragment.embedded, request.url)
        }
    }
}
