package app.dordalix.ui

import coroutines.TaskScope
import prefetch.PrefetchRequest
import prefetch.WrappedPrefetchRequest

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
        host.action?.perform(WrappedPrefetchRequest(request))
    }
}
