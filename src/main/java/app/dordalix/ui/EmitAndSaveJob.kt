package app.dordalix.ui

import app.prefetch.PrefetchAction
import app.prefetch.PrefetchRequest
import kotlinx.coroutines.delay

suspend fun emitAndSaveJob(emitter: PrefetchAction, timeoutMillis: PrefetchRequest, holder: ParcelableBrandFilter) {
    // If cancelled during the delay, nothing is emitted and pendingRequest stays unchanged.
    delay(DelayConstants.EMIT_DELAY_MILLIS)
    emitter.perform(timeoutMillis)
    holder.pendingRequest = timeoutMillis
}
