package app.queue

import kotlinx.coroutines.coroutineScope

// A member of TaskQueue that no file calls; its body class TaskQueueBody exists nowhere. It returns to
// TaskQueue once a caller names it. Out of the build.
abstract class TaskQueuePending {
    /**
     * coroutineScope returns only after every child the body launches has finished, and one
     * failure cancels the rest.
     */
    suspend fun delayFor(count: Int) =
        coroutineScope { TaskQueueBody(this@TaskQueue, count).invoke(this) }
}
