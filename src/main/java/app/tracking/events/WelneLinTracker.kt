/*
 * Builds tracking events and dispatches each one on trackingBus. Most methods send one GaEvent for
 * the FEATURE_DISCOVERY element, and each names its own label ("cta", "feature", "not_now",
 * "dismiss", "back", "fully") and content type. trackClickEvent takes its element from the
 * ClickElement instead, and trackCartExpiring sends a GTM bundle event. sendTrackingEvents reports
 * a screen view to both Adjust and GTM.
 */
package app.tracking.events

import app.categorytab.ClickElement
import app.consent2.EventDispatcher
import app.customer.sync.GaEvent
import app.tracking5.GtmBundleEvent
import app.tracking5.GtmScreenView
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import tracking.adjust.AdjustScreenView

class WelneLinTracker(
    val trackingBus: EventDispatcher
) {

    /** The generated injectors' form: the screen's kind number, which the tracking calls don't need. */
    constructor(trackingBus: EventDispatcher, @Suppress("UNUSED_PARAMETER") kind: Int) : this(trackingBus)

    fun trackCartExpiring(screen: String) {
        // The third argument is passed as null; only the screen and the fixed event name identify
        // the event.
        val event = GtmBundleEvent(screen, "app.screen.cart.expiring", null)
        trackingBus.dispatch(event)
    }

    fun trackCtaClick(screenViewName: ScreenNames) {
        val event = GaEvent(screenViewName, EventElement.FEATURE_DISCOVERY, "cta", ContentType.CLICK)
        trackingBus.dispatch(event)
    }

    fun trackClickEvent(screenViewName: ScreenNames, element: ClickElement) {
        // The event has no label, so only the element given by ClickElement tells clicks apart.
        val event = GaEvent(screenViewName, element.eventElement, null as String?, ContentType.CLICK)
        trackingBus.dispatch(event)
    }

    fun trackFeatureClick(screenViewName: ScreenNames) {
        val event = GaEvent(screenViewName, EventElement.FEATURE_DISCOVERY, "feature", ContentType.CLICK)
        trackingBus.dispatch(event)
    }

    fun trackIgnore(screenViewName: ScreenNames) {
        // The label is left out and only contentType is named, so the event carries IGNORE with
        // GaEvent's default label.
        val event = GaEvent(screenViewName, EventElement.FEATURE_DISCOVERY, contentType = ContentType.IGNORE)
        trackingBus.dispatch(event)
    }

    fun trackNotNowClick(screenViewName: ScreenNames) {
        val event = GaEvent(screenViewName, EventElement.FEATURE_DISCOVERY, "not_now", ContentType.CLICK)
        trackingBus.dispatch(event)
    }

    fun trackFeatureShown(screenViewName: ScreenNames) {
        // Uses the same "feature" label as trackFeatureClick and differs only by VIEW against
        // CLICK, which separates display from tap.
        val event = GaEvent(screenViewName, EventElement.FEATURE_DISCOVERY, "feature", ContentType.VIEW)
        trackingBus.dispatch(event)
    }

    fun trackDismiss(screenViewName: ScreenNames) {
        val event = GaEvent(screenViewName, EventElement.FEATURE_DISCOVERY, "dismiss", ContentType.CLOSE)
        trackingBus.dispatch(event)
    }

    fun trackBackClick(screenViewName: ScreenNames) {
        val event = GaEvent(screenViewName, EventElement.FEATURE_DISCOVERY, "back", ContentType.CLICK)
        trackingBus.dispatch(event)
    }

    fun trackFullyClick(screenViewName: ScreenNames) {

        // Unlike the other methods, no content type is passed here, so GaEvent's default applies.
        val event = GaEvent(screenViewName, EventElement.FEATURE_DISCOVERY, "fully")
        trackingBus.dispatch(event)
    }

    fun sendTrackingEvents(screen: String) {
        // The same screen name goes first to Adjust and then to GTM as two separate dispatches.
        val adjEvent = AdjustScreenView(screen)
        trackingBus.dispatch(adjEvent)
        trackingBus.dispatch(GtmScreenView(screen))
    }
}
