/*
 * Returns an id for this installation that is kept in preferences. The first call stores a random
 * UUID, and synchronization stops two concurrent first calls on one instance from storing
 * different ids.
 */
package app.monitoring

import preferences.PreferencesStorage
import java.util.UUID

public class InstallationIdProvider(
    private val preferencesStorage: PreferencesStorage
) : InstallationIdSource {
    @Synchronized
    override fun getInstallationId(): String {
        if (!preferencesStorage.contains("monitoring_user_id")) {
            preferencesStorage.putString("monitoring_user_id", UUID.randomUUID().toString())
        }
        return preferencesStorage.getString("monitoring_user_id", null)!!
    }
}
