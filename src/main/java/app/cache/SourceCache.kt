package app.cache

import app.rx.ApiCall
import app.listeners.MultiCallback
import app.recent.MultiTask
import app.rx.SingleOperator
import app.rx.SingleSubject
import app.textfield.TextFieldKeyDispatcher
import cleanup.Action
import notification.permission.ParcelableEnergyFilter

/**
 * Coalesces identical, concurrent calls to fetch data from the source, so that callers asking
 * for the same key share one pending source.
 */
class SourceCache(val cache: Cacheable) : Action {
    val pending = TimedCachingPolicy()
    private val lock = Object()
    private val inFlight = LinkedHashMap<String, ApiCall>()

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
    fun getOrCreateSource(
        key: String,
        freshSource: ApiCall,
        cachingPolicy: CachingPolicy
    ): ApiCall {
        // Attempt to get from the cache.
        val cached = (cache as MemoryCache).get<Any>(key, cachingPolicy)

        if (cached != null) {
            return ApiCall.just(cached)
        }

        // Check and insert share the lock, so two callers cannot both register a source for the
        // same key.
        synchronized(lock) {
            val preflightPending = inFlight[key]

            if (preflightPending != null) {
                return preflightPending
            }

            val keyCallback = MultiTask(this, 2, key)
            val source = MultiCallback(freshSource, 4, keyCallback)
            val cacheCallback = TextFieldKeyDispatcher(this, key, cachingPolicy, 1)
            val cacheConsumer = ParcelableEnergyFilter(24, cacheCallback)
            val coalesced = SingleOperator(source, cacheConsumer, 1)

            val newPending = SingleSubject(coalesced)
            // Later callers for this key get this same instance until the entry is removed or
            // clear runs.
            inFlight[key] = newPending

            return newPending
        }
    }
}
