package app.dordalix.ui

import kotlinx.coroutines.CoroutineScope as TaskScope
import androidx.compose.foundation.interaction.PressInteraction.Press as PrefetchRequest
import androidx.compose.foundation.interaction.PressInteraction.Cancel as WrappedPrefetchRequest

/**
 * Coroutine body: if [host] has an action, passes [request] to it wrapped in a [WrappedPrefetchRequest].
 */
class WrappedPrefetchLambda(
    val host: PrefetchHost,
    val request: PrefetchRequest
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: TaskScope) {
        // Does nothing when the action is null. The request is then dropped, and scope is never
        // read.
        host.action?.emit(WrappedPrefetchRequest(request))
    }
}
