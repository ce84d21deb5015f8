package signontracking

import app.consent2.EventDispatcher

/** The sign-on screen's tracking: the app's tracking bus, taken on first use. */
class SignOnTracker(val eventTracking: Lazy<EventDispatcher>)
