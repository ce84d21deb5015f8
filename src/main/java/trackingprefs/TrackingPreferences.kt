package trackingprefs

import app.consent.tracking.ConsentManager
import app.sso3.AuthenticateRequest
import app.widget.TrackingPreferences as ClientIdStore
import javax.inject.Provider

/**
 * The tracking values of the sign-on request (SsoContext's `tc` parameter): the client ids, the device's
 * consent id, the platform and app version, and the branding when the new sign-on screen shows.
 */
class TrackingPreferences(
    appContext: Any?,
    val clientIds: ClientIdStore,
    val consentIds: Provider<ConsentManager>,
) {
    fun trackingParameters(request: AuthenticateRequest): Map<String, String> = buildMap {
        put("gcid", clientIds.getClientId())
        put("zcid", clientIds.getClientId())
        put("dcid", consentIds.get().consentId)
        put("pf", "android_app")
        put("av", "2.68.1")
        if (request.shouldShowNewSsoScreen) {
            put("branding", "lounge")
        }
    }
}
