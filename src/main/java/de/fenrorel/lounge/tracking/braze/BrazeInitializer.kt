/*
 * Holds the Braze SDK state and applies the user's tracking consent to it. applyConsent derives
 * the enabled flag from consent and stored tokens, switches the SDK on or off, and re-attaches the
 * error subscriber. When Braze is both enabled and initialized, it also registers the stored FCM
 * push token. BrazeEventRouter reads settings and consumes pendingConsent before each profile
 * sync.
 */
package de.fenrorel.lounge.tracking.braze

import android.app.Application
import android.content.Context
import app.inappmessage.LoungeInAppMessageViewFactory
import app.recent.DeviceSettings
import app.tracking2.BrazeSdk
import com.braze.Braze
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import de.fenrorel.lounge.tracing.watchdog.Watchdog

internal class BrazeInitializer(
    val context: Context,
    private val preferences: DeviceSettings,
    val deeplinkHandler: ZloungeDeeplinkHandler,
    private val brazeResources: com.google.android.gms.measurement.internal.j,
    val inAppMessageViewFactory: LoungeInAppMessageViewFactory,
    private val authStorage: AuthenticationDataSource,
    val watchdog: Watchdog
) : BrazeSdk {
    /**
     * Both flags start false. BrazeEventRouter drops every event until initialized is set, and
     * applyConsent writes only enabled.
     */
    val settings: BrazeState = BrazeState().apply {
        initialized = false
        enabled = false
    }

    var pendingConsent: Boolean? = null
    /**
     * Null when the context is not an Application.
     */
    val application = context as? Application

    fun applyConsent(consent: Boolean) {
        pendingConsent = consent

        // Consent alone is not enough: with no stored tokens the SDK is disabled.
        settings.enabled = authStorage.hasTokens() && consent
        if (settings.enabled) {
            Braze.enableSdk(context)
        } else {
            Braze.disableSdk(context)
        }

        val braze = Braze.getInstance(context)
        val apiKey = (brazeResources.b as Context).getString(R.string.ap_zalando_lounge_braze_api)
        // A blank key is only reported, and setup continues.
        if (apiKey.isBlank()) {
            (brazeResources.c as Watchdog).error("No Braze API key found.")
        }
        // Re-register the error subscriber so it is attached exactly once
        val errorSubscriber = brazeResources.d as BrazeErrorSubscriber
        braze.removeSingleSubscription(errorSubscriber, Throwable::class.java)
        braze.addSingleSynchronousSubscription(errorSubscriber, Throwable::class.java)
        if (settings.enabled) {
            val deviceToken =
                preferences.preferencesStorage.getString("pref_fcm_push_token", null)

            if (deviceToken != null) {
                // The token is not registered before initialization, so a call made earlier skips
                // it.
                if (settings.initialized && settings.enabled) {
                    Braze.getInstance(context).registeredPushToken = deviceToken
                }
            }
        }
    }
}
