package app.consent.tracking

import de.fenrorel.lounge.tracking.tool.TrackingService
import de.fenrorel.lounge.tracking.tool.WebViewConsents

/**
 * The user's consent per tracking service, as the trackers and web views read it.
 */
interface ConsentManager {
    val consentId: String

    val webViewConsents: WebViewConsents

    fun isServiceConsented(service: TrackingService): Boolean

    fun observeConsent(service: TrackingService, callback: (Boolean) -> Unit)
}
