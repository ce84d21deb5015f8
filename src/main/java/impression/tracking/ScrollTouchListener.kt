/*
 * Turns RecyclerView scroll callbacks and touch events into Rx streams: raw scroll states,
 * direction changes, vertical offsets and the highest adapter position among attached children. It
 * also tracks whether the list is within 10 px of the top and calls onAtTopChanged only when that
 * flips. Touch releases reach scrollStates only when an instance is also set as a view's touch
 * listener.
 */
package impression.tracking

import android.view.MotionEvent
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.subjects.PublishSubject

open class ScrollTouchListener : RecyclerView.OnScrollListener(), View.OnTouchListener {
    val lastVisiblePositions: PublishSubject<Int> = PublishSubject.create()
    val scrollStates: PublishSubject<Int> = PublishSubject.create()
    val scrollDirections: PublishSubject<Boolean> = PublishSubject.create()
    val scrollOffsets: PublishSubject<Int> = PublishSubject.create()
    /**
     * Starts at -1 (up), so the first downward scroll with dy above 10, e.g. dy 20, gives signum
     * -20 and emits true.
     */
    private var scrollDirection: Int = -1
    var onAtTopChanged: ((Boolean) -> Unit)? = null
    private var isAtTop = true
    final override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        scrollStates.onNext(newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val signum = scrollDirection * dy
        // Emits only when dy opposes the stored direction and exceeds 10 px, so jitter or
        // continued scrolling the same way emits nothing.
        if (signum < 0 && Math.abs(dy) > 10) {
            scrollDirection = Math.signum(dy.toDouble()).toInt()
            scrollDirections.onNext(scrollDirection > 0)
        }

        scrollOffsets.onNext(recyclerView.computeVerticalScrollOffset())

        // Example: offset moving from 0 to 11 turns isAtTop false and calls onAtTopChanged(false)
        // once, and further scrolling calls nothing.
        if (isAtTop != (recyclerView.computeVerticalScrollOffset() <= 10)) {
            isAtTop = !isAtTop
            onAtTopChanged?.invoke(isAtTop)
        }

        // Emits nothing when the RecyclerView has no children.
        recyclerView.children
            .maxOfOrNull { recyclerView.getChildAdapterPosition(it) }
            ?.let { lastVisiblePositions.onNext(it) }
    }

    final override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Signals a released touch; not one of RecyclerView's own scroll states
            scrollStates.onNext(3)
            view.performClick()
        }
        // Returns false, so the touch is never consumed here and the view keeps scrolling.
        return false
    }
}
