package app.launch

import app.targets.TargetHandle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine that brings target into view; launched after a callback has run. continuation is
 * the caller's frame, null when launched on its own. Launched as a block with a CoroutineScope
 * receiver, which the JVM passes as the first argument.
 */
class DeferredAction(
    val target: TargetHandle,
    val continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        target.bringIntoView()
    }
}
