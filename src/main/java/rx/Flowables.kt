package rx

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/** Subscribing helpers for the app's Rx sources. */
object Flowables {
    /** Subscribes to [source]; a failure goes to [onError] ([defaults] is the caller's defaults mask). */
    fun observe(source: Completable, onError: (Throwable) -> Any?, @Suppress("UNUSED_PARAMETER") defaults: Int): Disposable =
        source.subscribeBy(onError = { onError(it) })
}
