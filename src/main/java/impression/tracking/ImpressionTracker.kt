/*
 * Reports which adapter positions are at least 60% visible in a RecyclerView, driven by a
 * lifecycle. attach stores the view and callback and registers as an observer. onStart adds the
 * ScrollTouchListener and subscribes to its idle scroll states, and each idle state calls
 * reportImpressions through ImpressionTrackingCallback. onStop removes the listener, and onDestroy
 * also drops the view and callback, so later reportImpressions calls do nothing.
 */
package impression.tracking

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxutils.bindToLifecycle
import viewutils.ViewVisibility

class ImpressionTracker(val watchdog: Watchdog) : DefaultLifecycleObserver {
    private var recyclerView: RecyclerView? = null
    private var callback: ((List<Int>) -> Unit)? = null
    private val scrollListener = ScrollTouchListener()

    fun attach(lifecycle: Lifecycle, recyclerView: RecyclerView, callback: (List<Int>) -> Unit) {
        this.callback = callback
        this.recyclerView = recyclerView
        lifecycle.addObserver(this)
    }

    fun reportImpressions() {
        recyclerView?.apply {
            // 0.6 is the visibility fraction passed to ViewVisibility, and children without an
            // adapter position (-1) are filtered out before the callback.
            val impressionViews = ViewVisibility.visibleChildren(this, 0.6)
            callback?.invoke(
                impressionViews.map { getChildAdapterPosition(it) }
                    .filter { it != -1 }
            )
        }
    }

    /** Tracking restarts (CategoryTabFragment.onResume): the items on screen are reported again. */
    fun resetTracking() = reportImpressions()

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
        callback = null
    }

    override fun onStart(owner: LifecycleOwner) {
        val lifecycle = owner.lifecycle
        recyclerView?.addOnScrollListener(scrollListener)
        // A new subscription is made on every onStart and bound to the lifecycle via
        // bindToLifecycle. Only SCROLL_STATE_IDLE passes, so the touch-release value 3 is ignored
        // here, and stream errors go to watchdog.
        scrollListener.scrollStates
            .filter { it == RecyclerView.SCROLL_STATE_IDLE }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .bindToLifecycle(lifecycle)
            .subscribe(
                ImpressionTrackingCallback(this),
                { watchdog.error("impression tracking error", it) }
            )
    }

    override fun onStop(owner: LifecycleOwner) {
        recyclerView?.removeOnScrollListener(scrollListener)
    }
}
