package app.config

import app.cache.TimedCachingPolicy

// Reads the plus experiment values from the cache, fetching them when missing.
class PlusExperimentValuesLoader(
    private val repository: PlusStatusRepository,
) {
    suspend fun load(): Any {
        // The fixed key means every caller shares one cached entry, filled by the parallel lookup.
        return repository.cache.getOrFetch(
            key = "PLUS_EXPERIMENT_VALUES",
            fetcher = repository::getSelroVanValues,
            cachingPolicy = TimedCachingPolicy(),
        )
    }
}
