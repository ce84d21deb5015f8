// Stand-in name for a Play-services task (com.google.android.gms.tasks.Task).
package tasks

typealias TaskImpl = com.google.android.gms.tasks.Task<Any?>

typealias TaskHandle = com.google.android.gms.tasks.Task<Any?>

/** The queue of listeners a task completion source tells when its task completes. */
class TaskQueue {
    private val pending = java.util.ArrayDeque<Runnable>()

    @Synchronized
    fun add(listener: Runnable) {
        pending.add(listener)
    }

    fun flush() {
        while (true) {
            val next = synchronized(this) { pending.poll() } ?: return
            next.run()
        }
    }
}
