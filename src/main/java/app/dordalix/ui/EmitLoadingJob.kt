package app.dordalix.ui

import app.prefetch.PrefetchAction
import app.prefetch.PrefetchRequest
import app.prefetch.WrappedPrefetchRequest

/**
 * Only the wrapper is emitted, never the bare request.
 */
suspend fun emitLoadingJob(emitter: PrefetchAction, timeoutMillis: PrefetchRequest) {
    val payload = WrappedPrefetchRequest(timeoutMillis)
    emitter.perform(payload)
}
