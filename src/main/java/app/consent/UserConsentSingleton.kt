/*
 * Process-wide holder of the UserConsent instance, which callers must set first. setLanguage
 * switches the consent copy language through the instance's preferences and repository.
 */
package app.consent

object UserConsentSingleton {
    @JvmField
    var instance: UserConsent? = null

    /** The consent service's HTTP client (the sync worker's): the one the installed instance's API client uses. */
    val okHttpClient: okhttp3.OkHttpClient get() = instance!!.servicesStore.api.client

    /**
     * Throws instead of returning null, so callers can use the result directly.
     */
    @Throws(NullPointerException::class)
    private suspend fun getInstance(): UserConsent =
            instance
                    ?: throw NullPointerException("UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance")

    suspend fun setLanguage(language: String) {
        try {
            val uc = getInstance()
            val pm = uc.preferenceStore
            val fetched = pm.sharedPreferences().getString("last_fetched_language", null)
            // When the language matches the last fetched one, nothing is stored or reloaded.
            if (language == fetched) return
            // Clearing the fetched language means a later call with the old language is not
            // skipped.
            pm.sharedPreferences().edit().putString("last_fetched_language", null).apply()
            pm.sharedPreferences().edit().putString("last_requested_language", language).apply()
            uc.preferenceRepository.loadConsentCopy(language)
        } catch (e: Exception) {
            // If the instance is unset, this call throws again and the exception escapes
            // setLanguage.
            getInstance().logger.logError("setLanguage", e)
        }
    }
}
