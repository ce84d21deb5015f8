/*
 * Wraps the support library's LruCache so that a store holds at most capacity entries, dropping
 * the least recently used entry first when full.
 */
package de.fenrorel.lounge.core.cache

import android.support.v4.util.LruCache

class LruObjectStore(capacity: Int) : ObjectStore {

    private val lruCache = LruCache<String, Any>(capacity)

    override fun put(key: String, obj: Any) {
        lruCache.put(key, obj)
    }

    override fun <T> get(key: String): T? {
        @Suppress("UNCHECKED_CAST")
        return lruCache.get(key) as? T
    }

    override fun evictAll() = lruCache.evictAll()

}
