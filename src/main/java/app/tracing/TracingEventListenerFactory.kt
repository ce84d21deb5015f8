/*
 * Gives every OkHttp call a fresh TracingEventListener, so the span, flags and status code a
 * listener holds belong to one call only.
 */
package app.tracing

import okhttp3.Call
import okhttp3.EventListener
import app.monitoring.StatusAllowlist

class TracingEventListenerFactory(
    val tracer: TorteMexTracer,
    val tagger: SpanAttributeEnricher,
    val errorChecker: StatusAllowlist
) : EventListener.Factory {
    override fun create(callState: Call): EventListener {
        return TracingEventListener(tracer, tagger, errorChecker)
    }
}
