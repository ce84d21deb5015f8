/*
 * Holds the app services that consent handling is built with, and routes each consent event to a
 * replaceable listener that starts as a handler accepting and dropping every event. Its companion
 * reads the UserConsent singleton's stored choices into an ordered map of service name to accepted
 * flag, and throws when the singleton is not set up.
 */
package app.consent2

import android.content.Context
import app.api.ApiProvider
import app.checkout.AnalyticsTracker
import app.checkout.webview.WebLinkRouter
import app.config.ConfigHolder
import app.consent.ConsentEvent
import app.consent.UserConsentSingleton
import app.di3.AppForegroundChecker
import app.featureconfig.FeatureConfigService
import app.helpers.DataHolder
import de.fenrorel.lounge.core.ui.DeepLinkNavigator
import monitoring.WatchdogHost
import okhttp3.OkHttpClient

class ConsentService(
    val context: Context,
    val webViewLinksProvider: ConfigHolder,
    val deepLinkProvider: DeepLinkNavigator,
    val sessionStore: WebLinkRouter,
    override val watchdog: ApiProvider,
    val appInfo: AppForegroundChecker,
    val countryProvider: DataHolder,
    val accountProvider: AnalyticsTracker,
    val featureConfigService: FeatureConfigService,
    val okHttpClient: OkHttpClient,
) : WatchdogHost {

    /**
     * Reassignable at any time; handleEvent calls whatever function is stored when the event
     * arrives, so a replacement applies from the next event on.
     */
    var consentListener: (Any?) -> Any? = ConversionFunction(0)

    /**
     * A consent event to the current listener only; UserConsent's handler (DelegatingFunctionReference
     * kind 18, which LoungeApp builds under this name) does this first, then tracks the event and
     * opens a tapped link.
     */
    fun handleEvent(event: ConsentEvent) {
        consentListener(event)
    }

    companion object {
        @JvmStatic
        fun getConsentStates(): LinkedHashMap<String, Boolean> {
            // Throws when the UserConsent singleton is unset, so the SDK must be initialized
            // before this is called.
            val b = UserConsentSingleton.instance
                ?: throw NullPointerException("UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance")
            val x = b.preferenceStore
            // Before the banner was shown only essential services count as accepted.
            val services = if (!x.sharedPreferences().getBoolean("consent_banner_shown", false)) {
                // Each service counts as accepted exactly when it is essential, e.g. services A
                // (essential) and B (not essential) give {A=true, B=false}.
                b.consentCopyRepository.services.map { service -> service.name to service.isEssential }
            } else {
                // Once the banner has been shown the saved choices decide, and if nothing was
                // saved the result is an empty map.
                x.savedServices()?.map { service -> service.name to service.status }
            }
            // toMap keeps the last value for a repeated service name, at the position where that
            // name first appeared.
            val states = (services ?: emptyList()).toMap()
            // Copied into a LinkedHashMap so the caller gets that concrete mutable type with the
            // services' order kept.
            val result = LinkedHashMap<String, Boolean>()
            for ((key, value) in states) {
                result[key] = value
            }
            return result
        }
    }

}
