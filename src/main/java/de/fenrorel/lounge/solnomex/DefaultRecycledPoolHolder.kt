/*
 * Caches RecyclerView pools for sharing. Keyed pools are created on first request per key, and a
 * single androidx pool is created once by the first factory.
 */
package de.fenrorel.lounge.solnomex

import android.support.v7.widget.RecyclerView
import android.util.SparseArray

import de.fenrorel.lounge.ui.base.RecycledPoolHolder

class DefaultRecycledPoolHolder : RecycledPoolHolder {
    private val pools = SparseArray<RecyclerView.RecycledViewPool>()

    override fun getPool(key: Int, creator: () -> RecyclerView.RecycledViewPool): RecyclerView.RecycledViewPool {
        return pools.get(key) ?: creator().also { pools.put(key, it) }
    }

    private var catalogPool: androidx.recyclerview.widget.RecyclerView.RecycledViewPool? = null

    override fun getOrCreatePool(factory: () -> androidx.recyclerview.widget.RecyclerView.RecycledViewPool) =
        catalogPool ?: factory().also { catalogPool = it }
}
