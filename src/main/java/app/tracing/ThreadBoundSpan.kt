package app.tracing

import analytics.EventBuilder
import androidx.sqlite.db.framework.d_2

/**
 * Wraps a [analytics.EventBuilder] and makes it the active span on the creating thread;
 * the scope is only closed when the span is finished on that same thread.
 */
class ThreadBoundSpan(
    delegate: EventBuilder,
    scopeManager: d_2,
    tracer: TorteMexTracer,
    val thread: Thread
) : SpanWrapper(delegate, tracer) {
    /**
     * Closing happens only on the creating thread, because the scope was installed in that
     * thread's ThreadLocal.
     */
    val scope = ActiveScope(scopeManager, this)

    override fun onFinish() {
        if (Thread.currentThread() == thread) {
            scope.close()
        }
    }
}
