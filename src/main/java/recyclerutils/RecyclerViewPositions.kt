package recyclerutils

import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/** The children of this list that show at least [fraction] of their height on screen. */
fun RecyclerView.visibleViews(fraction: Double): List<View> {
    val visible = Rect()
    return children.filter { child ->
        child.height > 0 && child.getLocalVisibleRect(visible) && visible.height() >= child.height * fraction
    }.toList()
}

/** The adapter positions of the children laid out now. */
fun RecyclerView.visiblePositions(): List<Int> =
    children.map { getChildAdapterPosition(it) }.filter { it != RecyclerView.NO_POSITION }.toList()

/**
 * The position within [adapter] of the item at [position] of this list's ConcatAdapter, or
 * NO_POSITION when that item belongs to another of its adapters.
 */
fun RecyclerView.positionInAdapter(position: Int, adapter: RecyclerView.Adapter<*>): Int {
    var offset = 0
    for (child in (this.adapter as ConcatAdapter).adapters) {
        if (position < offset + child.itemCount) {
            return if (child === adapter) position - offset else RecyclerView.NO_POSITION
        }
        offset += child.itemCount
    }
    return RecyclerView.NO_POSITION
}
