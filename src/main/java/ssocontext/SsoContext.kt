package ssocontext

import android.content.Context
import app.consent.tracking.ConsentManager
import app.delegate.ResumeDelegate
import app.recent.DeviceSettings
import app.sso3.AuthenticateRequest
import app.widget.TrackingPreferences as ClientIdStore
import javax.inject.Provider
import trackingprefs.TrackingPreferences

/**
 * The extra parameters of the sign-on request (the first commit's app/sso3/SsoTokenFetcher body): the app
 * theme, the client id, the device's consent id, the tracking values joined into one `tc` value, and the
 * request's auth context reference and premise. The consent manager is read only when a request is built.
 */
class SsoContext(
    val context: Context,
    val themeResolver: DeviceSettings,
    val clientIds: ClientIdStore,
    val consentIds: Provider<ConsentManager>,
    val tracking: TrackingPreferences,
) : ResumeDelegate {

    override suspend fun additionalParameters(request: AuthenticateRequest): Map<String, String> = buildMap {
        put("apptheme", if (themeResolver.isDarkModeOn(context)) "dark" else "light")
        put("cid", clientIds.getClientId())
        put("device_consent_id", consentIds.get().consentId)
        // The tracking values travel as one comma-joined value.
        put("tc", tracking.trackingParameters(request).entries.joinToString(",") { "${it.key}=${it.value}" })
        // Left out, not sent empty, without an auth context reference.
        request.authContextReference?.let { put("acr_values", it) }
        request.premise?.let { put("premise", it.value) }
    }
}
