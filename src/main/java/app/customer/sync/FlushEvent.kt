package app.customer.sync

import app.consent2.TrackingEvent

/**
 * Sent on the tracking bus when the app goes to the background, right after BackgroundEvent: the
 * trackers flush what they queued (FirebaseEventTracker checks for it as UiFlushEvent).
 */
object FlushEvent : TrackingEvent
