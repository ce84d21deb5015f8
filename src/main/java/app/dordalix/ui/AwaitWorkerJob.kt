package app.dordalix.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.interaction.PressInteraction.Release as AlternatePrefetchRequest
import androidx.compose.foundation.interaction.MutableInteractionSource as PrefetchAction
import androidx.compose.foundation.interaction.PressInteraction.Press as PrefetchRequest
import kotlinx.coroutines.cancelAndJoin

suspend fun awaitWorkerJob(holder: ParcelableBrandFilter, timeoutMillis: Long, emitter: PrefetchAction) {
    // Waits for the pending job to stop so it cannot emit after these two. A null job is skipped.
    holder.pendingJob?.cancelAndJoin()

    val request = PrefetchRequest(Offset(timeoutMillis))
    val payload = AlternatePrefetchRequest(request)

    emitter.emit(request)
    emitter.emit(payload)
}
