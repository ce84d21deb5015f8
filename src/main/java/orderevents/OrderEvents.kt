package orderevents

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

/**
 * The stream of order changes that the order overview refreshes on while it is started. A
 * subscriber sees only the changes posted after it subscribed.
 */
object OrderEvents : Observable<Any>() {
    private val events = PublishSubject.create<Any>()

    override fun subscribeActual(observer: Observer<in Any>) {
        events.subscribe(observer)
    }
}
