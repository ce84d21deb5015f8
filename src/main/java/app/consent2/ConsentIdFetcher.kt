/*
 * Returns the UserConsent singleton's ensured consent id as a string, and throws when the SDK
 * singleton has not been initialized.
 */
package app.consent2

import app.consent.UserConsentSingleton

class ConsentIdFetcher {

    suspend fun fetch(): String {
        val b = UserConsentSingleton.instance
            ?: throw NullPointerException("UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance")
        val ensureConsentId = b.ensureConsentId()
        return ensureConsentId.id
    }
}
