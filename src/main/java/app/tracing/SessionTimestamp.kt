package app.tracing

/**
 * When tracing was last switched, and whether spans may be sent since then.
 */
data class SessionTimestamp(val timestamp: Long, val connected: Boolean)
