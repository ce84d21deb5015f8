/*
 * Creates spans that become the active scope on whichever thread calls start, and passes that
 * thread so the scope is closed only when the span finishes there.
 */
package app.tracing

import analytics.EventBuilder
import androidx.sqlite.db.framework.d_2
import app.helpers.ImpressionTracker
import app.tracer.SpanBuilder

class ThreadBoundSpanBuilder(
    spanBuilder: SpanBuilder,
    val scopeManager: d_2,
    tracer: TorteMexTracer
) : ImpressionTracker(spanBuilder, tracer, false) {
    override fun start(): EventBuilder {
        return ThreadBoundSpan(
            (delegate as SpanBuilder).start(),
            scopeManager,
            tracer as TorteMexTracer,
            Thread.currentThread()
        )
    }
}
