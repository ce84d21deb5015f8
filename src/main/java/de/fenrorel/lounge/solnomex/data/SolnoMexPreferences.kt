/*
 * Persists one flag that decides whether the info message is shown.
 */
package de.fenrorel.lounge.solnomex.data

import preferences.PreferencesStorage as Preferences

private const val PREFERENCE_MY_LOUNGE_INFO_MESSAGE = "my_lounge_info_message_enabled"

class SolnoMexPreferences(private val preferences: Preferences) {

    fun isInfoMessageEnabled(): Boolean {
        // An absent key reads as true; the only write in this class is hideInfoMessage, which
        // always stores false.
        return preferences.getBoolean(PREFERENCE_MY_LOUNGE_INFO_MESSAGE, true)
    }

    fun hideInfoMessage() {
        preferences.putBoolean(PREFERENCE_MY_LOUNGE_INFO_MESSAGE, false)
    }

}
