package consent

/**
 * Records the moment of the user's last explicit consent choice (a toggle, accept all, save), as
 * the consents' update time that ConsentManager uploads and the expiry rules read.
 */
class ConsentFilter(
    private val preferences: ConsentPreferences,
) {
    fun record() {
        preferences.sharedPreferences()
            .edit()
            .putLong("consents_updated_at", System.currentTimeMillis())
            .apply()
    }
}
