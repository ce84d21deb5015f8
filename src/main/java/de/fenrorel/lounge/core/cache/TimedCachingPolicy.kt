/*
 * Policy for stores whose entries expire; the default validity is 300000 ms, which is five
 * minutes.
 */
package de.fenrorel.lounge.core.cache

data class TimedCachingPolicy(private val validityTimeInMs: Long = 5 * 60 * 1000L) : CachingPolicy() {
    override fun createStore() = TimedObjectStore(validityTimeInMs)
}
