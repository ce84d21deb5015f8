/*
 * Fans one event out to every dispatcher whose accepts returns true, in the set's iteration order,
 * logging each hand-off and writing a debug line when no dispatcher accepted it.
 */
package de.fenrorel.lounge.tracking

import timber.log.Timber

class TrackingBus(private val dispatchers: Set<TrackingDispatcher>) {

    fun trackEvent(event: TrackingEvent) {
        // Set by any accepting dispatcher and read only to decide on the fallback log.
        var trackedAtLeastOnce = false
        dispatchers.forEach { dispatcher ->
            if (dispatcher.accepts(event)) {
                Timber.tag("Tracking")
                    .d("[Bus] Dispatching $event to ${dispatcher.javaClass.simpleName}")
                dispatcher.trackEvent(event)
                trackedAtLeastOnce = true
            }
        }
        if (!trackedAtLeastOnce) Timber.tag("Tracking")
            .d("[Bus] No dispatcher to handle event of type: ${event::class.java.simpleName}")
    }
}
