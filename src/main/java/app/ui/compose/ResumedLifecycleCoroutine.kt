/*
 * Passes the current time to startTimeState.j, then hands j0_2.j the lifecycle,
 * Lifecycle.State.RESUMED and a block that runs a TimeoutWaitCoroutine.
 */
package app.ui.compose

import androidx.lifecycle.Lifecycle
import app.time.Clock
import kotlinx.coroutines.CoroutineScope

class ResumedLifecycleCoroutine(
    private val lifecycle: androidx.lifecycle.F_2,
    private val onResumed: androidx.compose.runtime.W_2<*>,
    private val deadlineMillis: Long,
    private val startTimeState: androidx.compose.runtime.c0,
    private val clock: Clock,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        startTimeState.j(System.currentTimeMillis())
        // The block builds a new TimeoutWaitCoroutine each time it runs, with onResumed as its
        // timeout callback and the block's receiver as scope.
        androidx.lifecycle.j0_2.j(lifecycle, Lifecycle.State.RESUMED) {
            TimeoutWaitCoroutine(
                startTimeState,
                deadlineMillis,
                onResumed,
                clock,
            ).invoke(this)
        }
    }
}
