package app.reactive

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs work off the calling thread.
 */
object Flowables {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "Flowables").apply { isDaemon = true }
    }

    /**
     * Runs task on a background thread; if it throws, onError gets the failure instead.
     */
    fun runAsync(task: () -> Unit, onError: (Throwable) -> Unit) {
        executor.execute {
            try {
                task()
            } catch (t: Throwable) {
                onError(t)
            }
        }
    }
}
