/*
 * Holds the lazily provided enhancer listeners, a reporter for enhancer failures, and a ten-thread
 * pool whose threads are named by counting threadCounter upward.
 */
package de.fenrorel.lounge.tracing.watchdog

import app.di3.AppForegroundChecker
import dagger.Lazy
import app.monitoring.CrashReporter
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class TracingEnhancer(
    val enhancers: Lazy<Set<WatchdogListener>>,
    val crashlytics: CrashReporter,
    appForegroundChecker: AppForegroundChecker
) {

    val threadCounter = AtomicInteger(0)
    /**
     * Threads from this pool are WatchdogThread instances, which setProfile checks for to detect
     * recursion.
     */
    val executor = Executors.newFixedThreadPool(10, NamedThreadFactory(NamedThreadFactory.DEFAULT, this))
}
