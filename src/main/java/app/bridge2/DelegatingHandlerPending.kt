package app.bridge2

import androidx.compose.runtime.u_2
import collection.LongMap
import com.google.android.gms.internal.measurement.F1_2
import com.google.common.util.concurrent.g_2
import com.google.firebase.perf.metrics.Trace
import common.NetResponse
import events.PointerEvent
import layout.PositionCalculator
import perfmetrics.TraceCounter
import perfproto.TraceProto
import perfsession.SessionRecord
import pointer.PointerChange
import pointer.PointerData
import pointer.PreviousPointer
import request.DeliveryExecutor
import request.NetRequest
import request.ResponseDeliveryRunnable
import unit.TextUnitKind
import unit.TextUnitPacking
import java.util.Arrays
import java.util.Collections

// Members of DelegatingHandler that no file calls under these names (and no kept member of DelegatingHandler calls): mostly
// copies of library code that the decompiler merged in, the rest project code whose callers are not
// in the sources. They name classes that exist nowhere; each returns to DelegatingHandler once a caller needs it.
@Suppress("UNCHECKED_CAST")
abstract class DelegatingHandlerPending {
    fun toProto(): TraceProto {
        val trace = delegate as Trace
        val builder = TraceProto.newBuilder()
        builder.setName(trace.d)
        builder.setStartTime(trace.k.a)
        builder.setDuration(trace.k.c(trace.l))
        for (counter in trace.e.values as Collection<TraceCounter>) {
            builder.putCounter(counter.count.get(), counter.name)
        }
        val subtraces = trace.h as ArrayList<Trace>
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces) {
                builder.addSubtrace(DelegatingHandler(subtrace).toProto())
            }
        }
        val attributes = trace.attributes
        // The builder must be copied before its instance is mutated directly, or the change could
        // reach a message already built.
        builder.copyOnWrite()
        TraceProto.mutableAttributes(builder.instance as TraceProto).putAll(attributes)
        // Only non-null sessions are exported
        val sessions = synchronized(trace.g) {
            val perfSessions = ArrayList<SessionRecord>()
            for (session in trace.g as List<SessionRecord?>) {
                if (session != null) {
                    perfSessions.add(session)
                }
            }
            Collections.unmodifiableList(perfSessions)
        }
        val sessionProtos = SessionRecord.toProtoArray(sessions)
        // A null array adds no sessions at all.
        if (sessionProtos != null) {
            val sessionList = Arrays.asList(*sessionProtos)
            builder.copyOnWrite()
            TraceProto.addAllSessions(builder.instance as TraceProto, sessionList)
        }
        return builder.build() as TraceProto
    }

    // Only verifies that the delegate is a non-null runtime instance
    fun checkRuntime() {
        delegate as u_2
    }

    // Writes the unit type as a byte (0 unspecified, 1 and 2 for the two known types), then the value if the type is set
    fun writeFlags(value: Long) {
        val type = TextUnitPacking.rawType(value)
        var typeCode = 0
        if (!TextUnitKind.sameType(type, 0L)) {
            if (TextUnitKind.sameType(type, 4294967296L)) {
                typeCode = 1
            } else if (TextUnitKind.sameType(type, 8589934592L)) {
                typeCode = 2
            }
        }
        writeByteField(typeCode.toByte())
        // The float follows only when the type byte is non-zero; a reader must check that byte
        // before reading the value.
        if (!TextUnitKind.sameType(TextUnitPacking.rawType(value), 0L)) {
            writeFloatField(TextUnitPacking.value(value))
        }
    }

    fun enqueueRequest(request: NetRequest, response: NetResponse, future: g_2) {
        // The delivered flag is set under the request lock before the delivery is queued.
        synchronized(request.lock) {
            request.responseDelivered = true
        }
        request.addMarker("post-response")
        (delegate as DeliveryExecutor).execute(ResponseDeliveryRunnable(request, response, future, 0))
    }

    fun buildSnapshot(event: PointerEvent, calculator: PositionCalculator): F1_2 {
        val pointers = event.pointers as ArrayList<PointerData>
        val size = pointers.size
        val changes = LongMap(size)
        val count = pointers.size
        for (i in 0 until count) {
            val pointer = pointers.get(i)
            // The map persists across events and holds only pointers that were down in an earlier
            // event.
            val previousPointers = delegate as LongMap
            val previous = previousPointers.get(pointer.id) as PreviousPointer?
            val previousUptime: Long
            val previousDown: Boolean
            val previousPosition: Long
            // A pointer seen for the first time reports its own uptime and position as the
            // previous values, and previousDown false.
            if (previous == null) {
                previousUptime = pointer.uptime
                previousPosition = pointer.position
                previousDown = false
            } else {
                // The stored position is in screen coordinates, so it is converted with the
                // current calculator to match this event's local positions.
                previousPosition = calculator.screenToLocal(previous.positionOnScreen)
                previousUptime = previous.uptime
                previousDown = previous.down
            }
            changes.put(
                pointer.id,
                PointerChange(
                    pointer.id, pointer.uptime, pointer.position, pointer.down, pointer.pressure,
                    previousUptime, previousPosition, previousDown, pointer.type, pointer.historical,
                    pointer.scrollDelta, pointer.originalPosition
                )
            )
            // Lifted pointers are dropped, so their next press starts a fresh history.
            if (pointer.down) {
                previousPointers.put(pointer.id, PreviousPointer(pointer.uptime, pointer.positionOnScreen, pointer.down))
            } else {
                previousPointers.remove(pointer.id)
            }
        }
        return F1_2(changes, 1, event)
    }
}
