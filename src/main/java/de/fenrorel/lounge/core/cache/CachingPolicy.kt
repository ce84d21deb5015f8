/*
 * Declares a closed set of policies, each able to build its own store.
 */
package de.fenrorel.lounge.core.cache

sealed class CachingPolicy {

    abstract fun createStore(): ObjectStore
}
