package app.events

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

/**
 * The app's event bus stream: an event passed to onNext, from any thread, reaches every current
 * subscriber; a subscriber sees only the events sent after it subscribed.
 */
class SubscriptionStore : Observable<Any>() {
    private val events = PublishSubject.create<Any>().toSerialized()

    fun onNext(event: Any) = events.onNext(event)

    override fun subscribeActual(observer: Observer<in Any>) = events.subscribe(observer)
}
