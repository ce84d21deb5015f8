package app.recentsearch

import app.ui.accessibility.SearchHistorySet
import com.bumptech.glide.d_2
import kotlinx.coroutines.withContext

class AddRecentSearchContinuation(
    private val repository: RecentSearchesRepository,
    private val query: String
) {
    suspend fun run() {
        // The new query is added before the stored entries.
        val history = SearchHistorySet()
        history.add(query)
        val existing = withContext(repository.dispatcherProvider.io) { RecentSearchesSuspend(repository).run() }
        history.addAll(existing)
        // Stores only the last maxHistorySize entries of the converted history under the shared
        // key.
        repository.preferenceStorage.putStringArray(
            "RECENT_SEARCHES_HISTORY_KEY",
            d_2.h(history).takeLast(repository.maxHistorySize.value.toInt()).toTypedArray()
        )
    }
}
