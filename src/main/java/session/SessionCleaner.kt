package session

import cleanup.Action
import dagger.Lazy
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

/**
 * Ends the session on this device at logout: clears every store of the application graph's
 * cleanup set (its cleanup.Action bindings). A store that fails is reported and the others are
 * still cleared.
 */
class SessionCleaner(
    private val actions: Lazy<Any>,
    private val watchdog: Watchdog,
    private val dispatchers: DispatcherProvider,
) {
    suspend fun clearSession() {
        withContext(dispatchers.io) {
            for (action in actions.get() as Set<*>) {
                runCatching { (action as Action).clear() }
                    .onFailure { watchdog.error("Error clearing ${action?.javaClass?.simpleName}", it) }
            }
        }
    }
}
