package ui.chips

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val spacing: Int,
    private val mode: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        when (mode) {
            0 ->
                run {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Layout params of no grid give position 0, so those items get no
                    // spacing.
                    val position = ((view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex ?: 0)
                    // Left spacing goes on every item after the first. With spacing 8, offsets are
                    // 0, 8, 8.
                    outRect.set(if (position > 0) spacing else 0, 0, 0, 0)
                }
            else ->
                // Every item except the last one gets spacing on its right.
                if (parent.getChildAdapterPosition(view) != parent.adapter!!.itemCount - 1) {
                    outRect.right = spacing
                    outRect.bottom = 0
                }
        }
    }
}
