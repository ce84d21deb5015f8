/*
 * Keeps the app-rating prompt state in PreferencesStorage: an enabled flag, a
 * first-checkout-after-install flag, a count of checkouts since the prompt last showed, and the
 * time and version number of the last showing. Every getter falls back to a default (true or 0)
 * when nothing has been stored yet.
 */
package de.fenrorel.lounge.apprating.data

import preferences.PreferencesStorage

class AppRatingPreferences(
    private val preferencesStorage: PreferencesStorage
) {

    val isFirstCheckoutAfterInstall: Boolean
        get() = preferencesStorage.getBoolean("pref_is_first_checkout_after_install", true)

    fun incrementCheckoutCount() {
        // putInt and putLong take the value first and the key second, unlike putBoolean. With no
        // stored count the default 0 is read, so the first call stores 1.
        preferencesStorage.putInt(
            preferencesStorage.getInt("pref_checkout_count_since_last_app_rating_showed", 0) + 1,
            "pref_checkout_count_since_last_app_rating_showed"
        )
    }

    fun resetCheckoutCount() {
        preferencesStorage.putInt(0, "pref_checkout_count_since_last_app_rating_showed")
    }

    fun isAppRatingEnabled(): Boolean = preferencesStorage.getBoolean("pref_app_rating_enabled", true)

    fun setAppRatingEnabled(isEnabled: Boolean) {
        preferencesStorage.putBoolean("pref_app_rating_enabled", isEnabled)
    }

    fun markFirstCheckoutAfterInstallDone() {
        preferencesStorage.putBoolean("pref_is_first_checkout_after_install", false)
    }

    fun getCheckoutCountSinceLastAppRatingShowed(): Int =
        preferencesStorage.getInt("pref_checkout_count_since_last_app_rating_showed", 0)

    fun saveLastAppRatingBarShowDate() {
        preferencesStorage.putLong(System.currentTimeMillis(), "pref_last_app_rating_bar_show_date")
    }

    fun getLastAppRatingBarShowDate(): Long = preferencesStorage.getLong("pref_last_app_rating_bar_show_date", 0)

    fun saveLastAppRatingVersionNumber() {
        // Stores the fixed value 488 rather than any argument; getLastAppRatingVersionNumber reads
        // 0 until this has run once.
        preferencesStorage.putInt(488, "pref_last_app_rating_version_number")
    }

    fun getLastAppRatingVersionNumber(): Int = preferencesStorage.getInt("pref_last_app_rating_version_number", 0)
}
