/*
 * Emits a Cancel for the given press, so that press ends without a release on the interaction
 * source.
 */
package app.dordalix.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

suspend fun emitLoadingJob(emitter: MutableInteractionSource, timeoutMillis: PressInteraction.Press) {
    val payload = PressInteraction.Cancel(timeoutMillis)
    emitter.emit(payload)
}
