package screenevents

import app.consent2.TrackingEvent
import de.fenrorel.lounge.tracking.ga.ScreenNames

/** A screen of the plus sign-up flow was left, in the tracking session [sessionId]. */
data class ScreenExitEvent(val screen: ScreenNames, val sessionId: String?) : TrackingEvent

/** A plus sign-up began on [screen], or (no screen) a payment was given up, in the tracking session [sessionId]. */
data class SignUpEvent(val screen: ScreenNames?, val sessionId: String?) : TrackingEvent {
    constructor(sessionId: String?) : this(null, sessionId)
}
