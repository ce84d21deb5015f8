/*
 * Tracks retry back-off for the tracking page in one atomic RetryState, which the bridge clears to
 * null when the page reports it is ready. Each scheduleRetry either installs a fresh state or, if
 * one exists, updates its last retry time, doubles its delay, counts one more attempt and calls
 * set(false) on it. After that it logs the current delay.
 */
package app.customer.sync

import androidx.annotation.VisibleForTesting
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.util.data.TimeFactory
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RetryTracker(
    timeProvider: TimeFactory,
    private val watchdog: Watchdog,
) {

    @VisibleForTesting
    val retryState = AtomicReference<RetryState>(null)

    fun scheduleRetry() {
        val initialState = RetryState(System.currentTimeMillis())
        // Either installs a fresh state or doubles the delay of the existing one
        while (true) {
            if (retryState.compareAndSet(null, initialState)) break
            // If another thread cleared the state between the failed compareAndSet and this read,
            // the loop goes round again to try installing a fresh state.
            if (retryState.get() == null) continue
            retryState.get()?.apply {
                lastRetryTime = System.currentTimeMillis()
                // The back-off is exponential while the state persists: a delay of 5000 ms becomes
                // 10000 ms, then 20000 ms on the following calls.
                delay *= 2
                attempts++
                set(false)
            }
            break
        }

        watchdog.log(
            "HeadlessWebView: Tracking page failed. Retrying in " +
                "${retryState.get()?.delay?.toDuration(DurationUnit.MILLISECONDS)}",
        )
    }

    companion object {
        private const val INITIAL_ATTEMPTS = 0
        /**
         * Five seconds expressed as 5000 milliseconds.
         */
        private val INITIAL_DELAY = 5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    }
}
