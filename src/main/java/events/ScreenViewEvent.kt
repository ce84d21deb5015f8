package events

/** The app's screen view (app.customer.sync), under the name that the plus pages use. */
typealias ScreenViewEvent = app.customer.sync.ScreenViewEvent

/** The trackers' flush (app.customer.sync.FlushEvent), under the name that the plus pages use. */
typealias TrackingFlushEvent = app.customer.sync.FlushEvent
