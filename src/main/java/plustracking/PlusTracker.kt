package plustracking

import app.consent2.EventDispatcher
import app.tracking5.GtmBundleEvent
import session.SessionTracker

/** The plus pages' tracking: screen and page views go on the app's tracking [bus]. */
class PlusTracker(val bus: EventDispatcher, private val sessionTracker: SessionTracker? = null) {

    fun screenProperties(isPlusMember: Boolean): Map<String, Any?> = mapOf("plus_member" to isPlusMember)

    fun trackPageView(label: String) = bus.track(GtmBundleEvent(label, "app.screen.account.plus", null))

    /** The tracking session that the sign-up flow's events belong to; none where no session tracker is handed in. */
    fun sessionId(): String? = sessionTracker?.sessionId
}
