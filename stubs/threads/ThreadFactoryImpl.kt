// Stand-in for the worker library's thread factory of its default executor, under the name the
// copied executor set-up uses: numbered threads, made daemon threads when asked.
package threads

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class ThreadFactoryImpl(private val daemon: Boolean) : ThreadFactory {
    private val count = AtomicInteger(0)

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "worker-" + count.incrementAndGet()).apply { isDaemon = daemon }
}
