/*
 * Buffers finished spans while its sampling state reports no connection, and flushes that buffer
 * on the next buildSpan once connected. After a minute without a connection it stops tracing.
 * buildSpan returns either a thread-bound builder or a plain one. flushWhenConnected sends the
 * report asynchronously, and only while a cellular, Wi-Fi or Ethernet network is active.
 */
package app.tracing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import analytics.EventLogger
import android.text.format.DateUtils
import app.holder.TaggedHolder
import app.future.FlushResult
import app.helpers.ImpressionTracker
import app.monitoring.CrashReporter
import app.noop.NoOpEventLogger
import app.reactive.Flowables
import app.tracer.AbstractTracer
import app.tracer.SpanBuilder
import app.tracer.TracerConfig
import de.fenrorel.lounge.util.data.TimeFactory
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicReference

class TorteMexTracer(
    tracerHolder: TaggedHolder,
    val connectivityManager: ConnectivityManager,
    val timeFactory: TimeFactory,
    val logger: CrashReporter
) : AbstractTracer(tracerHolder.value as TracerConfig) {

    /**
     * The state starts with timestamp Long.MAX_VALUE, so the current time minus it is negative.
     * The one-minute cutoff in buildSpan therefore cannot trigger until another state is set, and
     * spans are buffered in the meantime.
     */
    val samplingState = AtomicReference(SessionTimestamp(Long.MAX_VALUE, false))

    // Spans finished while not connected, kept with their finish timestamps
    val pendingSpans = ConcurrentLinkedQueue<ActivityOptions2>()

    fun buildSpan(name: String, threadBound: Boolean = true): EventLogger {
        val state = samplingState.get()
        val initializationTime = state.timestamp
        // For example, a disconnected state with timestamp 1,000 gives up from 61,000 ms onward:
        // it clears the buffer and hands back a no-op logger.
        if (!state.connected && System.currentTimeMillis() - initializationTime >= DateUtils.MINUTE_IN_MILLIS) {
            if (!pendingSpans.isEmpty()) {
                // Still not connected after a minute: the buffered spans are dropped
                // and no further spans are traced.

                logger.log("Dropping ${pendingSpans.size} TorteMex spans")
                pendingSpans.clear()
            }

            return NoOpEventLogger
        }

        if (pendingSpans.isNotEmpty() && samplingState.get().connected) {
            // Locking on the tracer stops two threads from draining the same queue at once. Each
            // entry is replayed by setting its stored timestamp on the original builder, and is
            // then removed.
            synchronized(this) {
                logger.log("Flushing ${pendingSpans.size} TorteMex spans")
                val iterator = pendingSpans.iterator()

                while (iterator.hasNext()) {
                    val buffered = iterator.next()

                    buffered.delegate.setTimestamp(buffered.timestamp)

                    iterator.remove()
                }
            }
        }

        val spanBuilder = SpanBuilder(name, this)


        return if (threadBound) {
            ThreadBoundSpanBuilder(spanBuilder, scopeManager, this)
        } else {
            ImpressionTracker(spanBuilder, this, false)
        }
    }

    /**
     * Reports only while a cellular, Wi-Fi or Ethernet network is active; otherwise the result is false.
     */
    override fun flushWhenConnected(rescheduleOnError: Boolean): FlushResult {
        // A report that was already flushed falls through to the immediate false result.
        val isFlushed = synchronized(lock) { flushed }
        if (!isFlushed) {
            val currentNetwork = connectivityManager.activeNetwork

            val capabilities = connectivityManager.getNetworkCapabilities(currentNetwork)

            if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            ) {
                addTag("tortemex.tracer_platform", "android")
                addTag("tortemex.tracer_platform_version", Build.VERSION.SDK_INT.toString())
                addTag("tortemex.tracer_version", "0.30.2")

                // isSet stays false until the background task stores the outcome of sendReport, or
                // false if the task errors. Callers must therefore check isSet before reading
                // value.
                val result = FlushResult()
                result.isSet = false
                val flushTask = {
                    result.value = sendReport(rescheduleOnError)
                    result.isSet = true
                }
                Flowables.runAsync(task = { flushTask() }, onError = {
                    result.value = false
                    result.isSet = true
                })
                return result
            }
        }

        val result = FlushResult()
        result.value = false
        result.isSet = true
        return result
    }
}
