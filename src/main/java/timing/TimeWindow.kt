package timing

/**
 * A span of time in milliseconds. DataHolder's resource-text kind (0) keeps one of 5,000 ms; no
 * member reads it yet.
 */
class TimeWindow(val durationMillis: Long)
