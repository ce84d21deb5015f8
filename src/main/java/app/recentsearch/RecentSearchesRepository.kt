package app.recentsearch

import dispatchers.DispatcherProvider
import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.search.config.SearchConfig
import preferences.PreferencesStorage

class RecentSearchesRepository(
    @JvmField val preferenceStorage: PreferencesStorage,
    val dispatcherProvider: DispatcherProvider,
    val featureConfigService: FeatureConfigService
) {
    /**
     * The config value is read on first access and reused for this repository's lifetime.
     */
    @JvmField val maxHistorySize: Lazy<Number> = lazy { featureConfigService.getConfig(SearchConfig).historyMaxEntries }
}
