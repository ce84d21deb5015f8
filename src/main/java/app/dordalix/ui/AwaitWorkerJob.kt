/*
 * Cancels and waits out any job still pending on the holder, then emits a press built from
 * timeoutMillis followed by its release.
 */
package app.dordalix.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.cancelAndJoin

suspend fun awaitWorkerJob(holder: ParcelableBrandFilter, timeoutMillis: Long, emitter: MutableInteractionSource) {
    holder.pendingJob?.cancelAndJoin()

    val request = PressInteraction.Press(Offset(timeoutMillis))
    val payload = PressInteraction.Release(request)

    emitter.emit(request)
    emitter.emit(payload)
}
