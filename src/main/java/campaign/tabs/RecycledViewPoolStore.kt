package campaign.tabs

import androidx.recyclerview.widget.RecyclerView

/**
 * The home shell's recycled view pools: one per key (HomeActivity keys them by the tab screen's creator), created on
 * first use and shared by every list that asks with the same key.
 */
class RecycledViewPoolStore {
    private val pools = HashMap<Any, RecyclerView.RecycledViewPool>()

    fun get(key: Any): RecyclerView.RecycledViewPool = pools.getOrPut(key) { RecyclerView.RecycledViewPool() }
}
