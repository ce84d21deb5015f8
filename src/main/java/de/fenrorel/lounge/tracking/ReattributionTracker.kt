/*
 * Reacts to Adjust attribution changes. When the attribution differs from the last known one and
 * carries a campaign, it sends reattribution events to GTM and Adjust, tagged with the screen last
 * given to setScreen. Every reported attribution is then offered to
 * AttributionProvider.setAttribution.
 */
package de.fenrorel.lounge.tracking

import com.adjust.sdk.AdjustAttribution

import de.fenrorel.lounge.tracking.TrackingDefinitions.Event
import de.fenrorel.lounge.tracking.TrackingDefinitions.ScreenView
import de.fenrorel.lounge.tracking.TrackingDefinitions.ScreenView.UNKNOWN
import de.fenrorel.lounge.tracking.adjust.AdjustEvent
import de.fenrorel.lounge.tracking.adjust.toAttribution
import de.fenrorel.lounge.tracking.gtm.GtmEvent

import timber.log.Timber

class ReattributionTracker(
    private val trackingStorage: TrackingStorage,
    private val trackingBus: TrackingBus,
    private val attributionProvider: AttributionProvider,
) {

    private var screen: ScreenView = UNKNOWN

    fun setScreen(screen: ScreenView) {
        this.screen = screen
    }

    fun onAttributionChanged(adjustAttribution: AdjustAttribution) {
        val attribution = adjustAttribution.toAttribution()!!

        if (trackingStorage.getLastKnownAttribution() != attribution) {
            adjustAttribution.campaign?.let {
                trackingBus.trackEvent(
                    GtmEvent(
                        event = Event.App_Start_Reattribution,
                        screen = screen,
                    ),
                )
                trackingBus.trackEvent(
                    AdjustEvent(
                        event = Event.App_Start_Reattribution,
                    ),
                )
                // Reset so that a later reattribution is not tagged with a screen that was not set
                // again.
                screen = UNKNOWN
            }
        } else {
            Timber.tag("Tracking").v("Attribution reported, but didn't change from last known.")
        }

        // Runs even when the attribution is unchanged; the provider keeps it only if no session
        // attribution is set yet.
        attributionProvider.setAttribution(attribution)
    }

}
