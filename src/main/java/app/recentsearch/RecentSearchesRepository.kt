package app.recentsearch

import dispatchers.DispatcherProvider
import app.featureconfig.FeatureConfigService
import preferences.PreferencesStorage

class RecentSearchesRepository(
    val preferenceStorage: PreferencesStorage,
    val dispatcherProvider: DispatcherProvider,
    val featureConfigService: FeatureConfigService
) {
    /**
     * The config value is read on first access and reused for this repository's lifetime.
     */
    val maxHistorySize: Lazy<Number> = lazy { featureConfigService.get(MAX_RECENT_SEARCHES_HISTORY_SIZE_CONFIG_KEY) }
}
