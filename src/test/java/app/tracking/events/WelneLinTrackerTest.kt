/*
 * Sends one screen view through the tracker, built on an event dispatcher with two stub listeners,
 * and checks that each stub receives only the event type its filter accepts. Each stub answers
 * removeListener with its filter and records whatever addListener hands it, and the test waits on
 * the single scheduler before reading those records.
 */
package app.tracking.events

import app.consent2.EventDispatcher
import app.consent2.FieldChangeListener
import app.consent2.TrackingEvent
import app.tracking5.GtmEvent
import app.tracking5.GtmScreenView
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import tracking.adjust.AdjustScreenView
import tracking.adjust.AdjustTrackingAction

class WelneLinTrackerTest {
    /** A tracker that takes the events [takes] accepts, as the app's trackers do by type. */
    private class Tracker(private val takes: (TrackingEvent) -> Boolean) : FieldChangeListener {
        /**
         * Copy-on-write, since it is filled on the thread that delivers events and read on the
         * test thread.
         */
        val events = CopyOnWriteArrayList<TrackingEvent>()
        override fun addListener(trackingEvent: TrackingEvent) {
            events += trackingEvent
        }
        override fun removeListener(trackingEvent: TrackingEvent) = takes(trackingEvent)
    }

    @Test
    fun aScreenViewReachesEachTrackerThatTakesIt() {
        val adjust = Tracker { it is AdjustTrackingAction }
        val gtm = Tracker { it is GtmEvent }
        val watchdog = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Watchdog::class.java)) { _, _, _ -> null } as Watchdog

        WelneLinTracker(EventDispatcher(setOf(adjust, gtm), watchdog)).sendTrackingEvents("app.screen.home")
        // The bus delivers on the single scheduler; a task queued after the events runs after them.
        Completable.complete().subscribeOn(Schedulers.single()).blockingAwait()

        // Each list equals a single event of its own type for the screen name, so neither stub got
        // the other's type or a duplicate.
        assertEquals(listOf(AdjustScreenView("app.screen.home")), adjust.events)
        assertEquals(listOf(GtmScreenView("app.screen.home")), gtm.events)
    }
}
