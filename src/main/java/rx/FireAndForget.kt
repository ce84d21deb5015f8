package rx

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

/** Starts the call without waiting for it; its failure is dropped (SsoTncViewModel's auth event publish). */
fun Completable.fireAndForget(): Disposable = onErrorComplete().subscribe()
