package app.tracer

/**
 * Where the tracer sends its finished spans, how often it tries, and how many it keeps while it
 * cannot send.
 */
open class TracerConfig(
    val collectorUrl: String,
    val reportingIntervalMillis: Long = 30_000L,
    val maxBufferedSpans: Int = 1000
)
