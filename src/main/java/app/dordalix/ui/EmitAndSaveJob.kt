/*
 * After waiting DelayConstants.EMIT_DELAY_MILLIS, emits the given press and saves it as the
 * holder's pendingRequest so a later step can release or cancel it.
 */
package app.dordalix.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.delay

suspend fun emitAndSaveJob(emitter: MutableInteractionSource, timeoutMillis: PressInteraction.Press, holder: ParcelableBrandFilter) {
    delay(DelayConstants.EMIT_DELAY_MILLIS)
    emitter.emit(timeoutMillis)
    holder.pendingRequest = timeoutMillis
}
