package startup

import analytics.EventBuilder
import android.content.Context
import app.analytics.config.ConfigValueProvider
import app.tracing.SpanAttributeEnricher
import app.tracing.TorteMexTracer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The "app_start_to_background" span: the first activity start opens it (StartupTracingCallbacks),
 * the first resume or stop ends it, and while it is open an activity started from a link tags it
 * with that link through [logger].
 */
class AppStartTracer(
    context: Context,
    val spanFactory: TorteMexTracer,
    val tagger: SpanAttributeEnricher,
    sampler: ConfigValueProvider,
) {
    val started = AtomicBoolean(false)

    @Volatile
    var span: EventBuilder? = null

    /** The open span, or null before the first start and after stop. */
    val logger: EventBuilder?
        get() = span

    /** Sends the span once; later calls find it gone and do nothing. */
    fun stop() {
        val current = span ?: return
        span = null
        current.send()
    }
}
