/*
 * Loads the consent copy for premise, falling back to the last requested language and then the
 * last fetched one; it passes null if all three are unset.
 */
package app.consent

suspend fun UserConsent.fetchLanguage() {
    var language = premise
    if (language == null) {
        language = preferenceStore.sharedPreferences().getString("last_requested_language", null)
        if (language == null) language =
                preferenceStore.sharedPreferences().getString("last_fetched_language", null)
    }
    preferenceRepository.loadConsentCopy(language)
}
