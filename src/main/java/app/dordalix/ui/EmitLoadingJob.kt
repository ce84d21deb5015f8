package app.dordalix.ui

import androidx.compose.foundation.interaction.MutableInteractionSource as PrefetchAction
import androidx.compose.foundation.interaction.PressInteraction.Press as PrefetchRequest
import androidx.compose.foundation.interaction.PressInteraction.Cancel as WrappedPrefetchRequest

/**
 * Only the wrapper is emitted, never the bare request.
 */
suspend fun emitLoadingJob(emitter: PrefetchAction, timeoutMillis: PrefetchRequest) {
    val payload = WrappedPrefetchRequest(timeoutMillis)
    emitter.emit(payload)
}
