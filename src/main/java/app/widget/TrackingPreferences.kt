package app.widget

import de.fenrorel.lounge.tracking.attribution.Attribution
import preferences.PreferencesStorage
import java.util.UUID

/**
 * Reads tracking values from [preferences]; [variant] does not change the behaviour.
 */
class TrackingPreferences(val preferences: PreferencesStorage, variant: Int) {
    /** The same storage, under the name that feature discovery reads. */
    val storage: PreferencesStorage get() = preferences

    fun getAttribution(key: String): Attribution? =
        preferences.getObject(Attribution::class.java, key) as Attribution?

    /** Returns the stored client id, creating a random one on first use. */
    fun getClientId(): String {
        // Locking on this makes the check and the insert atomic for callers sharing this instance,
        // so concurrent first calls store only one id.
        synchronized(this) {
            if (!preferences.contains("pref_client_id")) {
                preferences.putString("pref_client_id", UUID.randomUUID().toString())
            }
            // The !! holds because the key was written just above if it was absent.
            return preferences.getString("pref_client_id", null)!!
        }
    }
}
