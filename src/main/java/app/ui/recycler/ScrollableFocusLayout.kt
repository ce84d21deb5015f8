/*
 * Base item view for use inside a RecyclerView. It moves D-pad down focus to the next adapter
 * position and, when verticalScrollEnabled, controls whether the parent may intercept drags. Key
 * events go to children first, and only if none handles DPAD_DOWN does it scroll the RecyclerView
 * and focus the next item, waiting for a layout pass when one is pending. Touch and nested-scroll
 * callbacks both set requestDisallowInterceptTouchEvent on the parent. Focus handling runs only
 * when focusableHost is a FocusableHost and the direct parent is a RecyclerView.
 */
package app.ui.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import viewgroup.BaseViewGroup

// Item layout placed inside a RecyclerView, with optional vertical scrolling & D-pad focus logic
abstract class ScrollableFocusLayout
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        matchParent: Boolean = false,
        val verticalScrollEnabled: Boolean = false,
        val focusableHost: FocusHost? = DefaultFocusableHost.DEFAULT
) : BaseViewGroup(context, attrs, 0), NestedScrollCallbacks {

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    // Built on first use only, and dispatchTouchEvent returns before reaching it unless
    // verticalScrollEnabled.
    private val verticalGestureDetector: GestureDetector by lazy {
        GestureDetector(context, VerticalScrollListener(), null, true)
    }

    init {
        if (matchParent) {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    final override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val host = focusableHost as? FocusableHost
        val recyclerView = parent as? RecyclerView
        if (host == null || recyclerView == null) {
            return super.dispatchKeyEvent(event)
        }
        // Only handle DOWN key navigation
        if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // 1) Delegate to children first
            for (i in 0 until childCount) {
                val summary = getChildAt(i) ?: throw IndexOutOfBoundsException()
                if (summary.dispatchKeyEvent(event)) return true
            }
            // 2) Find current holder and adapter position
            val focused = recyclerView.findFocus()
            // Maps the focused view, which may sit deep inside an item, up to its item view and
            // then its holder. The result is null when nothing in the RecyclerView has focus.
            val currentHolder: RecyclerView.ViewHolder? = focused?.let { recyclerView.findContainingItemView(it)?.let(recyclerView::getChildViewHolder) }
            val pos = currentHolder?.getAbsoluteAdapterPosition() ?: -1
            val targetPos = pos + 1
            // pos is -1 without a focused holder, and a missing adapter makes the bound -1, so
            // both cases fall through to super. Example: with focus on position 4 of 10 items the
            // target is 5; on position 9 the target 10 is out of range and the key passes on.
            if (pos >= 0 && targetPos < (recyclerView.adapter?.itemCount ?: -1)) {
                // 3) Scroll target into view
                recyclerView.scrollToPosition(targetPos)
                // 4) If not laid out yet, wait for layout pass then focus
                if (!recyclerView.isLaidOut || recyclerView.isLayoutRequested) {
                    // Registers a RecyclerFocusRequest for the target as a layout-change listener
                    // and consumes the key now. currentHolder!! holds because pos >= 0 needs a
                    // holder.
                    recyclerView.addOnLayoutChangeListener(
                            RecyclerFocusRequest(recyclerView, targetPos, currentHolder!!)
                    )
                    return true
                }
                // 5) Try to focus the target item view
                val targetHolder = recyclerView.findViewHolderForAdapterPosition(targetPos)
                // targetHolder is null when the target row has no bound view yet; then the code
                // falls through to the search below.
                if (targetHolder?.itemView?.requestFocus() == true) {
                    return true
                }
                // 6) Fallback: search focus in current view
                val current = currentHolder?.itemView
                // The key counts as handled even if focusSearch finds no view or the request
                // fails.
                current?.focusSearch(View.FOCUS_DOWN)?.requestFocus()
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    final override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (!verticalScrollEnabled) return super.dispatchTouchEvent(event)

        // For a MOVE, the detector returns the result of VerticalScrollListener.onScroll. A mostly
        // vertical drag therefore lets the parent intercept, while a horizontal or sub-slop move
        // blocks it. Any other action resets the flag to false.
        val disallowIntercept = !verticalGestureDetector.onTouchEvent(event) && event.actionMasked == MotionEvent.ACTION_MOVE

        parent?.requestDisallowInterceptTouchEvent(disallowIntercept)
        return super.dispatchTouchEvent(event)
    }

    final override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // disallow parent interception while the nested target consumes more scroll than it leaves
        val scrolledHorizontally = Math.abs(dxConsumed) > Math.abs(dxUnconsumed)
        // Example: dyConsumed 30 with dyUnconsumed 10 blocks the parent, while 5 with 20 lets it
        // intercept. consumed is never written.
        val scrolledVertically = Math.abs(dyConsumed) > Math.abs(dyUnconsumed)
        parent?.requestDisallowInterceptTouchEvent(scrolledHorizontally || scrolledVertically)
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        when (val strategy = focusableHost) {
            is FocusableHost -> {
                isFocusable = true
                // The layout itself is made focusable. Its children take focus only if the host
                // allows it; otherwise they are blocked.
                descendantFocusability = if (strategy.isInteropViewFocusable) {
                    ViewGroup.FOCUS_AFTER_DESCENDANTS
                } else {
                    ViewGroup.FOCUS_BLOCK_DESCENDANTS
                }
            }
            else -> Unit
        }
    }
}
