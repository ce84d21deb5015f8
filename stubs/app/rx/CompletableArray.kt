// Stand-in: RxJava's array-of-Completables operator under its minified name (kind 0: the sources run one after the
// other, in array order). Hands on to the served Completable.concatArray.
package app.rx

import io.reactivex.Completable
import io.reactivex.CompletableObserver

class CompletableArray(val kind: Int, val sources: Array<Completable>) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) {
        Completable.concatArray(*sources).subscribe(observer)
    }
}
