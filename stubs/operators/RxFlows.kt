// Stand-ins for obfuscated RxJava 2 operator classes, built as DebounceSearchView builds them
// (source first, the time unit implied): each is the served RxJava 2 operator that it stands for.
package operators

import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import org.reactivestreams.Subscriber

/** Emits an item only once [timeoutMillis] have passed without a newer one (debounce). */
class DebounceFlow<T>(source: Flowable<T>, timeoutMillis: Long, scheduler: Scheduler) : Flowable<T>() {
    private val flow = source.debounce(timeoutMillis, TimeUnit.MILLISECONDS, scheduler)

    override fun subscribeActual(subscriber: Subscriber<in T>) = flow.subscribe(subscriber)
}

/** Subscribes to the source on [scheduler] (subscribeOn). */
class ScheduledFlow<T>(source: Flowable<T>, scheduler: Scheduler) : Flowable<T>() {
    private val flow = source.subscribeOn(scheduler)

    override fun subscribeActual(subscriber: Subscriber<in T>) = flow.subscribe(subscriber)
}

/** Hands the items on on [scheduler], buffering up to [bufferSize] (observeOn). */
class BufferedFlow<T>(source: Flowable<T>, scheduler: Scheduler, bufferSize: Int) : Flowable<T>() {
    private val flow = source.observeOn(scheduler, false, bufferSize)

    override fun subscribeActual(subscriber: Subscriber<in T>) = flow.subscribe(subscriber)
}
