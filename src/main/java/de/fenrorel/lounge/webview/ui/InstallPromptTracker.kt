/*
 * Sends the install prompt's analytics events to the TrackingBus as GtmEvents. Each of the three
 * methods pairs its own event with the same checkout success screen view, so all prompt events are
 * attributed to that screen.
 */
package de.fenrorel.lounge.webview.ui

import de.fenrorel.lounge.tracking.TrackingBus
import de.fenrorel.lounge.tracking.TrackingDefinitions
import de.fenrorel.lounge.tracking.gtm.GtmEvent
import javax.inject.Inject

class InstallPromptTracker @Inject constructor(
    private val trackingBus: TrackingBus
) {

    /**
     * Called from the dialog's onStart.
     */
    fun trackScreenOpen() {
        trackingBus.trackEvent(
            GtmEvent(
                TrackingDefinitions.Event.Instant_App_Install_Prompt_Open,
                TrackingDefinitions.ScreenView.Checkout_Success_Step
            )
        )
    }

    /**
     * Sent before the navigator opens app install.
     */
    fun trackInstallNowClicked() {
        trackingBus.trackEvent(
            GtmEvent(
                TrackingDefinitions.Event.Instant_App_Install_Prompt_Install_Now_Click,
                TrackingDefinitions.ScreenView.Checkout_Success_Step
            )
        )
    }

    fun trackInstallLaterClicked() {
        trackingBus.trackEvent(
            GtmEvent(
                TrackingDefinitions.Event.Instant_App_Install_Prompt_Install_Later_Click,
                TrackingDefinitions.ScreenView.Checkout_Success_Step
            )
        )
    }
}
