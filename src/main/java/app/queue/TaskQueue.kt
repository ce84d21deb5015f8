package app.queue

import kotlinx.coroutines.coroutineScope

/**
 * Holds pending [QueueTask]s; [delayFor] runs the queue body in a child coroutine scope.
 */
class TaskQueue internal constructor(internal val timeoutMillis: Long) {
    internal val pending = ArrayList<QueueTask>()

    /**
     * coroutineScope returns only after every child the body launches has finished, and one
     * failure cancels the rest.
     */
    suspend fun delayFor(count: Int) =
        coroutineScope { TaskQueueBody(this@TaskQueue, count).invoke(this) }
}
