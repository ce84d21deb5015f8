/*
 * Builds size-bounded LRU stores; both key and capacity take part in data-class equality.
 */
package de.fenrorel.lounge.core.cache

data class LruCachingPolicy(private val key: String, private val capacity: Int = 5) : CachingPolicy() {
    override fun createStore() = LruObjectStore(capacity)
}
