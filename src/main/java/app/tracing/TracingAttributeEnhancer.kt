package app.tracing

import spans.TagSink

/**
 * Adds its attributes to each span that SpanAttributeEnricher stamps.
 */
interface TracingAttributeEnhancer {
    fun enrich(attributes: TagSink)
}
