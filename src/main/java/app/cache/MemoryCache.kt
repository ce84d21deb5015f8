/*
 * Keeps values in one bucket per caching policy, made by the policy on first put. A kind 0 bucket
 * passes calls to its O0_2 store; other kinds keep timestamped entries in a string-keyed map. The
 * outer map and each bucket lock separately.
 */
package app.cache

import androidx.recyclerview.widget.O0_2
import cleanup.Action

class MemoryCache: Cacheable, Action {
    val caches = HashMap<CachingPolicy, CacheStore>()

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String, policy: CachingPolicy): T? {
        // No bucket for this policy means nothing was ever put under it, so the read is a miss.
        val bucket = synchronized(caches) { caches[policy] } ?: return null

        return when (bucket.kind) {
            0 -> (bucket.store as O0_2).g(key) as T?
            else -> {
                synchronized(bucket) {
                    val bucket = bucket.store as HashMap<String, CachedEntry>

                    // Map entries stay valid for five minutes after the last write.
                    bucket[key]?.takeIf {
                        // An entry written at 1000 ms is served through 301000 ms and reads as
                        // missing from 301001, though it stays in the map.
                        System.currentTimeMillis() - it.lastWriteTime <= 300000L
                    }?.value as T?
                }
            }
        }
    }

    override fun put(key: String, obj: Any, policy: CachingPolicy) {
        // Ensure policy & type is populated.
        val bucket = synchronized(caches) {
            if (policy !in caches) {
                caches[policy] = policy.createCache()
            }

            caches[policy]!!
        }

        when (bucket.kind) {
            0 -> (bucket.store as O0_2).k(key, obj)

            else -> {
                synchronized(bucket) {
                    val bucketMap = (bucket.store as HashMap<String, CachedEntry>)

                    bucketMap[key] = CachedEntry().apply {
                        this.lastWriteTime = System.currentTimeMillis()
                        this.value = obj
                    }
                }
            }
        }
    }

    override suspend fun clear() {
        // Buckets are copied out first so each is cleared under its own lock without holding the
        // outer one.
        val buckets = synchronized(caches) { caches.values.toList() }
        for (bucket in buckets) {
            when (bucket.kind) {
                0 -> (bucket.store as O0_2).n(-1)
                else -> {
                    synchronized(bucket) {
                        (bucket.store as HashMap<String, CachedEntry>).clear()
                    }
                }
            }
        }

        synchronized(caches) { caches.clear() }
    }
}
