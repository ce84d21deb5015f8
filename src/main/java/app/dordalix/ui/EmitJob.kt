package app.dordalix.ui

import androidx.compose.foundation.interaction.MutableInteractionSource as PrefetchAction
import androidx.compose.foundation.interaction.PressInteraction.Press as PrefetchRequest

/**
 * Emits the request as is, without any wrapper.
 */
suspend fun emitJob(emitter: PrefetchAction, timeoutMillis: PrefetchRequest) {
    emitter.emit(timeoutMillis)
}
