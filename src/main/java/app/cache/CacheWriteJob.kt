package app.cache

/**
 * A job that first fetches, and upon successful fetch, it will then write the value into the
 * cache.
 */
class CacheWriteJob(
    private val fetcher: suspend () -> Any,
    private val manager: CacheManager,
    private val key: String,
    private val policy: CachingPolicy
) {
    /**
     * If fetcher throws, nothing is written and the exception reaches the awaiting callers.
     * manager.cache must be a MemoryCache.
     */
    suspend fun run(): Any {
        val valueToWrite = fetcher()

        // Write to cache
        (manager.cache as MemoryCache).put(key, valueToWrite, policy)

        return valueToWrite
    }
}
