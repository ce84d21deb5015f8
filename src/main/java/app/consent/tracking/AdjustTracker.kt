/*
 * Converts app tracking events into Adjust SDK events. addListener dispatches on the event type
 * and looks up a name/token pair in either the event or the screen token map. It adds callback and
 * partner parameters and sends everything through sendEvent. The first time an event is sent while
 * a hashed customer number is known, sendEvent emits one APP_START event ahead of it, and it tags
 * each event with that number. A SharedDefaultHolder event re-arms APP_START. The maps are picked
 * once, from the package name.
 */
package app.consent.tracking

import android.content.Context
import app.consent2.FieldChangeListener
import app.consent2.TrackingEvent
import app.di3.AppForegroundChecker
import app.featureconfig.FeatureConfigService
import app.json4.JsonConverter
import app.config3.SharedDefaultHolder
import app.types.TypeTokens
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import com.adjust.sdk.AdjustEvent
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.featureconfig.TrackingConfig
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.adjust.AdjustEventName
import tracking.adjust.AdjustAddToCartEvent
import tracking.adjust.AdjustDeeplinkOpen
import tracking.adjust.AdjustEvent as AdjustEvent2
import tracking.adjust.AdjustProductDetailsEvent
import tracking.adjust.AdjustRevenueEvent
import tracking.adjust.AdjustScreenView
import tracking.adjust.AdjustTokens
import tracking.adjust.AdjustTrackingAction
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

class AdjustTracker(
    private val customerProfileStorage: CustomerProfileStorageImpl,
    private val context: Context,
    private val featureService: FeatureConfigService,
    private val jsonConverter: JsonConverter,
    private val watchdog: Watchdog,
    marketProvider: AppForegroundChecker,
) : FieldChangeListener {
    /**
     * Stays true until an event is sent while a hashed customer number exists. Events sent before
     * that do not consume it.
     */
    private var appStartPending = true
    /**
     * A package name starting with "prive" selects the prive token sets for both maps. Any other
     * name uses the default sets.
     */
    private val eventTokens =
        if (marketProvider.packageName.startsWith("prive")) AdjustTokens.eventTokensPrive
        else AdjustTokens.eventTokensDefault
    private val screenTokens =
        if (marketProvider.packageName.startsWith("prive")) AdjustTokens.screenTokensPrive
        else AdjustTokens.screenTokensDefault
    /**
     * The List<String> type jsonConverter needs to serialize the SKU list into fb_content_id.
     */
    private val listType = TypeTokens.newParameterizedType(List::class.java, String::class.java)

    /**
     * A null valueToSum leaves out the _valueToSum parameter. Currency, content id and content
     * type are always added.
     */
    private fun addProductParameters(event: AdjustEvent, skus: List<String?>, valueToSum: String?, currency: String) {
        valueToSum?.let { event.addPartnerParameter("_valueToSum", it) }
        event.addPartnerParameter("fb_currency", currency)
        event.addPartnerParameter("fb_content_id", jsonConverter.toJson2(listType, skus))
        event.addPartnerParameter("fb_content_type", "product")
    }

    override fun addListener(event: TrackingEvent) {
        // These events carry only an event name. trackAppEvent logs a warning and drops the event
        // when no token exists for it.
        if (event is AdjustEvent2) {
            trackAppEvent(event.event)
        } else {
            when (event) {
                is AdjustAddToCartEvent -> {
                    // The !! throws if the chosen token map has no CART_ADD entry.
                    val (eventName, eventToken) = eventTokens[AdjustEventName.CART_ADD]!!
                    val adjustEvent = AdjustEvent(eventToken)
                    adjustEvent.addCallbackParameter("trackEvent", eventName)
                    addProductParameters(
                        event = adjustEvent,
                        skus = listOf(event.sku),
                        valueToSum = event.skuPrice,
                        currency = event.currency
                    )
                    sendEvent(adjustEvent)
                }

                is AdjustScreenView -> {
                    val screen = event.screen
                    // An unknown screen logs a warning and returns from addListener, so nothing is
                    // sent.
                    val (eventName, eventToken) = screenTokens[screen] ?: run {
                        watchdog.warning("No Adjust tokens for screen $screen")
                        return
                    }
                    val adjustEvent = AdjustEvent(eventToken)
                    adjustEvent.addCallbackParameter("trackEvent", eventName)
                    sendEvent(adjustEvent)
                    watchdog.log("[Adjust] - Screen: $screen")
                }

                is AdjustProductDetailsEvent -> {
                    // Product details reuse the pdp screen token. The !! throws if that key is
                    // missing.
                    val (eventName, eventToken) = screenTokens["app.screen.pdp"]!!
                    val adjustEvent = AdjustEvent(eventToken)
                    adjustEvent.addCallbackParameter("trackEvent", eventName)

                    addProductParameters(
                        event = adjustEvent,
                        skus = listOf(event.sku),
                        valueToSum = event.skuPrice,
                        currency = event.currency
                    )
                    sendEvent(adjustEvent)
                }

                is AdjustRevenueEvent -> {
                    // getValue throws NoSuchElementException if the checkout-success key is
                    // missing.
                    val (screenName, screenToken) = screenTokens.getValue("app.screen.checkout.success")
                    val orderEvent = createRevenueEvent(
                        event,
                        screenName,
                        screenToken
                    )
                    // Only this event gets the order id through setOrderId. The 14-day event
                    // created below carries it only as transaction_id.
                    orderEvent.setOrderId(event.orderId)
                    sendEvent(orderEvent)
                    watchdog.log("[Adjust] - Revenue Event - Screen: app.screen.checkout.success")

                    // The second revenue event needs a stored profile with a registration date.
                    // Without one, only the checkout event goes out.
                    val profile = customerProfileStorage.getCustomerProfile()
                    val registrationDate = profile?.registrationDate
                    if (registrationDate != null) {
                        val zoneId = ZoneId.systemDefault()
                        // Purchases up to the end of the 14th day after registration count as early purchases
                        val purchaseDeadline = LocalDateTime.ofInstant(
                            Instant.ofEpochMilli(registrationDate),
                            zoneId
                        ).plusDays(14).with(LocalTime.MAX)
                        // Example: registration at 10:00 on day 0 gives a deadline of
                        // 23:59:59.999999999 on day 14, in the device's time zone. A purchase late
                        // on day 14 counts; one on day 15 does not.
                        if (LocalDateTime.now(zoneId).isBefore(purchaseDeadline)) {
                            val eventName = AdjustEventName.PURCHASE_IN_14_DAYS_AFTER_REGISTRATION
                            // getValue throws if the chosen event map has no entry for the 14-day
                            // purchase event.
                            val (name, tokens) = eventTokens.getValue(eventName)
                            val delayedEvent = createRevenueEvent(
                                event,
                                name,
                                tokens
                            )
                            sendEvent(delayedEvent)
                            watchdog.log("[Adjust] - Revenue Event - Event: $eventName")
                        }
                    }
                }

                is AdjustDeeplinkOpen -> {
                    // Deeplinks go straight to Adjust and skip sendEvent. So they never trigger
                    // APP_START and carry no visitorID.
                    Adjust.processDeeplink(
                        AdjustDeeplink(event.uri),
                        context
                    )
                }

                is SharedDefaultHolder -> {
                    // Re-arms APP_START, so the next event sent with a known customer number is
                    // preceded by it again.
                    appStartPending = true
                }
            }
        }
    }

    /**
     * Returns true for any AdjustTrackingAction. All other events give false.
     */
    override fun removeListener(event: TrackingEvent): Boolean = event is AdjustTrackingAction

    /**
     * Both purchase events are built here, so each carries the full partner and product parameters
     * and the revenue amount.
     */
    private fun createRevenueEvent(
        event: AdjustRevenueEvent,
        eventName: String,
        eventToken: String,
    ): AdjustEvent {
        val revenueEvent = AdjustEvent(eventToken)
        revenueEvent.addCallbackParameter("trackEvent", eventName)
        val profile = customerProfileStorage.getCustomerProfile()
        // customer_id is passed as null when no profile is stored.
        revenueEvent.addPartnerParameter("customer_id", profile?.hashedCustomerNumber)
        revenueEvent.addPartnerParameter("transaction_id", event.orderId)
        revenueEvent.addPartnerParameter("STATIC", "app")
        revenueEvent.addPartnerParameter("transactionNet", event.revenueNMV)
        val commissionGroup = featureService.loadFeatureConfig(TrackingConfig).adjustCommissionGroup
        // A missing commission group is sent as an empty string, not left out.
        revenueEvent.addPartnerParameter("commission_group", commissionGroup ?: "")
        addProductParameters(
            event = revenueEvent,
            skus = event.skus,
            valueToSum = event.revenueWithoutShipping,
            currency = event.currency
        )
        // Revenue and product values share the event's one currency.
        revenueEvent.setRevenue(event.revenue, event.currency)
        return revenueEvent
    }

    /**
     * The profile is read on every send, so a customer number that appears after an earlier send
     * is picked up.
     */
    private fun sendEvent(event: AdjustEvent) {
        val profile = customerProfileStorage.getCustomerProfile()
        val hashedCustomerNumber = profile?.hashedCustomerNumber
        // The flag is cleared before calling trackAppEvent. Without this, the nested sendEvent
        // call would emit APP_START again and recurse.
        if (appStartPending && hashedCustomerNumber != null) {
            appStartPending = false
            trackAppEvent(AdjustEventName.APP_START)
        }
        if (hashedCustomerNumber != null) {
            event.addPartnerParameter("visitorID", hashedCustomerNumber)
        }
        Adjust.trackEvent(event)
    }

    private fun trackAppEvent(eventName: AdjustEventName) {
        // A missing token logs a warning and returns without sending.
        val (name, token) = eventTokens[eventName] ?: run {
            watchdog.warning("No Adjust tokens for event $eventName")
            return
        }
        val adjustEvent = AdjustEvent(token)
        adjustEvent.addCallbackParameter("trackEvent", name)
        sendEvent(adjustEvent)
        watchdog.log("[Adjust] - Event: $eventName")
    }
}
