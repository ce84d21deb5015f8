package app.logging

import de.fenrorel.lounge.tracing.watchdog.Watchdog

/**
 * Reports one tagged value to the watchdog: [message] as an info event with the value under [key]
 * (LoungeApp's Adjust listener reports an attribution change that came too late this way).
 */
object WatchdogLogging {
    @JvmStatic
    fun report(key: String, value: String, watchdog: Watchdog, message: String) {
        watchdog.info(message, mapOf(key to value))
    }
}
