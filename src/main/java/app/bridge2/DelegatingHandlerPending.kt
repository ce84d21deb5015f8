package app.bridge2

import cachekey.KeyUpdater
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.measurement.internal.M1_2
import com.google.android.gms.measurement.internal.Z_2
import com.google.android.material.internal.f_2
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import tasks.SuccessListener
import tasks.TaskContinuation
import viewcompat.InsetsListener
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
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import boundary.BoundaryCasts
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.measurement.internal.I1_2
import com.google.android.gms.measurement.internal.S0
import crashshield.CrashShield
import datastate.DataState
import datastate.FailedState
import datastate.FinalState
import datastate.StoreState
import datastate.UninitializedState
import de.fenrorel.lounge.collapsingtopbar.LoungeAppBarLayout
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment
import events.PortHolder
import flow.Flows
import flow.ValueFlow
import listener.HostMessageListener
import messaging.MessageHandler
import migration.DbMigration
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import peer.PeerCreator
import sdk.SdkContext
import taskchain.TaskChain
import taskchain.TaskChainState
import taskchain.TaskChainUtil
import com.google.android.gms.tasks.Tasks
import tasks.Task
import tasks.TaskSource
import text.StringSearch
import viewcompat.ShowImeTask
import viewcompat.WindowInsetsWrapper
import webmessage.WebMessageData
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.nio.Buffer
import java.security.MessageDigest
import java.util.Objects
import java.util.TreeMap
import common.LazyFactory
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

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

    // session 5: kinds 6 (LongMap) and 18 (the data-state flow, with getState/updateState), branches of the (kind) constructor, which nothing constructs (every construction: DisplayMetricsReader(2) in DependencyFactory and the companion's CollectionInfo holder), and the callbacks no file calls on a DelegatingHandler or hands one in for: Room migrations, measurement event listeners, digest key updater, task chain, WebView message boundary, insets, keyboard show/hide, install referrer and success listeners. DelegatingHandler's supertype list was: WebMessageListenerBoundaryInterface, InstallReferrerStateListener, TaskContinuation<Any?, Any?>, SuccessListener<Void?>, InsetsListener, KeyUpdater<Int?>, M1_2, Z_2, f_2
            6 -> LongMap(null)
            18 -> Flows.create(UninitializedState.INSTANCE)
    /**
     * Migrations are grouped by start version, then kept sorted by end version; a second migration
     * with the same pair replaces the first, with a warning.
     */
    fun addMigration(migration: DbMigration) {
        val migrations = delegate as LinkedHashMap<Int, TreeMap<Int, DbMigration>>
        val startVersion = migration.startVersion
        var byEndVersion = migrations.get(startVersion)
        if (byEndVersion == null) {
            byEndVersion = TreeMap()
            migrations.put(startVersion, byEndVersion)
        }
        val endVersion = migration.endVersion
        if (byEndVersion.containsKey(endVersion)) {
            Log.w("ROOM", "Overriding migration " + byEndVersion.get(endVersion) + " with " + migration)
        }
        byEndVersion.put(endVersion, migration)
    }

    override fun b(origin: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        val scion = delegate as S0
        // Only calls with an empty origin are accepted; they are logged as an "_err" event with
        // origin "auto".
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        scion.A("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    override fun c(name: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<String, List<String>>?) {
        (delegate as I1_2).z(name, status, error, body, headers)
    }

    /**
     * A null value leaves the digest untouched, including the leading bytes, so a null key digests
     * the same as no call at all.
     */
    override fun updateDigest(bytes: ByteArray, value: Int?, digest: MessageDigest) {
        if (value == null) {
            return
        }
        digest.update(bytes)
        val buffer = delegate as ByteBuffer
        // The 4-byte buffer is shared by every call, so the position reset and the write must
        // happen under one lock; two threads could otherwise interleave and digest each other's
        // value.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            // A ByteBuffer is big-endian by default, so a value of 1 contributes the bytes 00 00
            // 00 01.
            digest.update(buffer.putInt(value).array())
        }
    }

    override fun chainTask(task: Task<Any?>): Any? {
        val chain = delegate as TaskChain
        // Failed tasks pass through unchanged; the state is released on every failure path so it
        // is never left held.
        if (task.isSuccessful()) {
            val state = task.getResult() as TaskChainState
            synchronized(chain.lock) {
                // Once the chain is disposed, even a successful task turns into a failure.
                if (!chain.disposed) {
                    val timeSignalSupplier = state.timeSignalSupplier
                    if (timeSignalSupplier == null) {
                        state.release()
                        return Tasks.forException<Any?>(IllegalStateException("taskChainState.timeSignalSupplier unexpectedly null"))
                    }
                    timeSignalSupplier.advance()
                    return Tasks.forResult(state)
                }
                state.release()
                return Tasks.forException<Any?>(IllegalStateException("dispose() called"))
            }
        }
        return TaskChainUtil.forwardFailure(task)
    }

    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    open fun writeByteField(value: Byte) {
        (delegate as Parcel).writeByte(value)
    }

    open fun writeFloatField(value: Float) {
        (delegate as Parcel).writeFloat(value)
    }

    override fun applyInsets(insets: WindowInsetsWrapper, view: View): WindowInsetsWrapper {
        val layout = delegate as LoungeAppBarLayout
        // Insets are ignored when the layout does not fit system windows, and relayout happens
        // only when the stored insets actually change.
        val newInsets = if (layout.fitsSystemWindows) insets else null
        if (!Objects.equals(layout.lastInsets, newInsets)) {
            layout.lastInsets = newInsets
            // Drawing stays enabled only while a status bar foreground exists and there is a
            // positive top inset to draw it in.
            layout.setWillNotDraw(!(layout.statusBarForeground != null && layout.getTopInset() > 0))
            layout.requestLayout()
        }
        // The incoming insets are returned unconsumed, so children still receive them.
        return insets
    }

    fun getState(): StoreState {
        return (delegate as ValueFlow).value as StoreState
    }

    fun hideKeyboard() {
        val view = delegate as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Once the shield has flagged this object, later callbacks do nothing.
        if (CrashShield.isCrashing(this)) {
            return
        }
        val referrerClient = delegate as InstallReferrerClient
        try {
            // Code 0 is OK and 2 is FEATURE_NOT_SUPPORTED; only these mark the referrer as
            // updated, so any other code leaves the flag unset.
            if (responseCode == 0) {
                val details: ReferrerDetails = try {
                    referrerClient.installReferrer
                } catch (e: RemoteException) {
                    // A RemoteException here ends the connection before returning.
                    try {
                        referrerClient.endConnection()
                    } catch (closeError: Exception) {
                        // failures while closing the connection are ignored
                    }
                    return
                }
                val installReferrer = details.installReferrer
                // The referrer is stored only when it contains one of these markers; the updated
                // flag is set either way.
                if (installReferrer != null && (StringSearch.contains(installReferrer, "fb", false)
                            || StringSearch.contains(installReferrer, "facebook", false))
                ) {
                    SdkContext.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putString("install_referrer", installReferrer).apply()
                }
                SdkContext.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            } else if (responseCode == 2) {
                SdkContext.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            }
            try {
                referrerClient.endConnection()
            } catch (e: Exception) {
                // failures while closing the connection are ignored
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, this)
        }
    }

    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        val webMessage = BoundaryCasts.castTo(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val ports = webMessage.ports
        val portHolders = arrayOfNulls<PortHolder>(ports.size)
        for (i in ports.indices) {
            val portHolder = PortHolder(13, false)
            portHolder.port = BoundaryCasts.castTo(WebMessagePortBoundaryInterface::class.java, ports[i]) as WebMessagePortBoundaryInterface
            portHolders[i] = portHolder
        }
        val data: WebMessageData?
        if (WebFeatures.MESSAGE_PAYLOAD.isSupported()) {
            val payload = BoundaryCasts.castTo(
                WebMessagePayloadBoundaryInterface::class.java,
                webMessage.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            // Type 0 is a string and 1 an array buffer; any other payload type is dropped without
            // delivery.
            data = when (payload.type) {
                0 -> WebMessageData(payload.asString, portHolders)
                1 -> WebMessageData(payload.asArrayBuffer, portHolders)
                else -> null
            }
        } else {
            data = WebMessageData(webMessage.data, portHolders)
        }
        if (data != null) {
            val replyBoundary: IsomorphicObjectBoundaryInterface =
                BoundaryCasts.castTo(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
            // Creates the reply proxy peer even though the listener does not use it
            replyBoundary.getOrCreatePeer(PeerCreator(2, replyBoundary)) as JsReplyProxyPeer
            val hostListener = delegate as HostMessageListener
            val host = sourceOrigin.host
            // Messages reach the presenter only when the sender's host equals the listener's host;
            // frame and reply proxy are not consulted.
            if ((hostListener.host as String).equals(host)) {
                val presenter = (hostListener.fragment as LoungeWebViewFragment).presenter
                val text = data.asText()
                val iterator = presenter.messageListeners.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as MessageHandler).onMessage(text)
                }
            }
        }
    }

    override fun onSuccess(result: Void?) {
        ((delegate as DelegatingHandler).delegate as TaskSource).task.markSucceeded()
    }

    fun showKeyboard() {
        val view = delegate as View?
        if (view != null) {
            var target: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                target = view.rootView.findFocus()
            } else {
                view.requestFocus()
                target = view
            }
            // If nothing holds focus, the window's content view is the fallback target.
            if (target == null) {
                target = view.rootView.findViewById(android.R.id.content)
            }
            // The request is posted only while the target has window focus, and runs on a later
            // frame.
            if (target != null && target.hasWindowFocus()) {
                target.post(ShowImeTask(target, 0))
            }
        }
    }

    // Uninitialized and failed states are always replaced, data only by a newer version, a final state never
    fun updateState(newState: StoreState) {
        val flow = delegate as ValueFlow
        var current: Any?
        var next: StoreState
        // This retries if another writer changed the value between the read and compareAndSet, so
        // concurrent updates are never lost.
        do {
            current = flow.value
            val state = current as StoreState
            next = if (state is FailedState || state == UninitializedState.INSTANCE) {
                newState
            } else if (state is DataState) {
                // An equal version keeps the current data, so a re-delivered state does not
                // replace it.
                if (newState.version > state.version) newState else state
            } else if (state is FinalState) {
                state
            } else {
                // Any other StoreState subtype is rejected rather than silently kept.
                throw NoWhenBranchMatchedException()
            }
        } while (!flow.compareAndSet(current, next))
    }


    // the (kind) constructor: no file constructs DelegatingHandler(kind) (grep, 12:35)
    /**
     * The kind picks the delegate type; kinds not listed get a LinkedHashMap, which addMigration
     * expects.
     */
    constructor(kind: Int) {
        delegate = when (kind) {
            2 -> lazy(LazyFactory(8))
            14 -> LinkedHashSet<Any?>()
            22 -> AtomicBoolean(false)
            24 -> ByteBuffer.allocate(4)
            else -> LinkedHashMap<Any?, Any?>()
        }
    }
}
