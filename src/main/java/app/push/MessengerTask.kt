/*
 * Forwards Single events to a downstream observer, first passing any error to the mapper's
 * consumer. If that consumer throws, its error goes to a2.Q, and the downstream receives both
 * errors in one CompositeException.
 */
package app.push

import app.rx.SingleOperator
import com.google.android.gms.internal.measurement.a2
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException

class MessengerTask : SingleObserver<Any> {

    val kind: Int
    var payload: Any? = null
    val extras: Any?

    constructor(
        mapper: SingleOperator?,
        downstream: SingleObserver<Any>?
    ) {
        kind = 3
        // payload holds the downstream observer and extras holds the mapper, and the casts in each
        // callback rely on these assignments.
        payload = downstream
        extras = mapper
    }

    override fun onError(e: Throwable) {
        var e = e
        try {
            (extras as SingleOperator).mapper.accept(e)
        } catch (e2: Throwable) {
            a2.Q(e2)
            e = CompositeException(e, e2)
        }
        @Suppress("UNCHECKED_CAST")
        (payload as SingleObserver<Any>).onError(e)
    }

    override fun onSubscribe(d: Disposable) {
        @Suppress("UNCHECKED_CAST")
        (payload as SingleObserver<Any>).onSubscribe(d)
    }

    override fun onSuccess(o: Any) {
        @Suppress("UNCHECKED_CAST")
        (payload as SingleObserver<Any>).onSuccess(o)
    }
}
