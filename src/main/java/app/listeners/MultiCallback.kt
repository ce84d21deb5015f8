package app.listeners

import android.view.View
import app.attribution.AttributionListener
import app.consent.tracking.AdjustConsentManager
import app.recent.RecentArticlesSubscriber as RoomDatabaseProvider
import app.inappmessage.InAppMessageBannerView
import app.lambdas.IndexedCallback
import app.logging.WatchdogLogging
import app.mapping.AttributionMapper
import app.tracking.adjust.AdjustTrackingEvent
import app.tracking.events.TrackingEvent
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import com.google.android.gms.internal.measurement.a2
import de.fenrorel.lounge.tracking.adjust.AdjustEventName

// Dispatches each callback to the wrapped target selected by type.
@Suppress("UNCHECKED_CAST")
class MultiCallback(val type: Int, val target: Any) : ki.d_2<Any?>, ki.b_2<Any?, Any?, Any?>, ki.e_2<Any?, Any?>, ki.a_2, OnAttributionChangedListener, R1.q_2, ki.f_2<Any?> {
    /**
     * Every type, listed or not, calls target as a one-argument function, so a target of any other
     * shape throws ClassCastException.
     */
    override fun accept(p1: Any?) {
        when (type) {
            1 -> (target as (Any?) -> Any?)(p1)
            24 -> (target as (Any?) -> Any?)(p1)
            25 -> (target as (Any?) -> Any?)(p1)
            26 -> (target as (Any?) -> Any?)(p1)
            else -> (target as (Any?) -> Any?)(p1)
        }
    }

    override fun apply(p1: Any?, p2: Any?): Any? {
        if (type == 2) {
            return (target as (Any?, Any?) -> Any?).invoke(p1, p2)
        }
        // Type 2 and every other type call target the same way.
        return (target as (Any?, Any?) -> Any?).invoke(p1, p2)
    }

    /**
     * Returns true even when no dismiss callback is set.
     */
    override fun b(view: View): Boolean {
        val dismissCallback = (target as InAppMessageBannerView).dismissCallback
        if (dismissCallback != null) {
            dismissCallback.invoke()
        }
        return true
    }

    override fun onAttributionChanged(attribution: AdjustAttribution) {
        val reattributionTracker = (target as AdjustConsentManager).reattributionTracker
        val attributionGate = reattributionTracker.attributionGate
        val adjustSession = attributionGate.adjustSession
        val adjust = adjustSession.adjust
        val readHandler = adjustSession.readHandler
        // The current attribution is requested again through readHandler before the change is
        // compared with the stored one.
        adjust.getAttribution(AttributionListener(readHandler))
        val message = "Adjust attribution change: " + AttributionMapper.toAttribution(attribution)
        val watchdog = reattributionTracker.watchdog
        watchdog.log(message)
        val mappedAttribution = AttributionMapper.toAttribution(attribution)
        val preferences = reattributionTracker.preferences
        // An attribution equal to the stored one is logged as an error and stops here, before
        // storage, events or the gate are touched, so the saved-at time keeps the last real
        // change.
        if (preferences.getObject("pref_adjust_attribution") == mappedAttribution) {
            val error = IllegalStateException("Ignoring Adjust attribution change because it didn't change")
            val value = mappedAttribution.toString()
            watchdog.error(error, mapOf("attribution" to value))
            return
        }
        val storage = preferences.storage
        storage.putObject("pref_adjust_attribution", mappedAttribution)
        storage.putLong(System.currentTimeMillis(), "pref_adjust_attribution_saved_at")
        // A true result is only reported; the ready log and swapPending(false) below still run.
        if (attributionGate.swapPending(true)) {
            WatchdogLogging.report("attribution", mappedAttribution.toString(), watchdog, "Adjust attribution changed, but ignored")
        }
        attributionGate.watchdog.log("Adjust attribution ready")
        attributionGate.swapPending(false)
        // The attribution is already stored above whatever its campaign; only the tracking events
        // depend on it.
        if (attribution.campaign != null) {
            val event = TrackingEvent(
                "onboarding_reattribution_open|onboarding|initial|Event - Initial Opening and Reattribution",
                reattributionTracker.initialOpeningLabel,
                null
            )
            val eventTracker = reattributionTracker.eventTracker
            eventTracker.track(event)
            eventTracker.track(AdjustTrackingEvent(AdjustEventName.APP_START_REATTRIBUTION))
            // Later reattribution events carry "N/A" instead of the initial opening label.
            reattributionTracker.initialOpeningLabel = "N/A"
            return
        }
        watchdog.log("attribution: " + mappedAttribution)
        watchdog.error(IllegalArgumentException("Received Adjust attribution with no campaign"))
    }

    override fun run() {
        val database = (target as RoomDatabaseProvider).lazyDatabase.value
        a2.H(database.delegate, IndexedCallback(23))
    }

    override fun test(p1: Any?): Boolean {
        return (target as (Any?) -> Boolean).invoke(p1)
    }

    override fun apply(p1: Any?): Any? {
        return when (type) {
            3 -> (target as (Any?) -> Any?).invoke(p1)
            4 -> (target as (Any?) -> Any?).invoke(p1)
            5 -> (target as (Any?) -> Any?).invoke(p1)
            6 -> (target as (Any?) -> Any?).invoke(p1)
            7 -> (target as (Any?) -> Any?).invoke(p1)
            // Errors are replaced by the wrapped fallback list.
            8 -> target as List<*>
            9 -> (target as (Any?) -> Any?).invoke(p1)
            10 -> (target as (Any?) -> Any?).invoke(p1)
            12 -> (target as (Any?) -> Any?).invoke(p1)
            13 -> (target as (Any?) -> Any?).invoke(p1)
            // The target's result is dropped and Unit is returned.
            14 -> {
                (target as (Any?) -> Any?).invoke(p1)
                Unit
            }
            15 -> (target as (Any?) -> Any?).invoke(p1)
            16 -> (target as (Any?) -> Any?).invoke(p1)
            18 -> (target as (Any?) -> Any?).invoke(p1)
            19 -> (target as (Any?) -> Any?).invoke(p1)
            20 -> (target as (Any?) -> Any?).invoke(p1)
            22 -> (target as (Any?) -> Any?).invoke(p1)
            else -> (target as (Any?) -> Any?).invoke(p1)
        }
    }
}
