/*
 * Gives recent-search code its storage, io dispatcher and a history limit that is read from
 * SearchConfig once, on first use, and then cached.
 */
package app.recentsearch

import dispatchers.DispatcherProvider
import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.search.config.SearchConfig
import preferences.PreferencesStorage
import kotlinx.coroutines.withContext

class RecentSearchesRepository(
    @JvmField val preferenceStorage: PreferencesStorage,
    val dispatcherProvider: DispatcherProvider,
    val featureConfigService: FeatureConfigService
) {
    @JvmField val maxHistorySize: Lazy<Number> = lazy { featureConfigService.getConfig(SearchConfig).historyMaxEntries }

    /** Reads the stored recent searches again (at most maxHistorySize), on the io dispatcher. */
    suspend fun refresh(): List<String> = withContext(dispatcherProvider.io) {
        // A missing stored array yields an empty list; with a limit of 10 and 15 stored entries,
        // the first 10 are returned.
        preferenceStorage.getObject(Array<String>::class.java, "RECENT_SEARCHES_HISTORY_KEY")?.take(maxHistorySize.value.toInt()).orEmpty()
    }
}
