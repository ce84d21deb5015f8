/*
 * Launches ActivityOptions2 as a child job on the holder, then suspends on
 * repository.awaitResult(). When the result arrives, the child's state picks the path. If the
 * child has finished, the saved pendingRequest is released on success or cancelled on failure. If
 * the child is still running, it is cancelled and joined, and only a success then emits a fresh
 * press and release.
 */
package app.dordalix.ui

import androidx.compose.ui.geometry.Offset
import app.compose2.PaymentRepository
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

suspend fun CoroutineScope.paymentRetry(repository: PaymentRepository, timeoutMillis: Long, emitter: MutableInteractionSource, holder: PrefetchHost) {
    val timeoutJob = launch { ActivityOptions2(holder, timeoutMillis, emitter) }
    val successful = repository.awaitResult()

    // The delayed job already ran: finish its pending request
    if (!timeoutJob.isActive) {
        holder.pendingRequest?.let { request ->
            val payload = if (successful) {
                PressInteraction.Release(request)
            } else {
                PressInteraction.Cancel(request)
            }
            emitter.emit(payload)
        }
        // Cleared even when no request was saved, so a later call cannot finish a stale press.
        holder.pendingRequest = null
        return
    }
    // The delayed job is still waiting: stop it and emit both steps directly
    timeoutJob.cancelAndJoin()

    if (successful) {
        val request = PressInteraction.Press(Offset(timeoutMillis))
        val payload = PressInteraction.Release(request)

        emitter.emit(request)
        emitter.emit(payload)

        holder.pendingRequest = null
    } else {
        // Nothing is emitted on this path when the result fails; only the holder state is reset.
        holder.pendingRequest = null
    }
}
