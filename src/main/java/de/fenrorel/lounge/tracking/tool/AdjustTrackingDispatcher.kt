/*
 * Sends Adjust tracking events from the app's tracking bus to the Adjust SDK, using the Lounge or
 * Prive token tables chosen at construction. trackEvent(TrackingEvent) dispatches by subtype:
 * plain events and screen views are looked up in the tables, revenue events reuse the checkout
 * success screen token with order data, deeplink opens go to Adjust.appWillOpenUrl, and an app
 * start only resets the session flag. All outgoing events pass through trackAdjustEvent, which
 * adds the customer hash as visitorID and, on the first event of a UI session for a known
 * customer, sends App_Start first.
 */
package de.fenrorel.lounge.tracking.tool

import android.support.v4.util.Pair

import com.adjust.sdk.Adjust

import de.fenrorel.lounge.AppInfoProvider
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event
import de.fenrorel.lounge.tracking.TrackingDefinitions.ScreenView
import de.fenrorel.lounge.tracking.TrackingDispatcher
import de.fenrorel.lounge.tracking.TrackingEvent
import de.fenrorel.lounge.tracking.adjust.AdjustAppStartEvent
import de.fenrorel.lounge.tracking.adjust.AdjustDeeplinkOpen
import de.fenrorel.lounge.tracking.adjust.AdjustEvent
import de.fenrorel.lounge.tracking.adjust.AdjustRevenueEvent
import de.fenrorel.lounge.tracking.adjust.AdjustScreenView
import de.fenrorel.lounge.tracking.adjust.AdjustTrackingEvent

import java.util.HashMap

import timber.log.Timber

class AdjustTrackingDispatcher(
        private val appPreferences: AppPreferences,
        appInfoProvider: AppInfoProvider) : TrackingDispatcher {
    /**
     * True until the first event of a session is sent for a known customer; reset by
     * AdjustAppStartEvent.
     */
    private var isNewUiSession = true
    private val eventNames: HashMap<Event, Pair<String, String>> = if (appInfoProvider.isPrive) AdjustDefinitions.PRIVE_EVENT_NAMES_TOKENS else AdjustDefinitions.LOUNGE_EVENT_NAMES_TOKENS
    private val screenNames: HashMap<ScreenView, Pair<String, String>> = if (appInfoProvider.isPrive) AdjustDefinitions.PRIVE_SCREEN_NAMES_TOKENS else AdjustDefinitions.LOUNGE_SCREEN_NAMES_TOKENS

    /**
     * Only subclasses of AdjustTrackingEvent are accepted; every other event type is refused here.
     */
    override fun accepts(event: TrackingEvent) = event is AdjustTrackingEvent

    override fun trackEvent(event: TrackingEvent) {
        when (event) {
            is AdjustEvent -> trackEvent(event.event)
            is AdjustScreenView -> trackScreenView(event.screen)
            is AdjustRevenueEvent -> trackCheckoutSuccessEvent(event.revenue, event.currency, event.orderId)
            is AdjustDeeplinkOpen -> Adjust.appWillOpenUrl(event.uri)
            is AdjustAppStartEvent -> isNewUiSession = true
        }
    }

    fun trackScreenView(screenView: ScreenView) {
        val eventTokens = screenNames[screenView]

        if (eventTokens == null) {
            Timber.tag("Tracking").d("No Adjust tokens for screen %s", screenView)
            return
        }

        val adjustEvent = com.adjust.sdk.AdjustEvent(eventTokens.second)
        adjustEvent.addCallbackParameter("trackEvent", eventTokens.first)
        trackAdjustEvent(adjustEvent)
        Timber.tag("Tracking").d("[Adjust] - Screen: %s", screenView)
    }

    private fun trackCheckoutSuccessEvent(revenue: Double, currency: String, orderId: String) {
        // Both screen tables contain Checkout_Success_Step, so the assertion holds; a revenue
        // event is tracked under that screen's token rather than an event token.
        val checkoutSuccessEventTokens = screenNames[ScreenView.Checkout_Success_Step]!!
        val adjustEvent = com.adjust.sdk.AdjustEvent(checkoutSuccessEventTokens.second)

        adjustEvent.addCallbackParameter("trackEvent", checkoutSuccessEventTokens.first)
        adjustEvent.addPartnerParameter("customer_id", appPreferences.customerHash)
        adjustEvent.addPartnerParameter("transaction_id", orderId)
        adjustEvent.addPartnerParameter("STATIC", "app")
        adjustEvent.setRevenue(revenue, currency)
        adjustEvent.setOrderId(orderId)
        trackAdjustEvent(adjustEvent)
        Timber.tag("Tracking").d("[Adjust] - Revenue Event - Screen: %s", ScreenView.Checkout_Success_Step)
    }

    fun trackEvent(event: Event) {
        val eventTokens = eventNames[event]

        if (eventTokens == null) {
            Timber.tag("Tracking").d("No Adjust tokens for event %s", event)
            return
        }

        val adjustEvent = com.adjust.sdk.AdjustEvent(eventTokens.second)
        adjustEvent.addCallbackParameter("trackEvent", eventTokens.first)
        trackAdjustEvent(adjustEvent)
        Timber.tag("Tracking").d("[Adjust] - Event: %s", event)
    }

    private fun trackAdjustEvent(adjustEvent: com.adjust.sdk.AdjustEvent) {
        // The first event of a UI session of a known customer is preceded by an App_Start event
        if (isNewUiSession && appPreferences.customerHash != null) {
            // The flag is cleared before the nested call, since trackEvent(App_Start) comes back
            // through this method and would otherwise recurse without end. Example: the first
            // Catalog view of a session for a logged-in customer sends App_Start, then the Catalog
            // event; the next view sends only its own event.
            isNewUiSession = false
            trackEvent(Event.App_Start)
        }

        if (appPreferences.customerHash != null) {
            adjustEvent.addPartnerParameter("visitorID", appPreferences.customerHash)
        }

        Adjust.trackEvent(adjustEvent)
    }
}
