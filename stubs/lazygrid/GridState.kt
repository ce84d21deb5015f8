// Stand-in for Compose's lazy-grid state as the line prefetch names it: the pending or published
// layout result and the prefetch state that schedules an item with its packed constraints.
package lazygrid

import androidx.compose.runtime.State

abstract class GridState {
    abstract val usePendingResult: Boolean
    abstract val pendingResult: GridLayoutResult?
    abstract val layoutResultState: State<*>
    abstract val prefetchState: PrefetchState

    interface PrefetchState {
        fun a(index: Int, constraints: Long, isUrgent: Boolean, callback: Any?): Any?
    }

    companion object {
        /** Read before prefetching only to load the class. */
        @JvmField
        val saver: Any = GridState::class.java
    }
}

interface GridLayoutResult {
    /** The (item index, constraints) pairs of a line. */
    val lineItemsProvider: (Int) -> Any?
}
