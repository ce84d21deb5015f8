/*
 * Removes a query from the stored recent searches by reading the current list on the io dispatcher
 * and saving it back filtered.
 */
package app.recentsearch

import kotlinx.coroutines.withContext

class RemoveRecentSearchContinuation(
    private val repository: RecentSearchesRepository,
    private val queryToRemove: String
) {
    suspend fun run() {
        val existing = withContext(repository.dispatcherProvider.io) { RecentSearchesSuspend(repository).run() }
        // Every equal entry is dropped.
        repository.preferenceStorage.putObject(
            "RECENT_SEARCHES_HISTORY_KEY",
            existing.filter { it != queryToRemove }.toTypedArray()
        )
    }
}
