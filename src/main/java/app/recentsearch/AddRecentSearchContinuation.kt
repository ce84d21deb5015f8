package app.recentsearch

import kotlinx.coroutines.withContext

class AddRecentSearchContinuation(
    private val repository: RecentSearchesRepository,
    private val query: String
) {
    suspend fun run() {
        // The new query is added before the stored entries.
        val history = LinkedHashSet<String>()
        history.add(query)
        val existing = withContext(repository.dispatcherProvider.io) { RecentSearchesSuspend(repository).run() }
        history.addAll(existing)
        // Stores only the first maxHistorySize entries of the converted history under the shared
        // key.
        repository.preferenceStorage.putObject(
            "RECENT_SEARCHES_HISTORY_KEY",
            history.toList().take(repository.maxHistorySize.value.toInt()).toTypedArray()
        )
    }
}
