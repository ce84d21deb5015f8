/*
 * Sends app start and first-launch events through the tracking bus. trackAppStartEvent fires both
 * Adjust and GTM start events, and in instant apps it also sends an instant-app open event.
 * trackFirstLaunch records the install event on the given screen, then marks first launch in
 * storage.
 */
package de.fenrorel.lounge.tracking

import de.fenrorel.lounge.AppInfoProvider
import de.fenrorel.lounge.tracking.adjust.AdjustAppStartEvent
import de.fenrorel.lounge.tracking.gtm.GtmAppStartEvent
import de.fenrorel.lounge.tracking.gtm.GtmEvent

class AppStartTracker(
    private val trackingBus: TrackingBus,
    private val trackingStorage: TrackingStorage,
    private val appInfoProvider: AppInfoProvider,
) {

    fun trackAppStartEvent() {
        trackingBus.trackEvent(AdjustAppStartEvent)
        trackingBus.trackEvent(GtmAppStartEvent)

        if (appInfoProvider.isInstantApp) {
            trackingBus.trackEvent(
                GtmEvent(
                    event = TrackingDefinitions.Event.Instant_App_Open,
                    screen = TrackingDefinitions.ScreenView.Instant_App,
                ),
            )
        }
    }

    fun trackFirstLaunch(screenView: TrackingDefinitions.ScreenView) {
        // Instant apps send no install event and leave the first-launch flag unset.
        if (appInfoProvider.isInstantApp) {
            return
        }

        trackingBus.trackEvent(
            GtmEvent(
                event = TrackingDefinitions.Event.App_Install,
                screen = screenView,
            ),
        )
        trackingStorage.setFirstLaunch()
    }
}
