package app.tracing

import okhttp3.Call as CallState
import okhttp3.EventListener
import okhttp3.EventListener.Factory as EventListenerFactory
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
