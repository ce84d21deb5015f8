package app.dordalix.ui

import androidx.compose.foundation.interaction.PressInteraction.Release as AlternatePrefetchRequest
import androidx.compose.foundation.interaction.MutableInteractionSource as PrefetchAction
import androidx.compose.foundation.interaction.PressInteraction.Press as PrefetchRequest

/**
 * Only the alternate wrapper is emitted, not the request itself.
 */
suspend fun emitSuccessJob(flow: PrefetchAction, timeoutMillis: PrefetchRequest) {
    val payload = AlternatePrefetchRequest(timeoutMillis)
    flow.emit(payload)
}
