package app.dordalix.ui

import app.compose2.PaymentRepository
import app.prefetch.AlternatePrefetchRequest
import app.prefetch.PrefetchAction
import app.prefetch.PrefetchRequest
import app.prefetch.WrappedPrefetchRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

suspend fun CoroutineScope.paymentRetry(repository: PaymentRepository, timeoutMillis: Long, emitter: PrefetchAction, holder: PrefetchHost) {
    // The timeout job is launched before awaiting so it runs while the repository result is
    // pending.
    val timeoutJob = launch { ActivityOptions2(holder, timeoutMillis, emitter) }
    val successful = repository.awaitResult()

    // The delayed job already ran: finish its pending request
    if (!timeoutJob.isActive) {
        holder.pendingRequest?.let { request ->
            val payload = if (successful) {
                AlternatePrefetchRequest(request)
            } else {
                WrappedPrefetchRequest(request)
            }
            emitter.perform(payload)
        }
        // Cleared even when there was no pending request.
        holder.pendingRequest = null
        return
    }
    // The delayed job is still waiting: stop it and emit both steps directly
    timeoutJob.cancelAndJoin()

    if (successful) {
        val request = PrefetchRequest(timeoutMillis)
        val payload = AlternatePrefetchRequest(request)

        // The plain request goes out first, then its alternate wrapper.
        emitter.perform(request)
        emitter.perform(payload)

        holder.pendingRequest = null
    } else {
        // A failure after cancelling emits nothing.
        holder.pendingRequest = null
    }
}
