package app.callbacks

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes a suspended caller with the value handed to it, unless the caller was cancelled meanwhile. */
class ContinuationCallback<T>(private val continuation: CancellableContinuation<T>) : (T) -> Unit {
    override fun invoke(value: T) {
        if (continuation.isActive) continuation.resume(value)
    }
}
