/*
 * Advances a carousel index in a loop while the coroutine scope stays active. Each round suspends
 * until the task queue resumes a task registered under the carousel's id. The index then moves one
 * step forward and wraps at the current item count. When the system animator duration scale is
 * zero, the loop never starts.
 */
package search.ui

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import lists.ItemCollection
import queue.QueuedTask
import app.queue.TaskQueue
import search.model.CarouselUiModel
import tasks.CancelCallback
import tasks.ResumeCallback

class CarouselAutoAdvance(
    private val context: Context,
    private val billingQueue: TaskQueue,
    private val billingId: CarouselUiModel,
    private val num: MutableIntState,
    private val processing: State<ItemCollection>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // nothing to advance while system animations are turned off
        if (!(Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0F) > 0.0F)) {
            return
        }
        while (scope.isActive) {
            val taskQueue = billingQueue
            val key = billingId.id
            // The continuation is added to the queue's pending list as a QueuedTask. A
            // CancelCallback carrying the same queue and key is registered for the case where the
            // scope is cancelled during the wait.
            suspendCancellableCoroutine<Unit> { continuation ->
                synchronized(taskQueue) {
                    taskQueue.pending.add(QueuedTask(key, ResumeCallback(4, continuation)))
                }
                continuation.invokeOnCancellation(CancelCallback(taskQueue, 23, key))
            }
            // Example: with 3 items, index 2 becomes 0. An empty list is treated as size 1, so the
            // index becomes 0 instead of dividing by zero.
            num.intValue = (num.intValue + 1) % processing.value.size.coerceAtLeast(1)
        }
    }
}
