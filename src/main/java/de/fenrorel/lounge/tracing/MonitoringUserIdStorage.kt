/*
 * Gives a stable random monitoring identifier: it stores a new UUID in preferences the first time
 * and returns the stored value afterwards.
 */
package de.fenrorel.lounge.tracing

import de.fenrorel.lounge.data.PreferencesStorage
import java.util.UUID

class MonitoringUserIdStorage(
    private val preferencesStorage: PreferencesStorage
) {
    companion object {
        private const val MONITORING_USER_ID_PREFERENCES_KEY = "monitoring_user_id"
    }

    fun getIdentifier(): String {
        // Locking on this instance stops two threads from both finding no id and writing different
        // ones.
        synchronized(this) {
            if (!preferencesStorage.contains(MONITORING_USER_ID_PREFERENCES_KEY)) {
                val uuid = UUID.randomUUID()
                preferencesStorage.putString(MONITORING_USER_ID_PREFERENCES_KEY, uuid.toString())
            }
            return preferencesStorage.getString(MONITORING_USER_ID_PREFERENCES_KEY, null)!!
        }
    }
}
