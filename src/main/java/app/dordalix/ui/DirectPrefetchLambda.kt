package app.dordalix.ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.interaction.PressInteraction

/**
 * Coroutine body: if [host] has an action, passes [request] to it unchanged.
 */
class DirectPrefetchLambda(
    val host: PrefetchHost,
    val request: PressInteraction.Press
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null action means the request is dropped. The request is passed on as is.
        host.action?.emit(request)
    }
}
