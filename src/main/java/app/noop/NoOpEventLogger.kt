/*
 * Implements EventLogger as a stateless singleton: each with-call returns the same logger, and
 * start hands out one shared event object whose put-calls, log and build return itself, so caller
 * chains run unchanged while nothing is kept or sent.
 */
package app.noop

import analytics.EventBuilder
import analytics.EventLogger
import analytics.EventPayload

/**
 * Builds events that record nothing, for when tracing is off.
 */
object NoOpEventLogger : EventLogger {
    override fun start(): EventBuilder = NoOpEvent

    /**
     * Returning this is enough because there is no state for a fork to copy or keep apart.
     */
    override fun fork(): EventLogger = this

    override fun withString(name: String, extra: String): EventLogger = this

    override fun withNumber(extra: Number, name: String): EventLogger = this

    override fun withBoolean(name: String, extra: Boolean): EventLogger = this

    override fun withTimestamp(timestamp: Long): EventLogger = this

    private object NoOpEvent : EventBuilder, EventPayload {
        /**
         * Callers reading the session id always get null here.
         */
        override fun getSessionId(): String? = null

        override fun log(message: String): EventBuilder = this

        override fun putAll(extras: Map<*, *>): EventBuilder = this

        override fun putString(name: String, extra: String?): EventBuilder = this

        override fun putNumber(extra: Number, name: String): EventBuilder = this

        override fun putBoolean(name: String, extra: Boolean): EventBuilder = this

        override fun putTag(value: String, tag: String): EventBuilder = this

        override fun setTimestamp(timestamp: Long) {}

        override fun send() {}

        override fun build(): EventPayload = this
    }
}
