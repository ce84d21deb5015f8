package app.tracer

import androidx.sqlite.db.framework.d_2
import app.future.FlushResult
import de.fenrorel.lounge.data.rest.http.localEndpoint
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Keeps finished spans and sends them with the tracer's tags to the collector in [config];
 * every [TracerConfig.reportingIntervalMillis] it asks the subclass to flush, which decides whether it
 * may send.
 */
abstract class AbstractTracer(val config: TracerConfig) {
    /** The thread's active spans (kind 28 holds a ThreadLocal of scopes). */
    val scopeManager = d_2(28)

    val lock = Any()

    /** Once set, the tracer sends no further reports. */
    var flushed = false

    private val tags = LinkedHashMap<String, String>()
    private val finishedSpans = ArrayList<RecordedSpan>()
    private val client = OkHttpClient()

    init {
        Executors.newSingleThreadScheduledExecutor { Thread(it, "tracer-report").apply { isDaemon = true } }
            .scheduleWithFixedDelay(
                { flushWhenConnected(true) },
                config.reportingIntervalMillis,
                config.reportingIntervalMillis,
                TimeUnit.MILLISECONDS
            )
    }

    fun addTag(key: String, value: String) {
        synchronized(lock) { tags[key] = value }
    }

    /** Keeps a finished span for the next report; beyond the buffer's size the span is dropped. */
    internal fun addSpan(span: RecordedSpan) {
        synchronized(lock) {
            if (finishedSpans.size < config.maxBufferedSpans) {
                finishedSpans.add(span)
            }
        }
    }

    /**
     * Posts the kept spans; true when the collector took them. On failure the spans are kept for
     * the next report only if [rescheduleOnError].
     */
    fun sendReport(rescheduleOnError: Boolean): Boolean {
        val spans: List<RecordedSpan>
        val report = JSONObject()
        synchronized(lock) {
            spans = ArrayList(finishedSpans)
            finishedSpans.clear()
            if (spans.isEmpty()) {
                return true
            }
            report.put("tags", JSONObject(tags as Map<*, *>))
        }
        report.put("spans", JSONArray(spans.map { it.toJson() }))
        val request = Request.Builder()
            .url(localEndpoint(config.collectorUrl))
            .post(report.toString().toRequestBody("application/json".toMediaType()))
            .build()
        val sent = try {
            client.newCall(request).execute().use { it.isSuccessful }
        } catch (e: java.io.IOException) {
            false
        }
        if (!sent && rescheduleOnError) {
            synchronized(lock) { finishedSpans.addAll(0, spans) }
        }
        return sent
    }

    abstract fun flushWhenConnected(rescheduleOnError: Boolean): FlushResult
}
