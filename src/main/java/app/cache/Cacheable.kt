package app.cache

/**
 * The app's in-memory cache as its users hold it: values are kept per caching policy.
 */
interface Cacheable {
    fun <T> get(key: String, cacheKey: CachingPolicy): T?

    fun put(key: String, value: Any, cacheKey: CachingPolicy)
}
