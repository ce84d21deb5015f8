/*
 * Tracks one SSO sign-in span at a time. startSignInSpan starts a span and tags it with
 * function-call attributes, and finishWithError adds error attributes and sends it. close treats a
 * span that is still open as an unfinished error.
 */
package app.tracing2

import analytics.EventBuilder
import app.collections.MapUtils
import app.tracing.TorteMexTracer
import app.tracing.SpanAttributeEnricher
import de.fenrorel.lounge.tracing.util.UnfinishedSpanException

class SsoSignInTracker(
    val tracer: TorteMexTracer,
    val tagger: SpanAttributeEnricher
) : AutoCloseable {

    var span: EventBuilder? = null

    override fun close() {
        if (span != null) {
            finishWithError(UnfinishedSpanException("Span is not finished"))
        }
    }

    fun finishWithError(throwable: Throwable) {
        span?.apply {
            tagger.addErrorAttributes(this, throwable)
            putAll(
                MapUtils.mapOfPairs(
                    Pair("event", "sso_sign_in_error"),
                    Pair("error.object", throwable)
                )
            )
        }
        span?.send()
        // With span cleared, a later close or finishWithError does nothing until a new span
        // starts.
        span = null
    }

    fun startSignInSpan() {
        // Before the new span replaces it, an earlier span that is still open is sent as an
        // unfinished-span error.
        if (span != null) {
            close()
        }
        val localSpan = tracer.buildSpan("sso_ui_sign_in", false).start()
        tagger.addFunctionCallAttributes(localSpan)
        span = localSpan
    }
}
