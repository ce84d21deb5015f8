/*
 * Creates deep-link tracing spans and tracks the most recent one as currentSpan. Each span
 * receives the factory's close callback, so finishing it clears currentSpan. All reads and writes
 * of currentSpan go through SpanLocks.lock.
 */
package obrivan

import app.analytics.config.ConfigValueProvider
import app.deeplink.LinkResolver
import app.internal.SharedTaskHolder
import app.tracing.TorteMexTracer
import app.tracing.SpanAttributeEnricher

class DeepLinkSpanFactory(private val tracer: TorteMexTracer, private val tagger: SpanAttributeEnricher, private val linkService: LinkResolver, private val isNewsletterLink: ConfigValueProvider, private val attributionParser: SharedTaskHolder) {
  var currentSpan: DeepLinkSpanImpl? = null
    get() {
      synchronized(SpanLocks.lock) {
        return field
      }
    }
    private set

  fun createSpan(): DeepLinkSpanImpl {
    // Passing ::close as the finish handle lets the span report back when it finishes.
    val span = DeepLinkSpanImpl(tracer.buildSpan("deeplink", false), tagger, linkService, isNewsletterLink, attributionParser, ::close)
    synchronized(SpanLocks.lock) {
      currentSpan = span
    }

    return span
  }

  // Called by a span when it finishes; forgets it if it is still the current one.
  private fun close(span: DeepLinkSpanImpl) {
    synchronized(SpanLocks.lock) {
      // The identity check means an older span that finishes after a newer one was created leaves
      // the newer span current.
      if (currentSpan === span) {
        currentSpan = null
      }
    }
  }
}
