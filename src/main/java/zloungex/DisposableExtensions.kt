package zloungex

import io.reactivex.disposables.Disposable

/**
 * Disposes only what is still live, so calling it twice is harmless.
 */
fun Disposable.safeDispose() {
    if (!isDisposed) dispose()
}
