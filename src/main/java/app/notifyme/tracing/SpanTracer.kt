/*
 * Opens named spans and hands each one to a factory that wraps it in a TraceScope, which sends the
 * span when it is closed.
 */
package app.notifyme.tracing

import analytics.EventBuilder
import app.notification2.PushFeatureChecker
import app.tracing.TorteMexTracer
import app.tracing.SpanAttributeEnricher

class SpanTracer(
    private val tracer: TorteMexTracer,
    val tagger: SpanAttributeEnricher,
    private val featureToggles: PushFeatureChecker,
) {
    /**
     * The tags are added before the factory runs, so every scope starts with the function-call
     * attributes and the migration flag.
     */
    fun <T : TraceScope> traceSpan(name: String, factory: (EventBuilder) -> T): T {
        val span = tracer.buildSpan(name).start()
        tagger.addFunctionCallAttributes(span)
        span.putBoolean("notifyme.migration.enabled", featureToggles.isPushEnabled)
        return factory(span)
    }
}
