package app.tracking2

import app.consent2.FieldChangeListener
import app.consent2.TrackingEvent

/**
 * The Braze tracker under the names that BrazeEventRouter uses; the EventDispatcher reaches it as
 * a FieldChangeListener, which asks handles first and then hands the event to onEvent.
 */
interface BrazeEventHandler : FieldChangeListener {
    suspend fun onUserReset()

    fun handles(event: TrackingEvent): Boolean

    fun onEvent(event: TrackingEvent)

    override fun removeListener(trackingEvent: TrackingEvent): Boolean = handles(trackingEvent)

    override fun addListener(trackingEvent: TrackingEvent) = onEvent(trackingEvent)
}
