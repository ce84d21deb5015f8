package actions

/**
 * Forgets the newsletter choices stored on this device.
 */
interface NewsletterPreferenceResetAction {
    suspend fun clearNewsletterPreferences()
}
