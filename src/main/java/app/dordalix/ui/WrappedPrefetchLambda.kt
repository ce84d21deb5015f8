package app.dordalix.ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.interaction.PressInteraction

/**
 * Coroutine body: if [host] has an action, passes [request] to it wrapped in a [PressInteraction.Cancel].
 */
class WrappedPrefetchLambda(
    val host: PrefetchHost,
    val request: PressInteraction.Press
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: CoroutineScope) {
        // Does nothing when the action is null. The request is then dropped, and scope is never
        // read.
        host.action?.emit(PressInteraction.Cancel(request))
    }
}
