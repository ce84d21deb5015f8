// Stand-in for Compose's pager internals as the page-prefetch step names them: the pager's layout
// state (its last measure result, orientation and prefetch state), the measure result with the
// constraints its pages are measured with, and the callback told about a prefetched page.
package pager

import androidx.compose.foundation.lazy.layout.X_2
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Constraints

interface PagerLayoutState {
    val layoutInfoState: State<*>
    val isVertical: Boolean
    val prefetchState: PrefetchState

    interface PrefetchState {
        fun schedulePrefetch(index: Int, constraints: Constraints, isVertical: Boolean, callback: PrefetchCallback): X_2
    }
}

interface PagerMeasureResult {
    val childConstraints: Constraints
}

/** Told about the prefetch of one page of a measured pager. */
class PrefetchCallback(@JvmField val pageIndex: Int, @JvmField val measureResult: PagerMeasureResult)
