package scrolling

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/** One scroll step of the list: its first visible position and the vertical delta. */
class ScrollEvent(val firstVisiblePosition: Int, val dy: Int)

/**
 * Turns a list's scrolling into streams: each scroll step, the scroll offset, whether the list
 * rests, and the direction (true while scrolling up, so rows hidden on the way down come back).
 */
class ScrollStateListener : RecyclerView.OnScrollListener(), View.OnTouchListener {

    private val scrolls = PublishSubject.create<ScrollEvent>()
    private val offsets = BehaviorSubject.createDefault(0)
    private val idle = BehaviorSubject.createDefault(true)
    private val directions = BehaviorSubject.createDefault(true)

    val scrollEvents: Observable<ScrollEvent> get() = scrolls
    val offsetEvents: Observable<Int> get() = offsets
    val idleEvents: Observable<Boolean> get() = idle
    val directionEvents: Observable<Boolean> get() = directions

    /** Called when a scroll brings the list back to its top. */
    var onScrolledToTop: (() -> Unit)? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        idle.onNext(newState == RecyclerView.SCROLL_STATE_IDLE)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        scrolls.onNext(ScrollEvent(first, dy))
        val offset = recyclerView.computeVerticalScrollOffset()
        offsets.onNext(offset)
        if (dy != 0) directions.onNext(dy < 0)
        if (offset == 0 && dy != 0) onScrolledToTop?.invoke()
    }

    // Touches pass on to the list; its scroll callbacks report the gesture.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = false
}
