/*
 * Turns checkout page URLs into tracking events on the TrackingBus. Each track method reads query
 * parameters from the page URL and builds nested maps for a GTM screen view. Depending on the
 * step, it also sends an Adjust screen view, or an Adjust revenue event plus an Accengage success
 * event. Failures to parse the URL or to find needed parameters are reported to the Watchdog
 * instead of throwing. The companion's helpers classify a URL (tracking, checkout step, success),
 * so a caller can choose which track method to call.
 */
package de.fenrorel.lounge.tracking.checkout

import android.net.Uri
import de.fenrorel.lounge.catalog.data.model.StockStatus
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.tracking.TrackingBus
import de.fenrorel.lounge.tracking.TrackingDefinitions
import de.fenrorel.lounge.tracking.accengage.AccengageCheckoutSuccessEvent
import de.fenrorel.lounge.tracking.adjust.AdjustRevenueEvent
import de.fenrorel.lounge.tracking.adjust.AdjustScreenView
import de.fenrorel.lounge.tracking.gtm.GtmScreenView
import de.fenrorel.lounge.ui.util.LocaleProvider
import de.fenrorel.lounge.webview.CheckoutStep
import zloungex.censor
import zloungex.ifNull
import zloungex.getQueryParameters
import zloungex.toUri

/**
 * Checkout specific tracking logic lies here.
 *
 */
class CheckoutTracker(
    private val trackingBus: TrackingBus,
    private val localeProvider: LocaleProvider,
    private val watchdog: Watchdog
) {

    /**
     * Tracks a Checkout Page Load.
     */
    fun trackAddressStep(url: String) {
        // The Adjust screen view goes onto the bus before the GTM view, so the two events are
        // posted in this order.
        trackingBus.trackEvent(AdjustScreenView(TrackingDefinitions.ScreenView.Checkout_Address_Step))

        // The base map gets an "ecommerce" entry shaped as checkout.actionField.step = 1.
        val customData = buildCheckoutDataMap(url).apply {
            set("ecommerce", getCheckoutStepMap(CHECKOUT_ADDRESS_STEP))
        }

        val screenView = GtmScreenView(TrackingDefinitions.ScreenView.Checkout_Address_Step, customData)
        trackingBus.trackEvent(screenView)
    }

    /**
     * Tracks a Checkout Confirm Page Load.
     */
    fun trackConfirmStep(url: String) {
        trackingBus.trackEvent(AdjustScreenView(TrackingDefinitions.ScreenView.Checkout_Confirmation_Step))

        // Same shape as the address step, but with step 3.
        val customData = buildCheckoutDataMap(url).apply {
            set("ecommerce", getCheckoutStepMap(CHECKOUT_CONFIRM_STEP))
        }

        val screenView = GtmScreenView(
            TrackingDefinitions.ScreenView.Checkout_Confirmation_Step,
            customData
        )
        trackingBus.trackEvent(screenView)
    }

    /**
     * Tracks a Successful Checkout.
     */
    fun trackCheckoutSuccess(url: String) {
        // Unlike the other steps, no Adjust screen view is sent here. The GTM view is sent even
        // when the URL does not parse; its ecommerce map is then empty.
        val customData = buildCheckoutDataMap(url).apply {
            set("ecommerce", buildCheckoutEcommerceMap(url))
        }

        val screenView = GtmScreenView(TrackingDefinitions.ScreenView.Checkout_Success_Step, customData)
        trackingBus.trackEvent(screenView)

        val uri = url.toUri()
        // If the URL does not parse, the revenue events are skipped and no error is reported.
        if (uri != null) {
            val orderId = uri.getQueryParameter("transactionId")
            // A total that is not numeric, such as "12,50", gives null and takes the error branch
            // below.
            val revenue = uri.getQueryParameter("transactionTotal")?.toDoubleOrNull()
            if (orderId != null && revenue != null) {
                trackingBus.trackEvent(
                    AdjustRevenueEvent(
                        revenue,
                        localeProvider.currencyCode ?: "N/A",
                        orderId
                    )
                )
                trackingBus.trackEvent(AccengageCheckoutSuccessEvent(orderId, revenue))
            } else {
                // Reached when either parameter is missing, so neither the Adjust revenue event
                // nor the Accengage event is sent.
                watchdog.sendError("Couldn't track checkout success")
            }
        }
    }

    /**
     * Always holds client_type "app". generated_url and paymentType are added only when the URL
     * parses and has those query parameters.
     */
    private fun buildCheckoutDataMap(url: String) = HashMap<String, Any>().apply {
        set("client_type", CHECKOUT_CLIENT_TYPE)

        url.toUri()?.let {
            it.getQueryParameter("generatedUrl")?.let {
                set("generated_url", it)
            }
            it.getQueryParameter("paymentUsed")?.let {
                set("paymentType", it)
            }
        }
    }

    private fun buildCheckoutEcommerceMap(url: String): MutableMap<String, Any?> {
        url.toUri().let { urlObj ->
            urlObj.ifNull {
                // Reports the censored URL, so the raw query does not reach the error report.
                watchdog.sendError("Error parsing checkout success tracking URL", mapOf("http.url" to url.censor()))
            }?.let { nonNullUrl ->
                val transactionId = nonNullUrl.getQueryParameter("transactionId")
                val transactionTotal = nonNullUrl.getQueryParameter("transactionTotal")
                val transactionTax = nonNullUrl.getQueryParameter("transactionTax")
                val transactionShipping = nonNullUrl.getQueryParameter("transactionShipping")

                // Values stay as raw query strings, or null when a parameter is absent. For
                // example, "transactionTotal=49.90" is stored as the string "49.90", not a number.
                val purchase = hashMapOf<String, Any?>(
                    "id" to transactionId,
                    "revenue" to transactionTotal,
                    "tax" to transactionTax,
                    "shipping" to transactionShipping
                )

                // Falls back to "N/A" when the locale provides no currency code.
                val currencyCode = localeProvider.currencyCode ?: "N/A"

                nonNullUrl.getQueryParameter("transactionPromoCode")?.let {
                    // The coupon is only set when a promo code parameter exists, so "coupon" is
                    // otherwise absent rather than null.
                    purchase["coupon"] = it
                }

                return hashMapOf(
                    "currencyCode" to currencyCode,
                    "purchase" to hashMapOf<String, Any?>(
                        "actionField" to purchase,
                        "products" to getProducts(nonNullUrl)
                    )
                )
            }
        }
        // Reached when no parsed URI reaches the block above, which yields an empty ecommerce map.
        return HashMap()
    }

    private fun getProducts(uri: Uri): List<Any?> {
        val queryParameters = uri.getQueryParameters()
        // The SKU list decides how many products are built. Note that "".split(";") gives [""], so
        // an empty cartSkus still yields one product.
        val cartSkus = queryParameters["cartSkus"]?.split(";")
        val cartNames = queryParameters["cartNames"]?.split(";")
        // Prices are read from "cartPrice", while the other lists use plural keys.
        val cartPrices = queryParameters["cartPrice"]?.split(";")
        val cartBrands = queryParameters["cartBrands"]?.split(";")
        val cartCategories = queryParameters["cartCategories"]?.split(";")
        val cartColors = queryParameters["cartColors"]?.split(";")
        val cartSizes = queryParameters["cartSizes"]?.split(";")
        val cartGenders = queryParameters["cartGenders"]?.split(";")
        val cartBrandCodes = queryParameters["cartBrandCodes"]?.split(";")
        val cartCampaignIds = queryParameters["cartCampaigns"]?.split(";")
        val cartRecoSessions = queryParameters["cartReco"]?.split(";")

        // One map per SKU index. Shorter lists are padded with "", so cartSkus "A;B" and cartNames
        // "Shirt" give names "Shirt" and "".
        return ArrayList<Any?>(cartSkus?.size ?: 0).apply {
            cartSkus?.indices?.forEach {
                // Quantity is fixed at 1 and dimension57 is always StockStatus.AVAILABLE, whatever
                // the URL says.
                add(
                    hashMapOf<String, Any?>(
                        "name" to it.getValueIfPresent(cartNames),
                        "id" to it.getValueIfPresent(cartSkus),
                        "price" to it.getValueIfPresent(cartPrices),
                        "brand" to it.getValueIfPresent(cartBrands),
                        "category" to it.getValueIfPresent(cartCategories),
                        "variant" to it.getValueIfPresent(cartColors),
                        "quantity" to 1,
                        "dimension1" to it.getValueIfPresent(cartSizes),
                        "dimension2" to it.getValueIfPresent(cartGenders),
                        "dimension3" to it.getValueIfPresent(cartBrandCodes),
                        "dimension4" to it.getValueIfPresent(cartCampaignIds),
                        "dimension5" to it.getValueIfPresent(cartRecoSessions),
                        "dimension57" to StockStatus.AVAILABLE
                    )
                )
            }
        }
    }

    /**
     * Returns "" for a missing list or an out-of-range index. For example,
     * 2.getValueIfPresent(listOf("a", "b")) returns "".
     */
    private fun Int.getValueIfPresent(values: List<String?>?): String {
        return if (values != null) {
            values.getOrNull(this) ?: ""
        } else {
            ""
        }
    }

    /**
     * Builds {"checkout": {"actionField": {"step": step}}} as fresh mutable maps on each call.
     */
    private fun getCheckoutStepMap(step: Int) = HashMap<String, Any?>().also {
        it["checkout"] = hashMapOf<String, Any?>().also { checkoutMap ->
            checkoutMap["actionField"] = hashMapOf<String, Any?>().also { actionFieldMap ->
                actionFieldMap["step"] = step
            }
        }
    }

    /**
     * Static helpers that inspect a URL string without needing a tracker instance.
     */
    companion object {

        /** The value at [index] of a ';'-separated checkout list; "" when the list or the index is missing. */
        fun valueAt(index: Int, values: List<String?>?): String = values?.getOrNull(index) ?: ""

        /**
         * The values sent as checkout.actionField.step for the address and confirm steps.
         */
        private const val CHECKOUT_ADDRESS_STEP = 1
        private const val CHECKOUT_CONFIRM_STEP = 3

        private const val CHECKOUT_CLIENT_TYPE = "app"

        /**
         * Returns whether the given URL is a Checkout's tracking URL.
         */
        fun isTrackingUrl(url: String): Boolean = url.contains("tracking")

        /**
         * Returns whether the given URL is a Checkout step URL.
         */
        fun isCheckout(url: String): Boolean = url.contains("step-name")

        /**
         * Returns to which step of Checkout this URL leads.
         */
        fun getCheckoutStep(url: String): CheckoutStep? {
            // Null when the URL does not parse or has no step-name parameter. Otherwise the value
            // is mapped by CheckoutStep.fromString.
            return url.toUri()?.getQueryParameter("step-name")?.let {
                CheckoutStep.Companion.fromString(it)
            }
        }

        /**
         * Returns whether the given URL is a Checkout success URL.
         */
        fun isCheckoutSuccess(url: String): Boolean {
            // A plain substring check, done without parsing, so "…?step-name=success" returns true
            // at once.
            if (url.contains("step-name=success")) {
                return true
            }

            // Otherwise true only when the generatedUrl parameter contains "success". It is false
            // when the URL does not parse or lacks that parameter.
            url.toUri()?.getQueryParameter("generatedUrl")?.let {
                return it.contains("success")
            }
            return false
        }
    }
}
