/*
 * Turns watchdog calls into crash-reporter non-fatal reports and breadcrumbs. Message-based calls
 * are dropped when the block list matches, and throwable-based calls are dropped for unauthorized
 * and network errors. Each report goes through logException. If collection is enabled, it flushes
 * earlier queued entries and then records the report; otherwise it queues the report. Recording
 * first sets the installation id, the caller's tags and tags gathered by each enhancer on a
 * separate pool thread, then strips the configured stack frames before calling recordException.
 */
package de.fenrorel.lounge.tracing.watchdog

import androidx.annotation.Keep
import app.helpers.TaggedWrapper
import app.monitoring.CrashReporter
import app.monitoring.FeatureGate
import app.monitoring.InstallationIdSource
import app.monitoring.NonBlankSetParser
import de.fenrorel.lounge.network.exception.NetworkException
import de.fenrorel.lounge.network.exception.UnauthorizedError
import spans.TagCollector
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

@Keep
class WatchdogImpl(
    private val monitoringUserIdStorage: InstallationIdSource,
    private val blockListMatcher: FeatureGate,
    private val stackTraceFramesMatcher: NonBlankSetParser,
    private val crashlyticsSdk: CrashReporter,
    private val tracingEnhancement: TracingEnhancer,
    private val watchdogHelper: WatchdogConfig,
) : Watchdog {

    /**
     * Replays queued entries so earlier reports are sent before the current one. Each queue is
     * drained while holding this object's lock, so two overlapping flushes do not both
     * take the same entries.
     */
    private fun flush() {
        // Each poll removes the entry, so the list holds everything queued up to this moment and
        // the queue is left empty.
        val logs = synchronized(this) {
            generateSequence { queuedLogs.poll() }.toList()
        }
        val errors = synchronized(this) {
            generateSequence { queuedErrors.poll() }.toList()
        }
        if (logs.isNotEmpty()) {
            logs.forEach {
                crashlyticsSdk.log(it)
            }
        }
        if (errors.isNotEmpty()) {
            errors.forEach {
                setProfile(it.error, it.tags)
                logToCrashlytics(it.error)
            }
        }
    }

    private fun tagUserId() {
        val userId = monitoringUserIdStorage.installationId
        crashlyticsSdk.setUserId(userId)
    }

    private val queuedLogs = ConcurrentLinkedQueue<String>()
    private val queuedErrors = ConcurrentLinkedQueue<QueuedError>()

    /**
     * The `is` checks also match subclasses, so any unauthorized or network error is treated as
     * skippable, and callers return before queuing or recording it.
     */
    private fun isSkippable(error: Throwable): Boolean {
        return when (error) {
            is UnauthorizedError -> true
            is NetworkException -> true
            else -> false
        }
    }

    /**
     * The flush must come first so that queued errors are recorded in arrival order, ahead of the
     * current one. While collection is off, the error waits in queuedErrors together with its
     * tags.
     */
    private fun logException(error: Throwable, tags: Map<String, String> = emptyMap()) {
        when (crashlyticsSdk.isCollectionEnabled) {
            true -> {
                flush()
                setProfile(error, tags)
                logToCrashlytics(error)
            }
            else -> queuedErrors.add(QueuedError(error, tags))
        }
    }

    private fun logToCrashlytics(error: Throwable) {
        val stackTraceElements = error.stackTrace
        // A frame is kept unless its class has a rule. For example, with rules {"a.B": [x], "a.C":
        // []}, frame a.B.x is dropped, a.B.y is kept, and every a.C frame is dropped.
        val newStackTraceElements = stackTraceElements.filter {
            // Check if we want to exclude the complete class
            val classRuleMatcher = stackTraceFramesMatcher.rules.value[it.className]
            if (classRuleMatcher != null) {
                // a class without any methods is excluded completely
                classRuleMatcher.methods.isNotEmpty() &&
                    // otherwise only the listed methods are excluded
                    classRuleMatcher.methods.none {
                            method ->
                        method == it.methodName
                    }
            } else {
                // class is not in list so add stacktrace
                true
            }
        }

        // The throwable's own stack trace is overwritten in place before recording, so the
        // reporter receives the reduced trace.
        error.stackTrace = newStackTraceElements.toTypedArray()
        crashlyticsSdk.recordException(error)
    }

    private fun setProfile(error: Throwable, tags: Map<String, String>) {
        tagUserId()
        tags.forEach {
            crashlyticsSdk.setCustomKey(it.key, it.value)
        }

        // Enhancers receive a wrapper around error.cause, not around the reported error itself.
        val enhancement = TaggedWrapper((error).cause)

        when {
            // Executor threads are WatchdogThread instances, so reaching this point on one means
            // an enhancer called back into the watchdog. In that case the enhancers are skipped
            // and the violation is recorded instead of recursing.
            Thread.currentThread() is WatchdogThread -> {
                tracingEnhancement.crashlytics.recordException(
                    TracingEnhancementException(
                        "WatchdogProfileEnhancer invariant is violated:\n" +
                                "    An attempt to create an indirect recursion between enhancer and watchdog \n" +
                                "    was detected. WatchdogProfileEnhancer.enhance is a delicate API and cannot" +
                                " reference\n    directly or indirectly the tracer it enhance.",
                        null
                    )
                )
            }
            else -> {
                tracingEnhancement.enhancers.get().forEach { enhancer ->
                    try {
                        // Enhancers run one after another, each on the pool, and each is waited
                        // for at most two seconds. When get times out, it does not cancel the
                        // task.
                        tracingEnhancement.executor.submit {
                            enhancer.report(enhancement)
                        }.get(2, TimeUnit.SECONDS)
                    } catch (exception: Throwable) {
                        val detailedMessage = "Enhancer=${enhancer.javaClass.simpleName}"
                        tracingEnhancement.crashlytics.recordException(
                            when (exception) {
                                is TimeoutException -> TracingEnhancementException(
                                    "Tracing enhancement timed out. $detailedMessage",
                                    null
                                )
                                else -> TracingEnhancementException(
                                    "Tracing enhancement failed. $detailedMessage",
                                    exception
                                )
                            }
                        )
                    }
                }
            }
        }

        (enhancement.target as TagCollector).tags.forEach { crashlyticsSdk.setCustomKey(it.key, it.value.toString()) }
    }

    override fun error(message: String, tags: Map<String, String>) {
        // A block-listed message is dropped entirely, with no report and no breadcrumb.
        if (blockListMatcher.matchesAnyRule(message)) {
            return
        }
        logException(NonFatalError(message, null), tags)
        log(message)
    }

    override fun info(event: String, tags: Map<String, String>) {
        if (blockListMatcher.matchesAnyRule(event)) {
            return
        }
        logException(NonFatalInfo(event, null), tags)
        log(event)
    }

    override fun warning(message: String, tags: Map<String, String>) {
        if (blockListMatcher.matchesAnyRule(message)) {
            return
        }
        logException(NonFatalWarning(message, null), tags)
        log(message)
    }

    override fun error(error: Throwable, tags: Map<String, String>) {
        if (isSkippable(error)) {
            return
        }

        // A null message becomes "unknown" as the report title, and the original throwable is kept
        // as the cause.
        logException(NonFatalError(error.message ?: "unknown", error), tags)
        log(error.toString())
    }

    override fun warning(error: Throwable, tags: Map<String, String>) {
        if (isSkippable(error)) {
            return
        }

        logException(NonFatalWarning(error.message ?: "unknown", error), tags)
        log(error.toString())
    }

    override fun error(title: String, error: Throwable, tags: Map<String, String>) {
        if (blockListMatcher.matchesAnyRule(title)) {
            return
        }

        // The breadcrumb is written before the skip check, so unauthorized and network errors
        // still leave their message in the log.
        error.message?.let(::log)

        if (isSkippable(error)) {
            return
        }

        logException(NonFatalError(title, error), tags)
    }

    override fun warning(error: Throwable, title: String, tags: Map<String, String>) {
        if (blockListMatcher.matchesAnyRule(title)) {
            return
        }

        // As in the titled error overload, the breadcrumb is written before the skip check.
        error.message?.let(::log)

        if (isSkippable(error)) {
            return
        }

        logException(NonFatalWarning(title, error), tags)
    }

    override fun log(message: String) {
        // While collection is disabled, breadcrumbs are dropped rather than queued.
        when (crashlyticsSdk.isCollectionEnabled) {
            true -> crashlyticsSdk.log(message)
            false -> Unit
        }
    }
}
