package app.coroutines

import app.log.MultiplexedCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * A job that its holder keeps as the latest one (the caller cancels the one before): runs [block],
 * then lets go of itself in the holder unless a newer job took its place. The last parameter is
 * unused.
 */
class LatestJobBlock(
    private val holder: MultiplexedCallback,
    private val block: suspend (CoroutineScope) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        block(scope)
        if (holder.target === scope.coroutineContext[Job]) holder.target = null
    }
}
