package app.notifyme.tracing

import analytics.EventBuilder

/**
 * The span of one reminder removal; the caller tags its outcome and closing sends it.
 */
class NotifyMeUnsubscribeTrace(tracer: SpanTracer, span: EventBuilder) : TraceScope(tracer, span)
