/*
 * Forwards log calls to the watchdog. Debug and verbose entries are dropped, errors with a
 * throwable become titled error reports, and everything else becomes a breadcrumb.
 */
package de.fenrorel.lounge.tracing.watchdog

import android.util.Log
import app.logging.LogTree

class WatchdogLogTree(private val watchdog: Watchdog) : LogTree() {

    override fun log(priority: Int, message: String, t: Throwable?) {
        when (priority) {
            Log.DEBUG,
            Log.VERBOSE -> {
                /* dont send these to the log */
            }
            else -> {
                when {
                    priority == Log.ERROR && t != null -> watchdog.error(message, t)
                    else -> watchdog.log(message)
                }
            }
        }
    }
}
