/*
 * Bundles a tracer and a span attribute enricher as one dependency.
 */
package app.remote

import app.tracing.TorteMexTracer as TorteMexTracerAdapter
import app.tracing.SpanAttributeEnricher

class TracerTagger(val tracer: TorteMexTracerAdapter, val tagger: SpanAttributeEnricher)
