package app.dordalix.ui

import app.prefetch.AlternatePrefetchRequest
import app.prefetch.PrefetchAction
import app.prefetch.PrefetchRequest

/**
 * Only the alternate wrapper is emitted, not the request itself.
 */
suspend fun emitSuccessJob(flow: PrefetchAction, timeoutMillis: PrefetchRequest) {
    val payload = AlternatePrefetchRequest(timeoutMillis)
    flow.perform(payload)
}
