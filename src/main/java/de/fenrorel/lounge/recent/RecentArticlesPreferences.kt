/*
 * Keeps one stored flag for the recent-articles first open. isFirstOpened reads true until
 * setFirstOpen writes false.
 */
package de.fenrorel.lounge.recent

import de.fenrorel.lounge.data.PreferencesStorage

class RecentArticlesPreferences(private val preferencesStorage: PreferencesStorage) {

    fun setFirstOpen() {
        preferencesStorage.putBoolean(KEY, false)
    }

    fun isFirstOpened(): Boolean = preferencesStorage.getBoolean(KEY, true)

    companion object {
        const val KEY = "pref_recents_first_open"
    }
}
