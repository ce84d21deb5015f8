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

// Set aside from MultiCallback.kt. Only one construction exists, MultiCallback(0, adjust) in
// LoungeApp, handed to Adjust as its OnAttributionChangedListener; it is used as no other of the
// class's former supertypes (the class line was
// `class MultiCallback(val type: Int, val target: Any) : Consumer<Any?>, BiFunction<Any?, Any?, Any?>, Function<Any?, Any?>, Action, OnAttributionChangedListener, R1.q_2, Predicate<Any?> {`),
// so their overrides wait here, out of the build; each returns once a caller builds its role.
@Suppress("UNCHECKED_CAST")
abstract class MultiCallbackPending(val type: Int, val target: Any) {

    /**
     * Every type, listed or not, calls target as a one-argument function, so a target of any other
     * shape throws ClassCastException.
     */
    fun accept(p1: Any?) {
        when (type) {
            1 -> (target as (Any?) -> Any?)(p1)
            24 -> (target as (Any?) -> Any?)(p1)
            25 -> (target as (Any?) -> Any?)(p1)
            26 -> (target as (Any?) -> Any?)(p1)
            else -> (target as (Any?) -> Any?)(p1)
        }
    }

    fun apply(p1: Any?, p2: Any?): Any? {
        if (type == 2) {
            return (target as (Any?, Any?) -> Any?).invoke(p1, p2)
        }
        // Type 2 and every other type call target the same way.
        return (target as (Any?, Any?) -> Any?).invoke(p1, p2)
    }

    /**
     * Returns true even when no dismiss callback is set.
     */
    fun b(view: View): Boolean {
        val dismissCallback = (target as InAppMessageBannerView).dismissCallback
        if (dismissCallback != null) {
            dismissCallback.invoke()
        }
        return true
    }

    fun run() {
        val database = (target as RoomDatabaseProvider).lazyDatabase.value
        a2.H(database.delegate, IndexedCallback(23))
    }

    fun test(p1: Any?): Boolean {
        return (target as (Any?) -> Boolean).invoke(p1)
    }

    fun apply(p1: Any?): Any? {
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
