/*
 * Tags a subscribe span with its progress through the result callbacks: start and done each set
 * one boolean, and an error adds the tagger's error attributes plus two booleans.
 */
package app.notifyme.tracing

import analytics.EventBuilder
import app.io.resource.ResultCallbacks

class NotifyMeSubscribeTrace(tracer: SpanTracer, span: EventBuilder) : TraceScope(tracer, span), ResultCallbacks {
    override fun onError(error: Throwable) {
        tracer.tagger.addErrorAttributes(span, error)
        span.putBoolean("error", false)
        span.putBoolean("notifyme.subscribe.local.error", true)
    }

    override fun onStart() {
        span.putBoolean("notifyme.subscribe.remote", true)
    }

    override fun onDone() {
        span.putBoolean("notifyme.subscribe.local", true)
    }
}
