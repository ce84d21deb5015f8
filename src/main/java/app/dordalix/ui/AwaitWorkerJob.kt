package app.dordalix.ui

import app.prefetch.AlternatePrefetchRequest
import app.prefetch.PrefetchAction
import app.prefetch.PrefetchRequest
import kotlinx.coroutines.cancelAndJoin

suspend fun awaitWorkerJob(holder: ParcelableBrandFilter, timeoutMillis: Long, emitter: PrefetchAction) {
    // Waits for the pending job to stop so it cannot emit after these two. A null job is skipped.
    holder.pendingJob?.cancelAndJoin()

    val request = PrefetchRequest(timeoutMillis)
    val payload = AlternatePrefetchRequest(request)

    emitter.perform(request)
    emitter.perform(payload)
}
