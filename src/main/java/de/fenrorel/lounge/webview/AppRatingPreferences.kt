/*
 * Keeps the app-rating prompt state in preferences: a checkout count since the last prompt, a
 * first-checkout-after-install flag, an enabled switch, and the time and version number of the
 * last prompt. Each method reads or writes one key directly with a fixed default. Callers decide
 * when to reset, update or compare these values.
 */
package de.fenrorel.lounge.webview

import de.fenrorel.lounge.data.PreferencesStorage

class AppRatingPreferences(private val preferencesStorage: PreferencesStorage) {

    /**
     * Starts from 0 when no count is stored, so the first call stores 1.
     */
    fun increaseCheckoutCountSinceLastAppRating() {
        val checkoutsSinceLastAppRating = preferencesStorage.getInt("pref_checkout_count_since_last_app_rating_showed", 0)
        preferencesStorage.putInt("pref_checkout_count_since_last_app_rating_showed", checkoutsSinceLastAppRating + 1)
    }

    fun resetCheckoutCountSinceLastAppRating() {
        preferencesStorage.putInt("pref_checkout_count_since_last_app_rating_showed", 0)
    }

    fun setIsFirstCheckoutAfterInstall(isFirstCheckoutAfterInstall: Boolean) {
        preferencesStorage.putBoolean("pref_is_first_checkout_after_install", isFirstCheckoutAfterInstall)
    }

    fun isFirstCheckoutAfterInstall(): Boolean {
        // Defaults to true, so the flag reads as first checkout until a setter call stores false.
        return preferencesStorage.getBoolean("pref_is_first_checkout_after_install", true)
    }

    fun getCheckoutCountSinceLastRating(): Int {
        return preferencesStorage.getInt("pref_checkout_count_since_last_app_rating_showed", 0)
    }

    fun setAppRatingEnabled(enabled: Boolean) {
        preferencesStorage.putBoolean("pref_app_rating_enabled", enabled)
    }

    fun isAppRatingEnabled(): Boolean {
        return preferencesStorage.getBoolean("pref_app_rating_enabled", true)
    }

    fun setLastAppRatingShownDate() {
        preferencesStorage.putLong("pref_last_app_rating_bar_show_date", System.currentTimeMillis())
    }

    fun getLastAppRatingShownDate(): Long {
        // Epoch milliseconds of the last prompt; 0 means none has been recorded.
        return preferencesStorage.getLong("pref_last_app_rating_bar_show_date", 0)
    }

    fun setLastAppRatingVersionNumber(versionNumber: Int) {
        preferencesStorage.putInt("pref_last_app_rating_version_number", versionNumber)
    }

    fun getLastAppRatingVersionNumber(): Int {
        return preferencesStorage.getInt("pref_last_app_rating_version_number", 0)
    }
}
