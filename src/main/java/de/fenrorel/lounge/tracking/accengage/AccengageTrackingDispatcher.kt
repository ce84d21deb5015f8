/*
 * Translates Accengage tracking events into A4S SDK calls. The bus routes only AccengageEvent
 * subtypes here, as decided by accepts. trackEvent drops all of them while the Accengage wrapper
 * reports that it is uninitialized, and otherwise switches on the concrete type. Cart and purchase
 * events also need a currency code from the locale provider and are skipped silently when there is
 * none.
 */
package de.fenrorel.lounge.tracking.accengage

import android.content.Context
import android.os.Bundle

import com.ad4screen.sdk.A4S
import com.ad4screen.sdk.analytics.Cart
import com.ad4screen.sdk.analytics.Item
import com.ad4screen.sdk.analytics.Lead
import com.ad4screen.sdk.analytics.Purchase

import de.fenrorel.lounge.tracking.TrackingDispatcher
import de.fenrorel.lounge.tracking.TrackingEvent
import de.fenrorel.lounge.ui.util.LocaleProvider

import timber.log.Timber

class AccengageTrackingDispatcher(
    private val accengage: Accengage,
    private val context: Context,
    private val localeProvider: LocaleProvider
) : TrackingDispatcher {
    /**
     * Resolved on first use, which only happens after the initialization check has passed.
     */
    private val a4s: A4S by lazy { A4S.get(context) }

    override fun trackEvent(event: TrackingEvent) {
        // Events that arrive before initialization are discarded, not queued.
        if (!accengage.isInitialized()) return

        when (event) {
            is AccengageAttributesEvent -> setAttributes(event.attributes)
            is AccengageAddToCartEvent -> {
                with(event) { trackAddToCart(name, sku, price) }
            }
            is AccengagePdpViewEvent -> {
                with(event) { trackPdpView(name, sku) }
            }
            is AccengageCheckoutSuccessEvent -> {
                with(event) { trackCheckoutSuccess(orderId, totalPrice) }
            }
            is AccengageCampaignViewedEvent -> a4s.trackEvent(CAMPAIGN_VIEWED_EVENT_CODE, event.campaignId)
        }
    }

    private fun trackAddToCart(name: String, sku: String, price: Int) {
        localeProvider.currencyCode?.let {
            // Price arrives in hundredths, so 1999 becomes 19.99, sent as a single-quantity item
            // in a cart whose id is "cart".
            a4s.trackAddToCart(
                Cart(
                    "cart",
                    Item(sku, name, "", it, price.toDouble() / 100.0, 1)
                )
            )
        }
    }

    private fun trackPdpView(name: String, sku: String) {
        a4s.trackLead(Lead(name, sku))
    }

    private fun trackCheckoutSuccess(orderId: String, totalPrice: Double) {
        // Unlike add-to-cart, totalPrice is passed on without any scaling.
        localeProvider.currencyCode?.let { currencyCode ->
            a4s.trackPurchase(Purchase(orderId, currencyCode, totalPrice))
        }
    }

    private fun setAttributes(bundle: Bundle) {
        a4s.updateDeviceInfo(bundle)
        Timber.tag("Tracking").d("[Accengage] - Attributes - Bundle: %s", bundle)
    }

    override fun accepts(event: TrackingEvent): Boolean = event is AccengageEvent

    companion object {
        const val CAMPAIGN_VIEWED_EVENT_CODE = 1010L
    }
}
