// Stand-in for Compose's lazy-grid prefetch callback of one line: the line's items, its index, the
// layout result, and the counter of the next item to prefetch, shared by the line's callbacks.
package prefetch

import lazygrid.GridLayoutResult
import kotlin.jvm.internal.Ref

class LinePrefetchCallback(
    @JvmField val continuation: Any?,
    @JvmField val nextItem: Ref.IntRef,
    @JvmField val lineItems: List<Pair<*, *>>,
    @JvmField val lineIndex: Int,
    @JvmField val layoutResult: GridLayoutResult,
)
