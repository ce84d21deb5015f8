package de.fenrorel.lounge.tracing.watchdog

import java.util.concurrent.ThreadFactory

// Kind DEFAULT numbers threads by the enhancer's counter; any other kind uses the source as the thread name.
internal class NamedThreadFactory(
    private val kind: Int,
    private val source: Any
) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        return when (kind) {
            NamedThreadFactory.DEFAULT -> {
                val name: String =
                    "RestrictedEnhancementThread-" + (source as TracingEnhancer).threadCounter.incrementAndGet()
                // A WatchdogThread lets setProfile detect that it is running inside an enhancer.
                WatchdogThread(runnable, name)
            }
            else -> {
                // Other kinds require a String source; any other type fails the cast.
                Thread(runnable, (source as String)).apply {
                    priority = Thread.MAX_PRIORITY
                }
            }
        }
    }

    companion object {
        const val DEFAULT: Int = 0
    }
}
