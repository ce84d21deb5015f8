/*
 * Clears the stored newsletter preferences, the last known consent flag and frequency, by removing
 * their keys from the preferences storage.
 */
package app.customer.mapping

import actions.NewsletterPreferenceResetAction
import preferences.PreferencesStorage

class NewsletterPreferenceReset(val preferences: PreferencesStorage) : NewsletterPreferenceResetAction {

    /**
     * Both keys are removed one after the other, and nothing is written in their place.
     */
    override suspend fun clearNewsletterPreferences() {
        preferences.remove("pref_last_known_newsletter_consent_approved")
        preferences.remove("pref_last_known_newsletter_frequency")
    }
}
