package app.cache

import app.rx.ApiCall
import app.textfield.TextFieldKeyDispatcher
import cleanup.Action
import io.reactivex.Single

/**
 * Coalesces identical, concurrent calls to fetch data from the source, so that callers asking
 * for the same key share one pending source.
 */
class SourceCache(val cache: Cacheable) : Action {
    val pending = TimedCachingPolicy()
    private val lock = Object()
    private val inFlight = LinkedHashMap<String, ApiCall<*>>()

    /**
     * Only pending sources are forgotten. Sources already returned keep running.
     */
    override suspend fun clear() {
        synchronized(lock) {
            inFlight.clear()
        }
    }

    /**
     * Returns the cached value if present, else the pending source for the key, else a new one.
     * freshSource is used only in the last case.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getOrCreateSource(
        key: String,
        freshSource: Single<T>,
        cachingPolicy: CachingPolicy
    ): ApiCall<T> {
        // Attempt to get from the cache.
        val cached = (cache as MemoryCache).get<T>(key, cachingPolicy)

        if (cached != null) {
            return ApiCall.just(cached)
        }

        // Check and insert share the lock, so two callers cannot both register a source for the
        // same key.
        synchronized(lock) {
            val preflightPending = inFlight[key]

            if (preflightPending != null) {
                return preflightPending as ApiCall<T>
            }

            // The key is forgotten once the source ends; a success is put in the cache first.
            val source = freshSource.doFinally { synchronized(lock) { inFlight.remove(key) } }
            val cacheCallback = TextFieldKeyDispatcher(this, key, cachingPolicy, 1)
            val coalesced = source.doOnSuccess { cacheCallback(it) }

            val newPending = ApiCall.from(coalesced.cache())
            // Later callers for this key get this same instance until the entry is removed or
            // clear runs.
            inFlight[key] = newPending

            return newPending
        }
    }
}
