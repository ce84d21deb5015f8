package app.cache

/**
 * The coalescing cache as its users hold it: a read that fetches and stores on a miss, and a fetch
 * that always refreshes the entry. CacheManager implements it.
 */
interface CacheProvider {
    suspend fun <T : Any> getOrFetch(key: String, fetcher: suspend () -> T, cachingPolicy: CachingPolicy): T

    suspend fun <T : Any> fetchAndCache(key: String, fetcher: suspend () -> T, cachingPolicy: CachingPolicy): T
}
