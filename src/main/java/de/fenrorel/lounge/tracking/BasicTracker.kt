/*
 * Fans each screen view or event out to both Adjust and GTM through the tracking bus, sending the
 * Adjust one first.
 */
package de.fenrorel.lounge.tracking

import de.fenrorel.lounge.tracking.adjust.AdjustEvent
import de.fenrorel.lounge.tracking.adjust.AdjustScreenView
import de.fenrorel.lounge.tracking.gtm.GtmEvent
import de.fenrorel.lounge.tracking.gtm.GtmScreenView

class BasicTracker(private val trackingBus: TrackingBus) {
    fun trackScreenView(screenView: TrackingDefinitions.ScreenView) {
        with(trackingBus) {
            trackEvent(AdjustScreenView(screenView))
            trackEvent(GtmScreenView(screenView))
        }
    }

    fun trackEvent(event: TrackingDefinitions.Event, screenView: TrackingDefinitions.ScreenView) {
        with(trackingBus) {
            // Adjust events take only the event; the screen view goes only into the GTM event.
            trackEvent(AdjustEvent(event))
            trackEvent(GtmEvent(event, screenView))
        }
    }
}
