package tracking

import app.consent2.FieldChangeListener
import app.consent2.TrackingEvent

/**
 * A tracker under the names that its implementers use; the EventDispatcher reaches it as a
 * FieldChangeListener, which asks isEnabled first and then hands the event to track.
 */
interface EventTracker : FieldChangeListener {
    fun isEnabled(event: TrackingEvent): Boolean

    fun track(event: TrackingEvent)

    override fun removeListener(trackingEvent: TrackingEvent): Boolean = isEnabled(trackingEvent)

    override fun addListener(trackingEvent: TrackingEvent) = track(trackingEvent)
}
