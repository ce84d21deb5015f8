// Stand-in: the minified build's helper that wraps a coroutine step into an Rx Completable (kotlinx-coroutines-rx2's
// rxCompletable, inlined under this name). Hands on to the served rxCompletable.
package app.rx

import io.reactivex.Completable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.rxCompletable

object SingleFactory {
    /** The step runs on [context] when the Completable is subscribed. */
    fun completable(context: CoroutineContext, step: suspend (CoroutineScope) -> Unit): Completable =
        rxCompletable(context) { step(this) }
}
