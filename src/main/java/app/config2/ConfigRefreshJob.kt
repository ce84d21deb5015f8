package app.config2

import com.google.firebase.messaging.s_2
import app.config.ConfigService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Background job for updating config
 */
class ConfigRefreshJob(private val delay: Long, private val refreshScheduler: s_2) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Waits at least 5000 ms: a delay of 0 waits 5 s, and 60000 waits 60 s.
        val delay = if (delay < 5000L) 5000L else delay
        delay(delay)
        scope.coroutineContext.ensureActive()

        try {
            @Suppress("UNCHECKED_CAST")
            (refreshScheduler.c as Lazy<ConfigService>).value.load(true)
        } catch (e: Throwable) {
            // will not restart job if the scope gets cancelled
            if (e is CancellationException) return
            // Any other failure schedules another refresh in 300000 ms (5 minutes).
            refreshScheduler.t(300_000)
        }
    }
}

/**
 * Schedules the next config refresh (ConfigoRepository after each load, the job after a failure):
 * a ConfigRefreshJob launched in the scope held in a_3, replacing the one still pending in b; c
 * holds the config service, lazily.
 */
fun s_2.t(delayMillis: Long) {
    (b as Job?)?.cancel()
    b = (a_3 as CoroutineScope).launch { ConfigRefreshJob(delayMillis, this@t)(this) }
}
