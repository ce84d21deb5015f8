/*
 * Clears the saved state of my filter by removing its preference key during cleanup.
 */
package myfilter

import cleanup.Action
import javax.inject.Inject
import preferences.PreferencesStorage

class MyFilterPreferenceReset @Inject internal constructor(
    val preferences: PreferencesStorage,
) : Action {

    override suspend fun clear() {
        preferences.remove("pref_is_myfilter_saved")
    }
}
