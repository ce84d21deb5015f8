package analytics

import app.consent2.TrackingEvent

/** A screen shown, with the screen's tracking name and properties. */
data class ScreenTrackingEvent(val screen: String, val properties: MutableMap<String, Any?>) : TrackingEvent
