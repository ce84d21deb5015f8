package app.tracking5

import app.consent2.TrackingEvent

/** Sent on the tracking bus when the last started activity stops (AppLifecycleCallbacks). */
object BackgroundEvent : TrackingEvent
