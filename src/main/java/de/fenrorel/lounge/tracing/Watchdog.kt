/*
 * Collects Sentry breadcrumbs and events, holding them in memory until initialize() has built a
 * client from the remotely configured DSN. The public log and send methods build Breadcrumb or
 * EventBuilder objects and pass them to recordBreadcrumb or sendEvent. Those two deliver directly
 * once initialized and queue otherwise. Nothing reaches Sentry until initialize() succeeds; it
 * then replays the queues, breadcrumbs before events. Each construction publishes itself through
 * the companion for global access.
 */
package de.fenrorel.lounge.tracing

import android.content.Context

import de.fenrorel.lounge.AppInfoProvider
import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.config.RemoteConfig

import io.sentry.Sentry
import io.sentry.SentryClient
import io.sentry.android.AndroidSentryClientFactory
import io.sentry.event.Breadcrumb
import io.sentry.event.BreadcrumbBuilder
import io.sentry.event.Event
import io.sentry.event.EventBuilder
import io.sentry.event.helper.EventBuilderHelper
import io.sentry.event.interfaces.ExceptionInterface
import io.sentry.event.interfaces.StackTraceInterface
import io.sentry.event.interfaces.UserInterface

import java.util.Date

import zloungex.ifNullOrBlank

class Watchdog(
    private val context: Context,
    private val featureToggleService: FeatureToggleService,
    private val appInfoProvider: AppInfoProvider,
    private val baseProfileBuilder: WatchdogBaseProfileBuilder,
    userIdStorage: MonitoringUserIdStorage
) {

    /**
     * Lazy, and read only by the builder helper added in initialize(), so the stored identifier is
     * fetched when the first event is sent, not at construction.
     */
    private val userInterface: UserInterface by lazy { UserInterface(userIdStorage.getIdentifier(), null, null, null) }
    /**
     * Assigned only in initialize(). Every read is guarded by isInitialized, so it is never read
     * unassigned.
     */
    private lateinit var sentry: SentryClient
    private var isInitialized = false

    /**
     * Hold work recorded before initialize() succeeds. Events are kept as builders so that the
     * client's helpers still run on them at send time.
     */
    private val queuedBreadcrumbs = mutableListOf<Breadcrumb>()
    private val queuedEvents = mutableListOf<EventBuilder>()
    private val commonTags = mutableMapOf<String, String>()

    init {
        // Each construction overwrites the shared instance, so the most recently created Watchdog
        // is the one returned.
        instance = this
    }

    companion object {
        var instance: Watchdog? = null
            private set

        private fun getReportingEnvironment(appInfoProvider: AppInfoProvider): String =
            when {
                // Checked before instant-app, so an internal instant build reports "internal".
                appInfoProvider.isInternal   -> "internal"
                appInfoProvider.isInstantApp -> "instant"
                else                         -> "live"
            }
    }

    /**
     * Tags are copied into an event when it is built. Queued events keep the tags that were
     * current when they were recorded.
     */
    fun setAttribute(name: String, value: String?) {
        commonTags[name] = value.ifNullOrBlank { "BLANK" }
    }

    fun log(type: LogType, message: String) {
        log(type, message, null)
    }

    fun log(type: LogType, data: Map<String, String>) {
        log(type, null, data)
    }

    private fun log(logType: LogType, message: String?, data: Map<String, String>?) {
        // Only HTTP requests and lifecycle logs get a specific breadcrumb type; every other
        // LogType maps to DEFAULT, and all breadcrumbs use INFO level.
        val breadcrumbType = when (logType) {
            LogType.HttpRequest -> Breadcrumb.Type.HTTP
            LogType.Lifecycle   -> Breadcrumb.Type.NAVIGATION
            else                -> Breadcrumb.Type.DEFAULT
        }
        val breadcrumbBuilder = BreadcrumbBuilder().setType(breadcrumbType)
        if (message != null) {
            breadcrumbBuilder.setMessage(message)
        }
        data?.forEach { (k, v) -> breadcrumbBuilder.withData(k, v) }
        val breadcrumb = breadcrumbBuilder
            .setLevel(Breadcrumb.Level.INFO)
            .build()
        recordBreadcrumb(breadcrumb)
    }

    fun sendEvent(event: String, tags: Map<String, String> = emptyMap()) {
        val eventBuilder = buildBaseEvent(tags)
            .withMessage("Event: $event")
            .withLevel(Event.Level.INFO)
        sendEvent(eventBuilder)
    }

    fun sendError(message: String, tags: Map<String, String> = emptyMap(), extras: Map<String, String> = emptyMap()) {
        val eventBuilder = buildBaseEvent(tags)
            .apply { extras.forEach { (key, data) -> withExtra(key, data) } }
            .withLevel(Event.Level.ERROR)
            .withMessage("Issue: $message")
        sendEvent(eventBuilder)
    }

    fun sendError(error: Throwable, tags: Map<String, String> = emptyMap()) {
        buildBaseEvent(tags)
            .withLevel(Event.Level.ERROR)
            .withMessage(error.message)
            .withSentryInterface(ExceptionInterface(error))
            .also { sendEvent(it) }
    }

    fun reportError(error: Throwable) = sendError(error)

    fun sendErrorWithTitle(title: String, error: Throwable, tags: Map<String, String> = emptyMap()) {
        // The message is logged as a breadcrumb before the event is built, so it precedes it. The
        // title also serves as fingerprint, which groups errors with the same title into one issue
        // whatever their stack traces.
        error.message?.let { message ->
            log(LogType.General, message)
        }
        buildBaseEvent(tags)
            .withLevel(Event.Level.ERROR)
            .withMessage(title)
            .withFingerprint(title)
            .withSentryInterface(StackTraceInterface(error.stackTrace))
            .also { sendEvent(it) }
    }

    /**
     * The timestamp is taken now, so a queued event keeps its recording time rather than its send
     * time. Per-call tags are added after the common tags, so they override them on a shared key.
     */
    private fun buildBaseEvent(tags: Map<String, String>): EventBuilder {
        return EventBuilder()
            .withTimestamp(Date())
            .withEnvironment(getReportingEnvironment(appInfoProvider))
            .also { itBuilder -> commonTags.forEach { (key, value) -> itBuilder.withTag(key, value) } }
            .also { itBuilder -> tags.forEach { (key, value) -> itBuilder.withTag(key, value) } }
    }

    private fun recordBreadcrumb(breadcrumb: Breadcrumb) {
        // Delivers straight to the client once initialized; before that the breadcrumb waits for
        // replay in initialize().
        if (isInitialized) {
            sentry.context.recordBreadcrumb(breadcrumb)
        } else {
            queuedBreadcrumbs.add(breadcrumb)
        }
    }

    private fun sendEvent(eventBuilder: EventBuilder) {
        if (isInitialized) {
            sentry.sendEvent(eventBuilder)
        } else {
            queuedEvents.add(eventBuilder)
        }
    }

    fun initialize() {
        if (!isInitialized) {
            val dsn = featureToggleService.getConfigValue(RemoteConfig.SentryDsn)
            // With an empty DSN the watchdog stays uninitialized, so a later call can try again
            // and the queues keep filling until then.
            if (dsn.isNotEmpty()) {
                sentry = Sentry.init(dsn, AndroidSentryClientFactory(context)).apply {
                    environment = getReportingEnvironment(appInfoProvider)
                    // Attaches the stored user identity to each event this client sends.
                    addBuilderHelper(object : EventBuilderHelper {
                        override fun helpBuildingEvent(builder: EventBuilder) {
                            builder.withSentryInterface(userInterface)
                        }
                    })
                    addBuilderHelper(baseProfileBuilder)
                }
                // This must be set before the replay below. Otherwise recordBreadcrumb and
                // sendEvent would add back into the lists being iterated.
                isInitialized = true

                // Deliver everything recorded before Sentry was set up
                queuedBreadcrumbs.forEach { recordBreadcrumb(it) }
                queuedEvents.forEach { sendEvent(it) }
                queuedEvents.clear()
                queuedBreadcrumbs.clear()
            }
        }
    }
}
