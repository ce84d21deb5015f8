package app.cache

import cleanup.Action
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A simple cache that is able to coalesce concurrent `getOrFetch` requests to fetch for the same
 * key.
 *
 * It exposes the ability to fetch first, where a suspended fetch will cause concurrent,
 * identical requests to suspend on the write of the value.
 */
class CacheManager(val cache: Cacheable, private val contextHolder: DispatcherProvider) : CoalescingCache, Action {
    /**
     * In-flight fetch jobs by key.
     */
    private val jobs = mutableMapOf<String, Deferred<Any?>>()
    /**
     * The SupervisorJob keeps one failed fetch from cancelling the other fetches in this scope.
     */
    private var scope = CoroutineScope(contextHolder.dispatcher + SupervisorJob())
    private val mutex = Mutex()

    override suspend fun clear() {
        // Cancel all ongoing jobs.
        mutex.withLock {
            // Cancelling the scope ends every pending await with cancellation. The new scope lets
            // later fetches run.
            synchronized(jobs) { jobs.clear() }

            // Cancel all jobs.
            scope.cancel()

            // Create a new scope for receiving new jobs.
            scope = CoroutineScope(contextHolder.dispatcher + SupervisorJob())
        }
    }

    /**
     * Absent and expired entries both read as null and fall through to a fetch.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T : Any> getOrFetch(key: String, fetcher: suspend () -> T, cachingPolicy: CachingPolicy): T {
        val cached = (cache as MemoryCache).get<T>(key, cachingPolicy)

        if (cached != null) {
            return cached as T
        }

        // Cache miss.

        return fetchAndCache(key, fetcher, cachingPolicy)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T : Any> fetchAndCache(
        key: String,
        fetcher: suspend () -> T,
        cachingPolicy: CachingPolicy
    ): T {
        // Lookup and insert happen under one lock, so concurrent callers for a key share one
        // Deferred and the fetcher runs once.
        val job = mutex.withLock {
            var job = synchronized(jobs) { jobs[key] }

            // Job already exists.
            if (job != null) {
                return@withLock job
            }

            // Create a new job.
            job = scope.async {
                CacheWriteJob(fetcher, this@CacheManager, key, cachingPolicy).run()
            }

            synchronized(jobs) { jobs[key] = job }
            // Removal runs on success, failure or cancellation, so the next miss starts a new
            // fetch.
            job.invokeOnCompletion { synchronized(jobs) { if (jobs[key] === job) jobs.remove(key) } }

            job
        }

        // Awaiting outside the lock keeps other keys from waiting on this fetch. A failure is
        // rethrown to every waiter.
        return job.await() as T
    }
}
