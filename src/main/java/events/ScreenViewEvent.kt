package events

import de.fenrorel.lounge.tracking.TrackingEvent
import de.fenrorel.lounge.tracking.ga.ScreenNames

/** A screen view of one of the app's named screens. */
data class ScreenViewEvent(val screenName: ScreenNames) : TrackingEvent()

/** Asks the trackers to send what they hold. */
object TrackingFlushEvent : TrackingEvent()
