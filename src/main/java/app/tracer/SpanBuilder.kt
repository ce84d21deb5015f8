/*
 * Builds spans and records them for AbstractTracer. A SpanBuilder gathers the name, attributes and
 * an optional start time, and start() turns them into a RecordedSpan. If the tracer's scopeManager
 * yields a RecordedSpan, the new span shares its trace id and takes its span id as parent. A
 * RecordedSpan collects attributes, tags and logs until its first finish call, which hands it to
 * tracer.addSpan. sendReport later turns it into JSON with toJson.
 */
package app.tracer

import analytics.EventBuilder
import analytics.EventLogger
import analytics.EventPayload
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Collects a span's name, start time and attributes; start() begins the span under the thread's
 * active span, if any.
 */
class SpanBuilder(val name: String, val tracer: AbstractTracer) : EventLogger {
    private val attributes = LinkedHashMap<String, Any?>()

    /** Start time in microseconds; null starts the span when start() is called. */
    private var startMicros: Long? = null

    override fun start(): EventBuilder {
        // Anything other than a RecordedSpan, or nothing at all, gives the span a fresh random
        // trace id and no parent.
        val parent = tracer.scopeManager.pollLocal()?.build() as? RecordedSpan
        return RecordedSpan(
            name,
            parent?.traceId ?: UUID.randomUUID().toString(),
            parent?.spanId,
            startMicros ?: (System.currentTimeMillis() * 1000),
            tracer
        ).also { it.attributes.putAll(attributes) }
    }

    /**
     * The fork gets its own attribute map, so later with* calls on either builder do not reach the
     * other.
     */
    override fun fork(): EventLogger = SpanBuilder(name, tracer).also {
        it.attributes.putAll(attributes)
        it.startMicros = startMicros
    }

    override fun withString(name: String, extra: String?): EventLogger = apply { attributes[name] = extra }

    /**
     * The value comes first here and the name second, unlike withString and withBoolean.
     */
    override fun withNumber(extra: Number, name: String): EventLogger = apply { attributes[name] = extra }

    override fun withBoolean(name: String, extra: Boolean): EventLogger = apply { attributes[name] = extra }

    /**
     * The timestamp is taken in microseconds as the start time.
     */
    override fun withTimestamp(timestamp: Long): EventLogger = apply { startMicros = timestamp }
}

/**
 * A started span; finishing it (send, or setTimestamp with the finish time in microseconds) hands
 * it to the tracer once. It is also its own payload, so child spans take its trace id.
 */
internal class RecordedSpan(
    val name: String,
    val traceId: String,
    val parentId: String?,
    val startMicros: Long,
    val tracer: AbstractTracer
) : EventBuilder, EventPayload {
    val spanId: String = UUID.randomUUID().toString()
    val attributes = LinkedHashMap<String, Any?>()
    val tags = LinkedHashMap<String, String>()
    val logs = ArrayList<Pair<Long, String>>()
    var finishMicros = 0L
    private val finished = AtomicBoolean(false)

    override fun getSessionId(): String = traceId

    override fun log(message: String): EventBuilder = apply {
        // Only logs is locked; attributes and tags are written without a lock.
        synchronized(logs) { logs.add(System.currentTimeMillis() * 1000 to message) }
    }

    override fun putAll(extras: Map<*, *>): EventBuilder = apply {
        extras.forEach { (key, value) -> attributes[key.toString()] = value }
    }

    override fun putString(name: String, extra: String?): EventBuilder = apply { attributes[name] = extra }

    override fun putNumber(extra: Number, name: String): EventBuilder = apply { attributes[name] = extra }

    override fun putBoolean(name: String, extra: Boolean): EventBuilder = apply { attributes[name] = extra }

    /**
     * The first argument is the map key.
     */
    override fun putTag(value: String, tag: String): EventBuilder = apply { tags[value] = tag }

    override fun setTimestamp(timestamp: Long) {
        // Only the first finish counts. Later send or setTimestamp calls keep the first finish
        // time and do not add the span again.
        if (finished.compareAndSet(false, true)) {
            finishMicros = timestamp
            tracer.addSpan(this)
        }
    }

    override fun send() = setTimestamp(System.currentTimeMillis() * 1000)

    override fun build(): EventPayload = this

    /**
     * Null values become JSONObject.NULL, so their keys stay in the JSON.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("name", name)
        .put("trace_id", traceId)
        .put("span_id", spanId)
        .put("parent_id", parentId ?: JSONObject.NULL)
        .put("start_us", startMicros)
        .put("finish_us", finishMicros)
        .put("attributes", JSONObject(attributes.mapValues { it.value ?: JSONObject.NULL }))
        .put("tags", JSONObject(tags as Map<*, *>))
        .put("logs", JSONArray(logs.map { JSONObject().put("us", it.first).put("message", it.second) }))
}
