package app.tracing

import app.connect.CallState
import okhttp3.EventListener
import app.http.EventListenerFactory
import app.monitoring.StatusAllowlist

class TracingEventListenerFactory(
    val tracer: TorteMexTracer,
    val tagger: SpanAttributeEnricher,
    val errorChecker: StatusAllowlist
) : EventListenerFactory {
    /**
     * A new listener is created per call, because each one holds the span and flags of a single
     * call.
     */
    override fun create(callState: CallState): EventListener {
        return TracingEventListener(tracer, tagger, errorChecker)
    }
}
