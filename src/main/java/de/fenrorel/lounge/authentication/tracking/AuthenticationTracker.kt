/*
 * Sends onboarding tracking events to the tracking bus, each labeled with the screen the user was
 * on. Event names are pipe-separated strings. Only registration completion also sends an
 * AdjustTrackingEvent.
 */
package de.fenrorel.lounge.authentication.tracking

import tracking.adjust.AdjustEvent as AdjustTrackingEvent
import de.fenrorel.lounge.tracking.adjust.AdjustEventName
import app.tracking5.GtmBundleEvent as ScreenEvent
import de.fenrorel.lounge.data.AppPreferences
import app.consent2.EventDispatcher as TrackingBus

class AuthenticationTracker(
    private val trackingBus: TrackingBus,
    private val appPreferences: AppPreferences
) {

    /**
     * loginType picks the event name. Each of the three known provider strings gets its own name.
     * Any other value, including an unknown or misspelled one, is tracked as email.
     */
    fun trackInitialView(authScreen: AuthScreen, loginType: String) {
        trackingBus.track(
            ScreenEvent(
                when (loginType) {
                    "google" -> "onboarding_initialView_google|onboarding|initialView|Event - Onboarding Initial View"
                    "facebook" -> "onboarding_initialView_facebook|onboarding|initialView|Event - Onboarding Initial View"
                    "zalando" -> "onboarding_initialView_zalando|onboarding|initialView|Event - Onboarding Initial View"
                    else -> "onboarding_initialView_email|onboarding|initialView|Event - Onboarding Initial View"
                },
                authScreen.value,
                null
            )
        )
    }

    /**
     * Sends two events in order: the lead screen event, then the AUTH_REGISTRATION_COMPLETED
     * Adjust event.
     */
    fun trackRegistrationCompleted(authScreen: AuthScreen) {
        with(trackingBus) {
            track(
                ScreenEvent(
                    "onboarding_register_completed|onboarding|register|Event - Lead",
                    authScreen.value,
                    null
                )
            )
            track(AdjustTrackingEvent(AdjustEventName.AUTH_REGISTRATION_COMPLETED))
        }
    }

    /**
     * value is the screen name sent with every event from this tracker.
     */
    enum class AuthScreen(val value: String) {
        LOGIN("app.screen.login"),
        REGISTRATION("app.screen.register"),
        TNC("app.screen.loginTnc")
    }
}
