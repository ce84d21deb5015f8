/*
 * Bundles the tracer, the span attribute enricher and the image config for the image loader. The
 * time factory is only a constructor parameter and is not kept as a property.
 */
package app.image

import de.fenrorel.lounge.util.data.TimeFactory
import app.tracing.TorteMexTracer
import app.tracing.SpanAttributeEnricher

class ImageLoaderDependencies(
                              val tracer: TorteMexTracer,
                              val tagger: SpanAttributeEnricher,
                              val imageConfig: ImageConfig,
                              factory: TimeFactory
)
