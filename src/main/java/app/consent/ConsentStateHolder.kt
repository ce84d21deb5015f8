package app.consent

import android.app.Application
import app.log.MultiplexedCallback
import consent.ConsentPreferences
import consent.ConsentRules

/**
 * Whether the stored consent has lapsed under [rules]: it was given (consents_updated_at) long
 * enough ago. Consent that was never stored has not lapsed.
 */
class ConsentStateHolder(
    private val logger: MultiplexedCallback,
    private val application: Application,
    private val preferences: ConsentPreferences,
    private val rules: ConsentRules,
) {
    val isConsentExpired: Boolean
        get() {
            val givenAt = preferences.sharedPreferences().getLong("consents_updated_at", -1L)
            return givenAt > 0 && rules.isExpired(givenAt, System.currentTimeMillis())
        }
}
