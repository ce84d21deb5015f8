/*
 * Emits a Release for the given press, so that press completes as a click on the interaction
 * source.
 */
package app.dordalix.ui

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource

suspend fun emitSuccessJob(flow: MutableInteractionSource, timeoutMillis: PressInteraction.Press) {
    val payload = PressInteraction.Release(timeoutMillis)
    flow.emit(payload)
}
