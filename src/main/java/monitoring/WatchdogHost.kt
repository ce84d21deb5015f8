package monitoring

import app.api.ApiProvider

/**
 * Holds the watchdog that the consent logger (MultiplexedCallback kind 17) reports through: its
 * get() yields the tracing Watchdog.
 */
interface WatchdogHost {
    val watchdog: ApiProvider
}
