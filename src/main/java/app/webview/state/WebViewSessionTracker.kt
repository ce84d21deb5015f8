/*
 * Follows one WebView screen as a trace span: onCreate opens the span and stores it as logger,
 * each lifecycle callback and web event adds a message or metadata, and onDestroy records the main
 * page latency if it was not logged yet and then sends the span. Before onCreate, logger is null
 * and every logging call is dropped. Page start times are held per url, and a session start of 0
 * counts as unset.
 */
package app.webview.state

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import analytics.EventBuilder

import zloungex.censor
import app.tracing.TorteMexTracer
import app.tracing.SpanAttributeEnricher

import de.fenrorel.lounge.util.data.TimeFactory

import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class WebViewSessionTracker(
    private val tracer: TorteMexTracer,
    private val tagger: SpanAttributeEnricher,
    private val timeFactory: TimeFactory
) : DefaultLifecycleObserver {

    var logger: EventBuilder? = null
    /**
     * Start times in milliseconds, looked up by url when a page latency is logged.
     */
    val pageStartTimes = ConcurrentHashMap<String, Long>()
    val sessionStartTime = AtomicLong(0)
    /**
     * Set once the session-end latency is logged, so onDestroy does not log it again.
     */
    private val sessionEnded = AtomicBoolean(false)

    fun logWebViewEvent(event: String, url: String, isMainPage: Boolean) {
        logger?.let {
            // The main page's url is already on the session (session_start), so its events are
            // logged as a message only.
            if (isMainPage) {
                it.log(event)
            } else {
                // The url is redacted before it goes into the metadata.
                it.putAll(mapOf("event" to event, "url" to url.censor()))
            }
        }
    }

    fun now() = timeFactory.getTimeInMillis()

    fun logMessage(message: String) {
        logger?.log(message)
    }

    fun logPageLatency(url: String?, isSessionEnd: Boolean) {
        val startTime = when {
            isSessionEnd -> {
                sessionEnded.set(true)
                sessionStartTime.get()
            }
            url != null -> pageStartTimes[url]
            else -> null
        }

        // A zero start means no time was recorded, so no latency is logged.
        if (startTime != null && startTime != 0L) {
            val latencyMillis = System.currentTimeMillis() - startTime
            // Seconds rounded half up to two places with trailing zeros dropped: 1234 ms gives
            // "1.23", 1500 ms gives "1.5", 2000 ms gives "2".
            val latencySeconds = (latencyMillis / 1_000.0).toBigDecimal().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
            if (isSessionEnd) {
                // Only the session-end latency becomes a tag; page latencies are messages only.
                logger?.putTag("wv.main_page.latency", "$latencySeconds sec")
            }
            logger?.log("page_latency: ${latencyMillis.toDuration(DurationUnit.MILLISECONDS)}")
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The span is started here, so events logged before onCreate are lost.
        logger = tracer.buildSpan("webview_ui_session", threadBound = false).start().also {
            tagger.addFunctionCallAttributes(it)
        }
        logMessage("lifecycle.on_create")
    }

    override fun onStart(owner: LifecycleOwner) {
        logMessage("lifecycle.on_start")
    }

    override fun onResume(owner: LifecycleOwner) {
        logMessage("lifecycle.on_resume")
    }

    override fun onPause(owner: LifecycleOwner) {
        logMessage("lifecycle.on_pause")
    }

    override fun onStop(owner: LifecycleOwner) {
        logMessage("lifecycle.on_stop")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (!sessionEnded.get()) {
            logPageLatency(url = null, isSessionEnd = true)
        }
        logMessage("lifecycle.on_destroy")
        // Sent last, after the destroy message, so every entry from this session is in the span.
        logger?.send()
    }
}
