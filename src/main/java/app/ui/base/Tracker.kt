package app.ui.base

import app.consent2.EventDispatcher
import app.customer.sync.ScreenViewEvent
import de.fenrorel.lounge.tracking.ga.ScreenNames

/**
 * The screen tracker that the Hilt bases hand to their screens: one screen view event a call,
 * sent through the app's tracking bus.
 */
class Tracker(private val trackingBus: EventDispatcher) {

    fun trackScreen(screenName: ScreenNames) {
        trackingBus.dispatch(ScreenViewEvent(screenName))
    }
}
