/*
 * Fans each tracking call out to every observer in the held collection, in its iteration order, so
 * several trackers act as one observer.
 */
package app.lounge.actions

import app.consent2.TrackingEvent
import app.tracking3.TrackingObserver
import com.google.common.collect.l_2

class CompositeTracker(
    private val trackers: l_2<TrackingObserver>,
) : TrackingObserver {
    override fun track(event: TrackingEvent) = trackers.forEach {
        it.track(event)
    }

    override fun trackTabItems(
        tabId: String,
        items: Map<Int, Any?>,
        extras: Map<String, Any?>
    ) = trackers.forEach {
        it.trackTabItems(tabId, items, extras)
    }

    /**
     * Each call reaches the trackers in turn, and an exception from one stops the ones after it.
     */
    override fun flush() = trackers.forEach {
        it.flush()
    }
}
