package app.dordalix.ui

import androidx.compose.foundation.interaction.MutableInteractionSource as PrefetchAction
import androidx.compose.foundation.interaction.PressInteraction.Press as PrefetchRequest
import kotlinx.coroutines.delay

suspend fun emitAndSaveJob(emitter: PrefetchAction, timeoutMillis: PrefetchRequest, holder: ParcelableBrandFilter) {
    // If cancelled during the delay, nothing is emitted and pendingRequest stays unchanged.
    delay(DelayConstants.EMIT_DELAY_MILLIS)
    emitter.emit(timeoutMillis)
    holder.pendingRequest = timeoutMillis
}
