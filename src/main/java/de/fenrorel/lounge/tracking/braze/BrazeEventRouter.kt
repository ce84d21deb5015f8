/*
 * Forwards tracking events to the Braze SDK and turns each BrazeEvent subtype into a
 * user-attribute change, a custom event or a purchase log. onEvent gates delivery. Events tagged
 * with BrazeEventTag wait in a synchronized queue until a profile update has synced the Braze
 * user, and other events pass only while the authentication store holds tokens. routeEvent does
 * the per-type work, and a profile update first consumes any consent that BrazeInitializer still
 * holds. onUserReset and updateUser clear the shared userSynced flag.
 */
package de.fenrorel.lounge.tracking.braze

import android.content.Context
import app.consent2.TrackingEvent
import app.tracking2.BrazeEventHandler
import app.tracking2.BrazeSdk
import com.braze.Braze
import com.braze.enums.Gender
import com.braze.enums.NotificationSubscriptionType
import com.braze.models.outgoing.BrazeProperties
import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.TrackingCustomerProfile.TrackingGender
import java.math.BigDecimal
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

internal class BrazeEventRouter(
    val context: Context,
    private val brazeSdk: BrazeSdk,
    private val watchdog: Watchdog,
    private val authStorage: AuthenticationDataSource
) : BrazeEventHandler {

    /**
     * Set only by a profile update that runs while Braze is enabled. While it is false, tagged
     * events are queued instead of routed.
     */
    internal val userSynced = AtomicBoolean(false)
    /**
     * Tagged events that were held back. They are flushed in arrival order, ahead of the event
     * that finds the user synced.
     */
    private val queuedEvents: MutableList<BrazeEvent> =
        Collections.synchronizedList(arrayListOf<BrazeEvent>())

    override suspend fun onUserReset() {
        userSynced.set(false)
    }

    /**
     * The customer's profile is being reloaded (ProfileController): the next profile update syncs
     * the Braze user again.
     */
    fun updateUser() {
        userSynced.set(false)
    }

    override fun handles(event: TrackingEvent): Boolean {
        return event is BrazeEvent
    }

    override fun onEvent(event: TrackingEvent) {
        // Events that arrive before initialization are dropped, not queued for later.
        if ((brazeSdk as BrazeInitializer).settings.initialized) {
            // An event that is not a BrazeEvent throws ClassCastException at the cast below, so
            // only events accepted by handles should reach here.
            when {
                // Tagged events wait until the user has been synced
                (event as BrazeEvent) is BrazeEventTag && !userSynced.get() -> {
                    queuedEvents.add(event)
                }

                // Untagged events, and tagged ones after sync, need tokens. Without tokens they
                // fall through the when and are lost.
                authStorage.hasTokens() -> {
                    if (userSynced.get()) {
                        // Holding the list's own lock keeps concurrent add calls out while the
                        // flush iterates and clears, which synchronizedList requires for
                        // iteration.
                        synchronized(queuedEvents) {
                            if (queuedEvents.isNotEmpty()) {
                                watchdog.log("Flushing ${queuedEvents.size} Braze events")
                                for (it in queuedEvents) {
                                    routeEvent(it)
                                }
                                queuedEvents.clear()
                            }
                        }
                    }
                    // Example: tagged event A is queued. An untagged profile update then syncs the
                    // user but flushes nothing, because the flag was still false when it arrived.
                    // The next event B flushes A, and then B is routed.
                    routeEvent(event)
                }
            }
        }
    }

    private fun routeEvent(brazeEvent: BrazeEvent) {
        when (brazeEvent) {
            is UpdateBrazeProfileEvent -> {
                val profile = brazeEvent.profile
                val initializer = brazeSdk as BrazeInitializer
                // Apply the last requested consent, if any, before syncing the user
                initializer.pendingConsent?.let { initializer.applyConsent(it) }
                // This must come after applyConsent, because applyConsent stores its argument in
                // pendingConsent again.
                initializer.pendingConsent = null
                // compareAndSet(false, enabled) succeeds whenever the flag is false. With Braze
                // enabled, the flag flips to true and later profile events skip this block until a
                // reset. With Braze disabled, the block still runs but the flag stays false, so
                // tagged events keep queuing.
                if (userSynced.compareAndSet(false, initializer.settings.enabled)) {
                    Braze.getInstance(context).changeUser(profile.id)
                    // If currentUser is null, no attributes are written, yet userSynced has
                    // already been set.
                    Braze.getInstance(context).currentUser?.apply {
                        setFirstName(profile.firstName)
                        setGender(
                            when (profile.gender) {
                                TrackingGender.MALE -> Gender.MALE
                                TrackingGender.FEMALE -> Gender.FEMALE
                                else -> Gender.UNKNOWN
                            }
                        )
                        setCountry(profile.country)
                        setLanguage(profile.language)
                        setCustomUserAttribute("consent_id", profile.consentId)
                        setCustomUserAttribute("country_id", profile.appDomainId)
                        // Optional attributes are skipped when null instead of being sent.
                        profile.salesChannel?.let { setCustomUserAttribute("sales_channel", it) }
                        profile.loungeLocale?.let { setCustomUserAttribute("lounge_locale", it) }
                        profile.monitoringId?.let { setCustomUserAttribute("device_flow_id", it) }
                    }
                }
            }
            is UpdateBrazeNotificationPreferences -> {
                Braze.getInstance(context).currentUser?.apply {
                    setPushNotificationSubscriptionType(
                        if (brazeEvent.optedIn) {
                            NotificationSubscriptionType.OPTED_IN
                        } else {
                            NotificationSubscriptionType.UNSUBSCRIBED
                        }
                    )
                }
            }
            is BrazeCampaignViewedEvent -> {
                val properties = BrazeProperties().apply {
                    addProperty("campaign_id", brazeEvent.campaignId)
                }
                Braze.getInstance(context).logCustomEvent("catalog_view", properties)
            }
            is BrazeSignOutEvent -> {
                Braze.getInstance(context).logCustomEvent("go_to_checkout")
            }
            is BrazeCheckoutSuccessEvent -> {
                brazeEvent.purchase.run {
                    val properties = BrazeProperties().apply {
                        addProperty("order_id", orderId)
                    }
                    products.forEach {
                        // Null or blank ids are skipped with a warning. For example, ids "a", "  "
                        // and null log one purchase and two warnings. A price that is null or not
                        // parsable, such as "9,99", is logged as 0.
                        it.id?.takeIf { !it.isBlank() }?.let { id ->
                            Braze.getInstance(context).logPurchase(
                                productId = id,
                                currencyCode = currency,
                                price = it.price?.toBigDecimalOrNull() ?: BigDecimal(0),
                                quantity = it.quantity,
                                properties = properties
                            )
                        } ?: run {
                            watchdog.warning("Failed to log Braze in-app purchase. Null item id for order: $orderId")
                        }
                    }
                }
            }
            is BrazeFlushEvent -> {
                Braze.getInstance(context).logCustomEvent("nwl_sign_up")
            }
            is BrazeSubscriptionEvent -> {
                Braze.getInstance(context).logCustomEvent("consent_banner_view")
            }
            is BrazeConsentBannerSelectionEvent -> {
                val properties = BrazeProperties().apply {
                    addProperty("selection_value", brazeEvent.optedInCategories)
                }
                Braze.getInstance(context)
                    .logCustomEvent("consent_banner_selection", properties)
            }
            is NotifyMeClickEvent -> {
                val properties = BrazeProperties().apply {
                    addProperty("campaign_id", brazeEvent.campaignId)
                    addProperty("campaign_date", brazeEvent.campaignDate)
                }
                Braze.getInstance(context).logCustomEvent("notify_me_clicked", properties)
            }
            is BrazeSolnoMexViewEvent -> {
                Braze.getInstance(context).logCustomEvent("solnomex_view")
            }
        }
    }

}
