/*
 * Holds an event's screen and event providers, returns them unchanged through the TrackingEvent
 * getters, and leaves each subclass to supply its parameter map.
 */
package app.customer.sync

import app.consent2.TrackingEvent
import app.consent2.TrackingKeyProvider
import app.consent2.TrackingValueProvider

abstract class BaseTrackingEvent(
    private val screenName: TrackingKeyProvider,
    private val eventName: TrackingValueProvider,
) : TrackingEvent {
    override fun getScreenName() = screenName

    override fun getEventName() = eventName

    abstract val parameters: Map<String, Any?>
}
