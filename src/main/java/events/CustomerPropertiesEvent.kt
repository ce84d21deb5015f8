package events

import app.consent2.TrackingEvent

/** The customer's properties (plus membership and the like) handed to the trackers. */
data class CustomerPropertiesEvent(val properties: Map<String, Any?>) : TrackingEvent
