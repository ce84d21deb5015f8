/*
 * Contract for the key-value stores that policies create and the manager fills.
 */
package de.fenrorel.lounge.core.cache

interface ObjectStore {
    fun put(key: String, obj: Any)

    fun <T> get(key: String): T?

    fun evictAll()
}
