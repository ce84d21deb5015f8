/*
 * Emits the given press on the interaction source at once, with no delay and no holder state.
 */
package app.dordalix.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

suspend fun emitJob(emitter: MutableInteractionSource, timeoutMillis: PressInteraction.Press) {
    emitter.emit(timeoutMillis)
}
