/*
 * Stores each value with its write time and hides entries older than the validity time on read.
 * Expired entries stay in the map until they are overwritten or evictAll runs.
 */
package de.fenrorel.lounge.core.cache

import de.fenrorel.lounge.data.TimeFactory

class TimedObjectStore(
    private val validityTime: Long,
    private val timeFactory: TimeFactory = TimeFactory()
) : ObjectStore {

    private val cachedObjects = HashMap<String, CachedEntry>()

    override fun put(key: String, obj: Any) {
        cachedObjects[key] = CachedEntry(lastSuccessfulWrite = timeFactory.timeInMillis, value = obj)
    }

    override fun <T> get(key: String): T? {
        @Suppress("UNCHECKED_CAST")
        return cachedObjects[key]?.takeIf {
            // Example: with a validity of 300000 and a write at 1000, a read at 301000 gives a
            // difference of 300000, so the entry is still valid; a read at 301001 returns null.
            timeFactory.timeInMillis - it.lastSuccessfulWrite <= validityTime
        }?.value as? T
    }

    override fun evictAll() = cachedObjects.clear()

    data class CachedEntry(val lastSuccessfulWrite: Long, val value: Any)
}
