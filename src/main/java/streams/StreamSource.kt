package streams

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import kotlinx.coroutines.rx3.rxCompletable

/**
 * A cold Completable that runs [block] in a coroutine for each subscriber and completes when it
 * returns (kind 4: TrackingConsentManager's consent observer for one service).
 */
class StreamSource(val kind: Int, private val block: suspend () -> Unit) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) {
        rxCompletable { block() }.subscribe(observer)
    }
}
