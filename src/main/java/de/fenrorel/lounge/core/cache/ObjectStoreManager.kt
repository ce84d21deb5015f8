/*
 * Keeps one store per caching policy and creates it on the first put for that policy. A get under
 * a policy that has never been used returns null. Dispose evicts every store's entries and drops
 * the stores.
 */
package de.fenrorel.lounge.core.cache

import de.fenrorel.lounge.core.SessionCleanupTask
import io.reactivex.Completable

open class ObjectStoreManager : SessionCleanupTask {

    /**
     * Equal policies share one store, because data-class equality decides the map key.
     */
    private val stores = HashMap<CachingPolicy, ObjectStore>()

    open fun <T : Any> put(key: String, obj: T, policy: CachingPolicy) {
        if (!stores.containsKey(policy)) stores[policy] = policy.createStore()
        stores[policy]!!.put(key, obj)
    }

    open fun <T> get(key: String, policy: CachingPolicy): T? {
        return stores[policy]?.get<T>(key)
    }

    override fun dispose() = Completable.fromAction {
        stores.values.forEach { it.evictAll() }
        stores.clear()
    }

}
