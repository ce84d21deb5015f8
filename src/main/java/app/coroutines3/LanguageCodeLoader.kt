/*
 * Loads tracking consents in the selected country's language code, or "en" when no country or code
 * is set.
 */
package app.coroutines3

import app.consent.tracking.TrackingConsentManager
import app.multi.MultiTypeHolder
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.withTimeoutOrNull

class LanguageCodeLoader(
    private val sessionHolder: MultiTypeHolder,
) {
    suspend fun loadLanguageCode() {
        (sessionHolder.consentManager as TrackingConsentManager).run {
            val selectedCountry = appTracker.getCountry()
            val languageCode = selectedCountry?.languageCode
                ?: "en"
            // withTimeoutOrNull yields null instead of throwing after one minute, so a slow load
            // just ends this call.
            withTimeoutOrNull(1.minutes) {
                runFromDb {
                    loadTrackingConsents(languageCode)
                }
            }
        }
    }
}
