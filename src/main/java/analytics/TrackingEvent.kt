package analytics

/** A screen's tracked event: its GTM label, the screen's tracking name and the screen's properties. */
data class TrackingEvent(val event: String, val screen: String, val properties: Map<String, Any?>) :
    app.consent2.TrackingEvent
