/*
 * Turns authentication screen views and actions into events posted on a TrackingBus, and keeps the
 * sign-in network in AppPreferences. Screen views go out twice, once as an Adjust screen view and
 * once as a GTM screen view. Login and register-error events go only to GTM, while a completed
 * registration goes to both. Most GTM events carry the screen value from the nested AuthScreen
 * enum, which maps each tracked authentication screen to its TrackingDefinitions.ScreenView; the
 * forgot-password events use that screen directly.
 */
package de.fenrorel.lounge.registration.tracking

import de.fenrorel.lounge.tracking.adjust.AdjustEvent as ActionEvent
import de.fenrorel.lounge.tracking.adjust.AdjustScreenView as ScreenViewEvent

import de.fenrorel.lounge.tracking.gtm.GtmEvent as AnalyticsEvent
import de.fenrorel.lounge.tracking.gtm.GtmScreenView as AnalyticsScreenView
import de.fenrorel.lounge.tracking.TrackingDefinitions

import de.fenrorel.lounge.data.AppPreferences

import de.fenrorel.lounge.tracking.TrackingBus

class AuthenticationTracker(
    private val trackingBus: TrackingBus,
    private val appPreferences: AppPreferences
) {

    /** Keeps the network of the last sign-in (facebook, google, email, ...) for later events. */
    fun setUserLoginNetwork(network: String) {
        // Writes straight to preferences and sends no event.
        appPreferences.loginSocialNetwork = network
    }

    fun trackScreenView(authScreen: AuthScreen) {
        // The same screen value goes to both trackers, Adjust first and GTM second.
        trackingBus.trackEvent(ScreenViewEvent(authScreen.value))
        trackingBus.trackEvent(AnalyticsScreenView(authScreen.value))
    }

    fun trackLogin(loginType: String, authScreen: AuthScreen) {
        // Matching is exact and case-sensitive, and the else branch catches everything else:
        // "google" maps to Onboarding_Google, while "Google", "email" or an empty string all map
        // to Onboarding_Email.
        trackingBus.trackEvent(AnalyticsEvent(
            when (loginType) {
                "facebook" -> TrackingDefinitions.Event.Onboarding_Facebook
                "zalando" -> TrackingDefinitions.Event.Onboarding_Zalando
                "google" -> TrackingDefinitions.Event.Onboarding_Google
                else -> TrackingDefinitions.Event.Onboarding_Email
            },
            authScreen.value))
    }

    fun trackRegisterError(authScreen: AuthScreen) {
        trackingBus.trackEvent(AnalyticsEvent(TrackingDefinitions.Event.Onboarding_Register_Error, authScreen.value))
    }

    fun trackRegistrationCompleted(authScreen: AuthScreen) {
        val event = TrackingDefinitions.Event.Authentication_Registration_Completed

        trackingBus.trackEvent(AnalyticsEvent(event, authScreen.value))
        // The Adjust event carries only the event name, not the screen.
        trackingBus.trackEvent(ActionEvent(event))
    }

    fun trackForgotPassword() {
        val screenName = TrackingDefinitions.ScreenView.Authentication_Forgot_Password

        // The forgot-password screen is not part of AuthScreen, so its name comes straight from
        // TrackingDefinitions.
        trackingBus.trackEvent(ScreenViewEvent(screenName))
        trackingBus.trackEvent(AnalyticsScreenView(screenName))
    }

    fun trackRequestNewPasswordEvent() {
        // The screen is fixed to forgot password, the same screen trackForgotPassword reports.
        trackingBus.trackEvent(AnalyticsEvent(TrackingDefinitions.Event.Authentication_Request_New_Password,
            TrackingDefinitions.ScreenView.Authentication_Forgot_Password))
    }

    /** Defines all the tracked authentication's screens. */
    enum class AuthScreen(val value: TrackingDefinitions.ScreenView) {
        LOGIN(TrackingDefinitions.ScreenView.Authentication_Login),
        LOGIN_EMAIL(TrackingDefinitions.ScreenView.Authentication_Login_Email),
        LOGIN_ZALANDO(TrackingDefinitions.ScreenView.Authentication_Login_Zalando),
        REGISTRATION(TrackingDefinitions.ScreenView.Authentication_Registration),
        REGISTRATION_EMAIL(TrackingDefinitions.ScreenView.Authentication_Registration_Email),
        TNC(TrackingDefinitions.ScreenView.Authentication_TnC)
    }

}
