// Stand-in for the emission tasks of RxJava's delayed Single (its success and error runnables), as
// app.internal.SharedTaskHolder's delay kind schedules them: kind 16 hands the error, any other kind
// the value, to the observer that the holder keeps in second.
package emissions

import app.internal.SharedTaskHolder
import rx.SingleResultObserver

class DelayedEmission(val holder: SharedTaskHolder, val kind: Int, val value: Any?) : Runnable {
    override fun run() {
        val downstream = holder.second as SingleResultObserver
        when (kind) {
            16 -> downstream.onError(value as Throwable)
            else -> downstream.onSuccess(value)
        }
    }
}
