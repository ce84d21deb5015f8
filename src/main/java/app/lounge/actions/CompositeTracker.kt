package app.lounge.actions

import app.consent2.TrackingEvent
import app.tracking3.TrackingObserver
import com.google.common.collect.l_2

/**
 * Calls each tracker in order. An exception from one tracker stops the trackers after it.
 */
class CompositeTracker(
    private val trackers: l_2<TrackingObserver>,
) : TrackingObserver {
    override fun track(event: TrackingEvent) = trackers.forEach {
        it.track(event)
    }

    override fun trackTabItems(
        items: Map<String, String>,
        tabId: String,
        extras: Map<String, String>
    ) = trackers.forEach {
        it.trackTabItems(items, tabId, extras)
    }

    override fun flush() = trackers.forEach {
        it.flush()
    }
}
