/*
 * Base for span wrappers; closing the scope sends its span.
 */
package app.notifyme.tracing

import analytics.EventBuilder
import java.io.Closeable

abstract class TraceScope(val tracer: SpanTracer, val span: EventBuilder) : Closeable {
    override fun close() = span.send()
}
