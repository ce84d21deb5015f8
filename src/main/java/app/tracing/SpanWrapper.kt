/*
 * Decorates an EventBuilder so that sending or timestamping it ends the span. Every attribute call
 * forwards to the delegate and returns the wrapper, so a chained send still reaches finish. When
 * the tracer's sampling state is connected, finish hands the span to the delegate at once;
 * otherwise it queues the span with a timestamp on the tracer's pendingSpans for a later flush.
 * Subclasses hook onFinish for cleanup.
 */
package app.tracing

import analytics.EventBuilder
import analytics.EventPayload
import java.util.concurrent.atomic.AtomicBoolean

open class SpanWrapper(
    val delegate: EventBuilder,
    val tracer: TorteMexTracer
) : EventBuilder {
    val finished = AtomicBoolean(false)

    override fun getSessionId(): String? = delegate.sessionId

    /**
     * A null timestamp makes a connected span send immediately. A queued span instead gets the
     * current time in milliseconds times 1000, so 2,000 ms is stored as 2,000,000.
     */
    fun finish(timestamp: Long?) {
        if (tracer.samplingState.get().connected) {
            if (timestamp != null) {
                delegate.setTimestamp(timestamp)
            } else {
                delegate.send()
            }
        } else if (tracer.samplingState.get().connected) {
            if (timestamp != null) {
                delegate.setTimestamp(timestamp)
            } else {
                delegate.send()
            }
        } else {
            tracer.pendingSpans.add(
                ActivityOptions2(
                    delegate, timestamp ?: (System.currentTimeMillis() * 1000)
                )
            )
        }

        onFinish()

        finished.set(true)
    }

    open fun onFinish() {}

    override fun log(message: String): EventBuilder {
        delegate.log(message)
        return this
    }

    override fun putTag(key: String, value: String): EventBuilder {
        delegate.putTag(key, value)
        return this
    }

    override fun putString(key: String, value: String): EventBuilder {
        delegate.putString(key, value)
        return this
    }

    override fun putNumber(value: Number, key: String): EventBuilder {
        delegate.putNumber(value, key)
        return this
    }

    override fun putBoolean(key: String, value: Boolean): EventBuilder {
        delegate.putBoolean(key, value)
        return this
    }

    override fun putAll(attributes: Map<*, *>): EventBuilder {
        delegate.putAll(attributes)
        return this
    }

    override fun send() {
        finish(null)
    }

    override fun setTimestamp(timestamp: Long) {
        finish(timestamp)
    }

    override fun build(): EventPayload {
        return delegate.build()
    }
}
