package app.consent2

/**
 * An event handed to the trackers through the [EventDispatcher]. Events of the analytics schema
 * name their screen and event; the others leave both null.
 */
interface TrackingEvent {
    fun getScreenName(): TrackingKeyProvider? = null

    fun getEventName(): TrackingValueProvider? = null
}
