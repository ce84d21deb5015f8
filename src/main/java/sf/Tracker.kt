package sf

import app.consent2.EventDispatcher

/** The notification permission prompt's tracking: its events go to the app's tracking bus. */
class Tracker(val analytics: EventDispatcher)
