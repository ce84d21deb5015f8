// Stand-in for the task names of a Play-services build: a pending task and its completion source
// are handed on to com.google.android.gms.tasks; TaskListener is told when a task completes.
package tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

typealias PendingTask = Task<Any?>
typealias TaskCompletion = TaskCompletionSource<Any?>

interface TaskListener {
    fun onTaskComplete(task: PendingTask)
}

/** A task that a scheduler may still cancel. */
interface BackgroundTask

fun interface TaskCompletionListener {
    fun cancelScheduled(task: BackgroundTask)
}
