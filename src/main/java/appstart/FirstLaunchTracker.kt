package appstart

import app.consent2.EventDispatcher
import app.widget.TrackingPreferences

/**
 * What an activity needs to send the first-open event once per install: the dispatcher it goes
 * through and the tracking preferences that remember it was sent ("pref_first_launch").
 */
class FirstLaunchTracker(
    val eventTracker: EventDispatcher,
    val trackingStorage: TrackingPreferences,
)
