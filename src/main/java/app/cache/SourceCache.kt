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

    /**
     * The value cached for [key] under [cachingPolicy] unless [overrideCache], else the one that
     * [freshSource] gives, which is then cached: the form the campaign details (RxJava 3) ask in.
     */
    fun <T : Any> get(
        cachingPolicy: CachingPolicy,
        key: String,
        overrideCache: Boolean,
        freshSource: () -> io.reactivex.rxjava3.core.Single<T>
    ): io.reactivex.rxjava3.core.Single<T> {
        val cached = if (overrideCache) null else cache.get<T>(key, cachingPolicy)
        if (cached != null) {
            return io.reactivex.rxjava3.core.Single.just(cached)
        }
        return freshSource().doOnSuccess { cache.put(key, it, cachingPolicy) }
    }
}
