/*
 * Loops until the deadline check passes, then invokes onTimeout.value, read at that moment, once.
 */
package app.ui.compose

import app.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TimeoutWaitCoroutine(
    private val startTimeState: androidx.compose.runtime.c0,
    private val deadlineMillis: Long,
    private val onTimeout: androidx.compose.runtime.W_2<*>,
    private val clock: Clock,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Refreshes the stored time once a second until it passes the deadline.
        while (true) {
            startTimeState.j(System.currentTimeMillis())
            delay(1000L)
            // Time is refreshed before the one-second wait and checked after it. With deadline
            // 10,000 and a refresh at 10,400, the callback runs near 11,400. A time equal to the
            // deadline does not fire.
            if (startTimeState.e() > deadlineMillis) {
                (onTimeout.value as () -> Unit)()
                break
            }
        }
    }
}
