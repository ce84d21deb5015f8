/*
 * Reports onboarding screen views through the tracking bus, sending one Adjust event and one GTM
 * event for each call.
 */
package de.fenrorel.lounge.onboarding.tracking

import de.fenrorel.lounge.tracking.TrackingBus
import de.fenrorel.lounge.tracking.TrackingDefinitions
import de.fenrorel.lounge.tracking.adjust.AdjustScreenView
import de.fenrorel.lounge.tracking.gtm.GtmScreenView

class OnboardingTracker(private val trackingBus: TrackingBus) {

    fun trackStartScreen(position: Int) {
        // Adjust always receives the first start screen, whatever the position.
        trackingBus.trackEvent(AdjustScreenView(TrackingDefinitions.ScreenView.OnBoarding_Start_Screen_1))
        // Positions 0 to 3 map to start screens 1 to 4, and any other position falls back to
        // screen 1. For example, position 5 is tracked as screen 1.
        val screenView = when (position) {
            0 -> TrackingDefinitions.ScreenView.OnBoarding_Start_Screen_1
            1 -> TrackingDefinitions.ScreenView.OnBoarding_Start_Screen_2
            2 -> TrackingDefinitions.ScreenView.OnBoarding_Start_Screen_3
            3 -> TrackingDefinitions.ScreenView.OnBoarding_Start_Screen_4
            else -> { TrackingDefinitions.ScreenView.OnBoarding_Start_Screen_1 }
        }
        trackingBus.trackEvent(GtmScreenView(screenView, null))
    }
}
