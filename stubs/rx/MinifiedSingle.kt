// Stand-in: an RxJava Single under the minified member names that the launcher-icon worker calls
// (LauncherIconSwitcher.isNewIconEnabled): g adds an error callback, c waits for the value.
// Hands on to the served Single's doOnError and blockingGet.
package rx

import io.reactivex.Single

class MinifiedSingle<T : Any>(private val single: Single<T>) {
    fun g(onError: (Throwable) -> Unit) = MinifiedSingle(single.doOnError(onError))
    fun c(): T = single.blockingGet()
}
