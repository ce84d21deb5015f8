package de.fenrorel.lounge.ui.view

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * The space between the items of a horizontal list: every item except the last one gets it on its
 * right, as SpacingItemDecoration's kind 1 does for the androidx lists.
 */
class HorizontalSpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) != parent.adapter!!.itemCount - 1) {
            outRect.right = space
        }
    }
}
