package app.consent2

import de.fenrorel.lounge.tracing.watchdog.Watchdog
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class EventDispatcher(
        val dispatchers: Set<FieldChangeListener>,
        val watchdog: Watchdog
) {
    /**
     * Hands the event, on the shared single scheduler, to each tracker that takes it
     * (removeListener), through addListener; a failure goes to the watchdog. Nothing is returned
     * to the caller.
     */
    fun dispatch(event: TrackingEvent) {
        Completable.fromAction { dispatchers.filter { it.removeListener(event) }.forEach { it.addListener(event) } }
            .subscribeOn(Schedulers.single())
            .subscribe({}, { watchdog.error("Tracking $event failed", it) })
    }

    /** dispatch under the other name that its callers use. */
    fun track(event: TrackingEvent) = dispatch(event)

    /** dispatch under the name that the new deals screen's analytics call it by. */
    fun trackScreenView(event: TrackingEvent) = dispatch(event)

    /** dispatch under the name that the plus pages post their events by. */
    fun post(event: TrackingEvent) = dispatch(event)
}
