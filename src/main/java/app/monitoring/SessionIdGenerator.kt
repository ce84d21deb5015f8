/*
 * Builds session ids that are unique within a process because the counter rises on each call. For
 * example, id "abc" with stored number 3 gives "abc-3-1" on the first call.
 */
package app.monitoring

import preferences.PreferencesStorage
import java.util.concurrent.atomic.AtomicInteger

public class SessionIdGenerator(
    val installationIdProvider: InstallationIdProvider,
    val preferencesStorage: PreferencesStorage
) {
    private val sessionCounter = AtomicInteger(0)

    // Installation id, persisted session number and an in-process counter
    @Synchronized
    public fun nextSessionId(): String {
        val weakSessionNumber = sessionCounter.incrementAndGet()
        val installationId = installationIdProvider.getInstallationId()
        // Only read here, with 0 when absent; nothing in this class increments it.
        val strongSessionNumber = preferencesStorage.getInt("current_session_number", 0)
        return "$installationId-$strongSessionNumber-$weakSessionNumber"
    }

}
