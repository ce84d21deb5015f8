package plustracking

import app.consent2.EventDispatcher
import app.tracking5.GtmBundleEvent
import de.fenrorel.lounge.tracking.TrackingBus

/** The plus pages' tracking: screen events go on [bus], page views to the app's trackers. */
class PlusTracker(val bus: TrackingBus, private val trackingBus: EventDispatcher) {

    fun screenProperties(isPlusMember: Boolean): Map<String, Any?> = mapOf("plus_member" to isPlusMember)

    fun trackPageView(label: String) = trackingBus.track(GtmBundleEvent(label, "app.screen.account.plus", null))
}
