package app.helpers

import analytics.EventBuilder
import analytics.EventLogger
import app.tracing.SpanWrapper
import app.tracing.TorteMexTracer
import abtesting.assignment.AbTestController
import abtesting.assignment.ExperimentParameter
import dispatchers.DispatcherProvider

/**
 * Wraps the tracer's span builder: spans it starts go through [SpanWrapper], so a span finished
 * while tracing cannot send is kept for the tracer to replay.
 */
open class ImpressionTracker(
    @JvmField val delegate: Any?,
    @JvmField val tracer: Any?,
    threadBound: Boolean
) : EventLogger {
    /** The product page's browse-campaign loader: the A/B controller and the dispatchers it resolves on. */
    constructor(abTestController: AbTestController, dispatcherProvider: DispatcherProvider) : this(abTestController, dispatcherProvider, false)

    val dispatcherProvider: DispatcherProvider get() = tracer as DispatcherProvider

    /** The experiment's value as the A/B controller resolves it. */
    suspend fun loadCampaign(experiment: ExperimentParameter): Boolean = (delegate as AbTestController).resolveValue(experiment)
    override fun start(): EventBuilder = SpanWrapper((delegate as EventLogger).start(), tracer as TorteMexTracer)

    override fun fork(): EventLogger = ImpressionTracker((delegate as EventLogger).fork(), tracer, false)

    override fun withString(name: String, extra: String?): EventLogger = apply { (delegate as EventLogger).withString(name, extra) }

    override fun withNumber(extra: Number, name: String): EventLogger = apply { (delegate as EventLogger).withNumber(extra, name) }

    override fun withBoolean(name: String, extra: Boolean): EventLogger = apply { (delegate as EventLogger).withBoolean(name, extra) }

    override fun withTimestamp(timestamp: Long): EventLogger = apply { (delegate as EventLogger).withTimestamp(timestamp) }
}
