package caching

import io.reactivex.rxjava3.core.Single

/**
 * A response source and its shared cached run. Readers take [lock] while they read or replace
 * [cached]; null means the next reader starts a new run of [source].
 */
class ObservedResponse<T : Any>(val source: Single<T>) {
    val lock = Any()

    var cached: Single<T>? = null
}
