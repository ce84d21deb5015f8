/*
 * A vertical RecyclerView that, when focus moves down to an item below the last fully visible row,
 * keeps focus where it is and posts a scroll that brings that item on screen and focuses it.
 * focusSearch decides whether to step in, and scrollForFocus runs later from the view's message
 * queue, after the current focus search has returned. Other directions, horizontal lists and
 * layout managers that are not LinearLayoutManager fall through to the default search.
 */
package de.fenrorel.lounge.ui.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps focus on the current view when moving down to an item past the last completely visible one,
 * and moves it there after a posted scroll.
 */
class StableFocusRecyclerView
@JvmOverloads constructor(context: Context, set: AttributeSet?) : RecyclerView(context, set, 0) {

    override fun focusSearch(focused: View, direction: Int): View? {
        // With no adapter the count falls back to 0, which makes the count > 0 check below skip
        // the deferred scroll.
        val count = adapter?.itemCount ?: DEFAULT_FOCUS_INDEX
        val next = super.focusSearch(focused, direction)

        (layoutManager as? LinearLayoutManager)?.let {
            if (it.orientation == VERTICAL &&
                direction == View.FOCUS_DOWN &&
                count > 0 &&
                next != null
            ) {
                // A found view that is not inside an item of this list keeps focus on the current
                // view.
                val nextHolder = findContainingViewHolder(next) ?: return focused
                val lastVisiblePosition = it.findLastCompletelyVisibleItemPosition()

                // Example: rows 0–5 fully visible gives lastVisiblePosition 5, so a next item at 6
                // is deferred; when no row is fully visible the call returns -1 and every position
                // counts as beyond it.
                if (nextHolder.absoluteAdapterPosition > lastVisiblePosition) {
                    // The position is read before posting, while the holder still belongs to the
                    // found view.
                    val nextAbsoluteAdapterPosition = nextHolder.absoluteAdapterPosition
                    post { scrollForFocus(nextAbsoluteAdapterPosition, next) }
                    return focused
                }
            }
        }

        return next
    }

    private fun scrollForFocus(
        nextAdapterPosition: Int,
        next: View
    ) {
        // The holder is looked up again by position after the post; when that position has no
        // holder, the originally found view is used instead.
        val nextView = findViewHolderForAdapterPosition(nextAdapterPosition)?.itemView
        nextView?.requestLayout()
        val holder = (nextView ?: next).let { findContainingViewHolder(it) }
        holder?.let {
            scrollToPosition(holder.absoluteAdapterPosition)
            it.itemView.requestFocus()
        }
    }

    companion object {
        private const val DEFAULT_FOCUS_INDEX = 0
    }
}
