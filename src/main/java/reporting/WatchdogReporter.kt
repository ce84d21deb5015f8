package reporting

import de.fenrorel.lounge.tracing.watchdog.Watchdog

/** Hands the SSO session's errors to the watchdog. */
class WatchdogReporter(private val watchdog: Watchdog) {
    fun report(error: Throwable) = watchdog.error(error)
}
