package app.dordalix.ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.interaction.PressInteraction

/**
 * Coroutine body: if [host] has an action, passes [request] to it wrapped in a [PressInteraction.Release].
 */
class AlternatePrefetchLambda(
    val host: PrefetchHost,
    val request: PressInteraction.Press
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null action means the request is dropped. Otherwise it is passed on wrapped in a
        // PressInteraction.Release.
        host.action?.emit(PressInteraction.Release(request))
    }
}
