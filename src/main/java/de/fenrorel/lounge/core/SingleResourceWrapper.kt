/*
 * Shares one cached result of a Single among subscribers and drops the cache after an error, so
 * the next get() starts a fresh subscription.
 */
package de.fenrorel.lounge.core

import io.reactivex.Single

class SingleResourceWrapper<ResourceType : Any> private constructor(
        private val freshSource: Single<ResourceType>
) {

    private val creationLock = Any()
    /**
     * cache() subscribes upstream only once, and later subscribers get the same value replayed.
     */
    private var cachedSource: Single<ResourceType>? = freshSource.cache()

    fun get(): Single<ResourceType> {
        synchronized(creationLock) {
            if (cachedSource == null) {
                cachedSource = freshSource.cache()
            }

            val freshSourceOrError: Single<ResourceType> = cachedSource!!
                    .doOnError {
                        synchronized(creationLock) { cachedSource = null }
                    }

            return freshSourceOrError
        }
    }

    /**
     * The next get() rebuilds the cache from freshSource.
     */
    fun clear() {
        synchronized(creationLock) {
            cachedSource = null
        }
    }

    companion object {

        fun <T : Any> create(source: Single<T>): SingleResourceWrapper<T> {
            return SingleResourceWrapper(source)
        }

    }

}
