package plustracking

import app.consent2.EventDispatcher
import app.tracking5.GtmBundleEvent

/** The plus pages' tracking: screen and page views go on the app's tracking [bus]. */
class PlusTracker(val bus: EventDispatcher) {

    fun screenProperties(isPlusMember: Boolean): Map<String, Any?> = mapOf("plus_member" to isPlusMember)

    fun trackPageView(label: String) = bus.track(GtmBundleEvent(label, "app.screen.account.plus", null))
}
