// Stand-in for the observer names of an RxJava 2 build. CompletionObserver is handed on to RxJava's
// CompletableObserver; ResultObserver is the single-value observer as its implementers declare it
// (a nullable value for an observer of Any?, which RxJava's own SingleObserver does not allow).
package observers

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

typealias CompletionObserver = CompletableObserver

interface ResultObserver<T> {
    fun onSubscribe(d: Disposable)

    fun onSuccess(value: T)

    fun onError(e: Throwable)
}
