/*
 * Caches the results of Rx Single pipelines in an ObjectStoreManager, keyed by a string and a
 * policy. get returns a cached value or falls back to the fresh source. getFresh wraps that source
 * so each success is written to the cache.
 */
package de.fenrorel.lounge.core.cache

import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Generic data cache for any kind of rx pipeline that should be cached.
 */
class RxObjectCache(private val cache: ObjectStoreManager) {

    val defaultPolicy: CachingPolicy = TimedCachingPolicy()

    fun <T : Any> getFresh(
        key: String,
        freshSource: Single<T>,
        cachingPolicy: CachingPolicy,
        fallbackToStaleOnError: Boolean = false
    ): Single<T> {
        // When the fresh source fails, a cached value is emitted instead; if there is none, the
        // original error is passed on.
        return if (fallbackToStaleOnError) {
            freshSource.doOnSuccess { cache.put(key, it, cachingPolicy) }
                .onErrorResumeNext { error ->
                    getCached<T>(key, cachingPolicy)
                        .switchIfEmpty(Maybe.error(error))
                        .toSingle()
                }
        } else {
            freshSource.doOnSuccess { cache.put(key, it, cachingPolicy) }
        }
    }

    /**
     * The cache lookup runs when get is called, not on subscription. A value written later is
     * therefore not seen by the returned Single, and this path never falls back to stale data.
     */
    fun <T : Any> get(
        key: String,
        freshSource: Single<T>,
        cachingPolicy: CachingPolicy
    ): Single<T> = cache.get<T>(key, cachingPolicy)?.let { Single.just(it) } ?: getFresh(
        key,
        freshSource,
        cachingPolicy
    )

    fun <T : Any> getCached(key: String, cachingPolicy: CachingPolicy): Maybe<T> =
        cache.get<T>(key, cachingPolicy)?.let { Maybe.just(it) } ?: Maybe.empty()

}
