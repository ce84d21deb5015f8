package app.tracking3

/**
 * The trackers of this package take the app's tracking events under this name.
 */
typealias AppModule = app.consent2.TrackingEvent
