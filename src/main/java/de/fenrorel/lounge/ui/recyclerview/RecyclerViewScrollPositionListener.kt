/*
 * Turns RecyclerView scroll callbacks into two RxJava streams: raw scroll-state changes, and,
 * after each scroll, the largest adapter position among the children currently laid out. Both are
 * PublishSubjects, so a subscriber only receives values emitted after it subscribes.
 */
package de.fenrorel.lounge.ui.recyclerview

import android.support.v7.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import zloungex.children

class RecyclerViewScrollPositionListener : RecyclerView.OnScrollListener() {

    private val lastChildIndexSubject: PublishSubject<Int> = PublishSubject.create()
    private val scrollStateSubject: PublishSubject<Int> = PublishSubject.create()

    /**
     * Exposed as a plain Observable so callers can subscribe but not emit.
     */
    val lastChildIndex: Observable<Int>
        get() = lastChildIndexSubject

    val scrollState: Observable<Int>
        get() = scrollStateSubject

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        scrollStateSubject.onNext(newState)
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // With no children, max() yields null and nothing is emitted. A child without a resolved
        // position reports RecyclerView.NO_POSITION (-1), which is the result only if every child
        // is unresolved.
        recyclerView.children
                .map { recyclerView.getChildAdapterPosition(it) }
                .max()
                ?.apply {
                    lastChildIndexSubject.onNext(this)
                }
    }

}
