package app.dordalix.ui

import coroutines.TaskScope
import prefetch.AlternatePrefetchRequest
import prefetch.PrefetchRequest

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
        host.action?.perform(AlternatePrefetchRequest(request))
    }
}
