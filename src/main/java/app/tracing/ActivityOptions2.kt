package app.tracing

import analytics.EventBuilder

/**
 * A span finished while tracing could not send, kept with its finish time in microseconds.
 */
class ActivityOptions2(val delegate: EventBuilder, val timestamp: Long)
