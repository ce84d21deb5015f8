package app.dordalix.ui

import app.prefetch.PrefetchAction
import app.prefetch.PrefetchRequest

/**
 * Emits the request as is, without any wrapper.
 */
suspend fun emitJob(emitter: PrefetchAction, timeoutMillis: PrefetchRequest) {
    emitter.perform(timeoutMillis)
}
