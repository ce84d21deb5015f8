package app.tracking.batch

import android.os.Handler
import android.os.Looper

/**
 * Collects the items handed to [track] and reports them to [trackBatch] in one batch,
 * [delaySeconds] after the first item of the batch came in. An item whose key ([keyOf], or the
 * item itself without one) was reported or queued before is dropped, so each item is reported once
 * per tracker.
 */
abstract class BatchingTracker(
    private val keyOf: ((Any?) -> Any?)?,
    private val delaySeconds: Int,
) {
    private val handler = Handler(Looper.getMainLooper())
    private val seenKeys = HashSet<Any?>()
    private val pending = ArrayList<Any?>()
    private val flush = Runnable {
        val batch = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
        if (batch.isNotEmpty()) trackBatch(batch)
    }

    abstract fun trackBatch(collection: Collection<*>)

    /** Forgets the items reported so far, so that they are reported again when next tracked. */
    fun reset() {
        synchronized(pending) { seenKeys.clear() }
    }

    /** Reports the pending batch now instead of after the delay. */
    fun flush() {
        handler.removeCallbacks(flush)
        flush.run()
    }

    fun track(items: Collection<*>) {
        synchronized(pending) {
            val wasEmpty = pending.isEmpty()
            for (item in items) {
                if (seenKeys.add(keyOf?.invoke(item) ?: item)) pending.add(item)
            }
            if (wasEmpty && pending.isNotEmpty()) handler.postDelayed(flush, delaySeconds * 1000L)
        }
    }
}
