package app.queue

/**
 * Holds pending [QueueTask]s; delayFor (in TaskQueuePending.kt) runs the queue body in a child coroutine scope.
 */
class TaskQueue internal constructor(internal val timeoutMillis: Long) {
    internal val pending = ArrayList<QueueTask>()
}
