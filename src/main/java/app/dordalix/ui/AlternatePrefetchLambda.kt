package app.dordalix.ui

import kotlinx.coroutines.CoroutineScope as TaskScope
import androidx.compose.foundation.interaction.PressInteraction.Release as AlternatePrefetchRequest
import androidx.compose.foundation.interaction.PressInteraction.Press as PrefetchRequest

/**
 * Coroutine body: if [host] has an action, passes [request] to it wrapped in an [AlternatePrefetchRequest].
 */
class AlternatePrefetchLambda(
    val host: PrefetchHost,
    val request: PrefetchRequest
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: TaskScope) {
        // A null action means the request is dropped. Otherwise it is passed on wrapped in an
        // AlternatePrefetchRequest.
        host.action?.emit(AlternatePrefetchRequest(request))
    }
}
