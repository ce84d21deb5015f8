/*
 * Bundles many unrelated roles into one class: the constructor picks an integer `type` and stores
 * the object that role works on in `value`. Each method casts `value` to the class its role needs,
 * so a method meant for another kind fails at that cast. Some kinds share one shape of state: the
 * header methods treat `value` as a flat list alternating names and values, and the two read
 * methods consume one decoded Parcel in order. The table-version methods update and collect a
 * single MutableStateFlow of counters. Other kinds delegate to a ContentInfo, a FlowToolbar, a
 * zoomable image, a task-chain config, a cipher engine factory or a measurement SDK object.
 */
package app.libversion

import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.NetworkOnMainThreadException
import android.os.Parcel
import android.os.RemoteException
import android.util.Base64
import android.util.Log
import android.util.Size
import android.view.ContentInfo
import app.gesture.ZoomImageHolder
import collection.IntKeyMap
import color.ColorCodec
import com.facebook.internal.GamingAction
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.gms.internal.measurement.X_2
import com.google.android.gms.internal.measurement.h0_2
import com.google.android.gms.internal.measurement.k0_2
import com.google.android.gms.measurement.internal.B_2
import androidx.core.content.ContextCompat
import app.config2.ConfigoPreferences as RemoteConfigSource
import contentinfo.WrappedContentInfo
import crypto.EngineCreator
import crypto.ProviderPolicy
import de.fenrorel.lounge.config.FacebookConfig
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.lux.FlowToolbar
import de.fenrorel.lounge.ui.base.ToolbarController.HomeButtonMode
import dimens.DimensionFactory
import executor.HandlerExecutor
import fbevents.EventsLoggerImpl
import com.facebook.FacebookSdk
import com.facebook.internal.ServerProtocol
import com.facebook.internal.Utility
import http.HeaderList
import imageviewer.ImageScaleListener
import kotlinx.coroutines.flow.MutableStateFlow
import lazygrid.GridLayoutResult
import lazygrid.GridState
import measurement.MeasurementEventListener
import prefetch.LinePrefetchCallback
import de.fenrorel.lounge.config.SocialConfig as SocialLoginSource
import stream.CharsetStreamReader
import taskchain.ChainTicker
import taskchain.GlobalState
import taskchain.TaskChainConfig
import taskchain.TaskChainContext
import taskchain.TaskChainErrors
import taskchain.TaskChainState
import tasks.TaskContinuation
import tasks.TaskHandle
import tasks.TaskQueue
import com.google.android.gms.tasks.Tasks
import threading.WorkerThreadFactory
import toolbar.TitleSource
import toolbar.ToolbarIcons
import tracking.TableVersionCollector
import unit.LayoutConstraints
import unit.SizeUnits
import unit.UnitTypes
import zoomstate.ZoomState
import java.io.BufferedInputStream
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.concurrent.Executor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * Each interface override only works for the kind whose `value` fits its cast: the ContentInfo
 * getters need kind 13, then() a TaskChainConfig, titleText a FlowToolbar and createCipher an
 * EngineCreator.
 */
class TypedHolder : WrappedContentInfo, TaskContinuation, TitleSource, ProviderPolicy {

    // Selects which of the roles below this instance plays.
    @JvmField
    val type: Int

    /**
     * Per-kind payload; it is mutable and stays null for kind 16 until something assigns it.
     */
    @JvmField
    var value: Any? = null

    constructor(type: Int, value: Any?) {
        this.type = type
        this.value = value
    }

    /**
     * Kind 14; toString reports it as a ticker factory.
     */
    constructor(globalState: GlobalState) {
        this.type = 14
        val resolution = globalState.resolution
        val timeOffset = globalState.timeOffset
        this.value = ChainTicker(timeOffset, resolution)
    }

    /**
     * Kind 26 indexes every FacebookConfig entry by its appDomainId, so getFacebookConfig can look
     * one up by id.
     */
    constructor(source: SocialLoginSource) {
        this.type = 26
        this.value = IntKeyMap(0)
        for (config in FacebookConfig.entries) {
            (value as IntKeyMap).put(config.appDomainId, config)
        }
    }

    /**
     * Kind 6 keeps the given collection; inAppMessageBlocklist and toString read it.
     */
    constructor(activities: com.google.common.collect.l_2<*>) {
        this.type = 6
        this.value = activities
    }

    constructor(appDatabase: LoungeDatabase) {
        this.type = 21
        this.value = appDatabase
    }

    /**
     * Kind 12 builds a dialog Uri. A null bundle becomes an empty one, and the action is compared
     * against the raw values of all GamingAction entries. A match uses the fixed gaming authority
     * with the path /dialog/<action> and no API version. Otherwise the path is the Graph API
     * version followed by /dialog/<action>, under the dialog authority.
     */
    constructor(bundle: Bundle?, action: String) {
        this.type = 12
        val parameters = bundle ?: Bundle()
        val actions = GamingAction.values()
        val rawValues: MutableList<String> = ArrayList(actions.size)
        for (gamingAction in actions) {
            rawValues.add(gamingAction.rawValue)
        }
        val uri: Uri
        if (rawValues.contains(action)) {
            FacebookSdk
            uri = Utility.buildUri(
                String.format(
                    "%s",
                    *arrayOf<Any>(
                        "fb.gg"
                    )
                ),
                "/dialog/$action",
                parameters
            )
        } else {
            uri = Utility.buildUri(
                ServerProtocol.getDialogAuthority(),
                FacebookSdk.getGraphApiVersion() + "/dialog/" + action,
                parameters
            )
        }
        this.value = uri
    }

    /**
     * Kind 1 wraps an EventsLoggerImpl for logEvent; this form passes a null application id.
     */
    constructor(context: Context) {
        this.type = 1
        this.value = EventsLoggerImpl(context, null)
    }

    constructor(context: Context, applicationId: String?) {
        this.type = 1
        this.value = EventsLoggerImpl(context, applicationId)
    }

    /**
     * The byte selects this overload. Kind 16 leaves value null, kind 22 nests a kind-23 holder
     * wrapping a TaskQueue, and any kind not listed gets an empty HashSet.
     */
    constructor(type: Int, marker: Byte) {
        this.type = type
        when (type) {
            7 -> value = LinkedHashSet<Any?>()
            16 -> {}
            17 -> value = ArrayList<Any?>(20)
            // Matches, ignoring case, a path with something before /consumer-journeys, two more
            // segments, then device-switch with an optional trailing slash at the very end.
            19 -> value = Regex("^.+/consumer-journeys/.+/.+/device-switch/?$", RegexOption.IGNORE_CASE)
            22 -> value = TypedHolder(23, 0.toByte())
            23 -> value = TaskQueue()
            24 -> value = androidx.compose.runtime.b_2.t(false)
            27 -> value = AtomicInteger(0)
            else -> value = HashSet<Any?>()
        }
    }

    constructor(callback: (Any) -> Unit) {
        this.type = 28
        this.value = callback
    }

    /**
     * Kind 4 reads the stream as UTF-8.
     */
    constructor(inputStream: BufferedInputStream) {
        this.type = 4
        this.value = CharsetStreamReader(inputStream, Charsets.UTF_8)
    }

    /**
     * Zero core threads, no thread limit and a SynchronousQueue mean each task is handed straight
     * to an idle thread or a new one; idle threads exit after 60 seconds.
     */
    constructor(threadFactory: WorkerThreadFactory) {
        this.type = 20
        this.value = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory
        )
    }

    constructor(encoded: String) {
        this.type = 8
        val parcel = Parcel.obtain()
        this.value = parcel
        // The parcel is rewound after unmarshalling so later reads start at the first byte.
        val bytes = Base64.decode(encoded, Base64.DEFAULT)
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
    }

    constructor(info: ContentInfo) {
        this.type = 13
        this.value = info
    }

    /**
     * Kind 2: one version counter per table index, all starting at 0; incrementTableIds and
     * collectTableVersions work on this flow.
     */
    constructor(tableCount: Int) {
        this.type = 2
        this.value = MutableStateFlow(IntArray(tableCount))
    }

    /**
     * Names sit at even indexes and their values at the following odd index. Each match removes
     * the name and then its value, and the index is stepped back so the same slot is tested again.
     * Matching ignores case: removing "a" from [a,1,B,2,A,3] leaves [B,2].
     */
    fun removeEntry(name: String) {
        var index = 0
        while (true) {
            val headers = value as ArrayList<String>
            if (index >= headers.size) {
                return
            }
            if (name.equals(headers[index], ignoreCase = true)) {
                headers.removeAt(index)
                headers.removeAt(index)
                index -= 2
            }
            index += 2
        }
    }

    /**
     * Uses the pending layout result when usePendingResult is set, else the current layout state;
     * with no result the returned list stays empty. Every (item index, constraints) pair of the
     * requested line is passed to prefetchState.a, and each return value is collected in order.
     */
    fun schedulePrefetch(lineIndex: Int): ArrayList<Any?> {
        val handles = ArrayList<Any?>()
        val gridState = value as GridState
        val snapshot = B_2.e()
        val readObserver = snapshot?.readObserver
        val previousSnapshot = B_2.h(snapshot)
        try {
            val layoutResult = if (gridState.usePendingResult) gridState.pendingResult
            else gridState.layoutResultState.value as GridLayoutResult?
            if (layoutResult != null) {
                // One counter object, starting at 1, is shared by every callback built for this
                // line.
                val nextLine = Ref.IntRef()
                nextLine.element = 1
                val lineItems = layoutResult.lineItemsProvider.invoke(lineIndex) as List<Pair<*, *>>
                val size = lineItems.size
                for (i in 0 until size) {
                    val item = lineItems[i]
                    val prefetchState = gridState.prefetchState
                    val itemIndex = (item.first as Number).toInt()
                    val constraints = (item.second as LayoutConstraints).packed
                    GridState.saver
                    handles.add(
                        prefetchState.a(
                            itemIndex,
                            constraints,
                            false,
                            LinePrefetchCallback(null, nextLine, lineItems, lineIndex, layoutResult)
                        )
                    )
                }
            }
        } finally {
            // Runs even when prefetching throws, using the values captured before the try.
            B_2.l(snapshot, previousSnapshot, readObserver)
        }
        return handles
    }

    /**
     * BACK_WHITE and BACK take their icons from ToolbarIcons with different first flags; any mode
     * not listed clears the navigation icon.
     */
    fun setHomeButtonMode(buttonMode: HomeButtonMode, animate: Boolean) {
        val context = getToolbar().context
        val toolbar = getToolbar()
        val drawable: Drawable?
        when (buttonMode) {
            HomeButtonMode.BACK_WHITE -> drawable = ToolbarIcons.backIcon(context, false, false)
            HomeButtonMode.CLOSE -> {
                var icon: Drawable? = null
                val closeIcon = context.getDrawable(2131231085)
                if (closeIcon != null) {
                    val color = context.getColor(ToolbarIcons.iconColorRes(true, false))
                    // mutate() gives this drawable its own state, so the color filter does not
                    // tint other users of the same resource. If the resource is missing, the icon
                    // stays null and the navigation icon is cleared.
                    icon = closeIcon.mutate()
                    icon.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP))
                }
                drawable = icon
            }
            HomeButtonMode.BACK -> drawable = ToolbarIcons.backIcon(context, true, false)
            else -> drawable = null
        }
        toolbar.setNavigationIcon(drawable)
        val contentDescription = buttonMode.contentDescription
        // Modes without a content description keep whatever description the toolbar already had.
        if (contentDescription != null) {
            getToolbar().setNavigationContentDescription(context.getString(contentDescription))
        }
    }

    /**
     * These ContentInfo getters serve kind 13 only.
     */
    override fun getSource(): Int {
        return (value as ContentInfo).source
    }

    override fun getClip(): ClipData {
        return (value as ContentInfo).clip
    }

    fun addHeader(name: String, value: String) {
        com.bumptech.glide.c_2.w(name)
        com.bumptech.glide.c_2.x(value, name)
        com.bumptech.glide.c_2.p(this, name, value)
    }

    override fun getFlags(): Int {
        return (value as ContentInfo).flags
    }

    /**
     * Continuation for a task that yields a TaskChainState. A null globalState releases the chain
     * state and fails the chain; otherwise the state receives a TaskChainContext holding a
     * main-thread executor. A failed input task is converted by TaskChainErrors.fromFailedTask.
     */
    override fun then(task: TaskHandle): Any? {
        if (task.isSuccessful()) {
            val chainState = task.getResult() as TaskChainState
            val globalState = chainState.globalState
            if (globalState == null) {
                chainState.release()
                return Tasks.forException<Any?>(IllegalStateException("taskChainState.globalState unexpectedly null"))
            }
            val chainConfig = value as TaskChainConfig
            val context = chainConfig.context
            val executor: Executor
            // From API 28 the platform main executor is used; earlier versions post to a Handler
            // on the context's main looper.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                executor = ContextCompat.getMainExecutor(context)
            } else {
                val handler = Handler(context.mainLooper)
                executor = HandlerExecutor(handler, 1)
            }
            chainState.chainContext = TaskChainContext(context, chainConfig, globalState, executor)
            return Tasks.forResult(chainState)
        }
        return TaskChainErrors.fromFailedTask(task)
    }

    override val titleText: String
        get() {
            // A null title reads as an empty string.
            val title = getToolbar().getTitle()
            return title?.toString() ?: ""
        }

    /**
     * The search for ':' starts at index 1, so a leading colon belongs to the name: ":authority:x"
     * splits at index 10 into ":authority" and "x". With no later colon, a leading colon is
     * dropped and the rest is passed with an empty first argument. A line without any colon is
     * passed whole with an empty name. The line must not be empty, since headerLine[0] is read.
     */
    fun addHeaderLine(headerLine: String) {
        val index = headerLine.indexOf(':', 1)
        val name: String
        val value: String
        if (index != -1) {
            name = headerLine.substring(0, index)
            value = headerLine.substring(index + 1)
            com.bumptech.glide.c_2.p(this, name, value)
        } else if (headerLine[0] == ':') {
            name = headerLine.substring(1)
            value = ""
            com.bumptech.glide.c_2.p(this, value, name)
        } else {
            name = ""
            com.bumptech.glide.c_2.p(this, name, headerLine)
        }
    }

    override fun getContentInfo(): ContentInfo {
        return value as ContentInfo
    }

    /**
     * Nulls and blank strings are dropped and duplicates are kept: ("a", null, " ", "b") gives "a
     * b".
     */
    fun joinWithSpaces(vararg strings: String?): String {
        return joinNonBlank(" ", *strings, distinct = false)
    }

    @Throws(GeneralSecurityException::class)
    override fun createCipher(transformation: String): Any {
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers: MutableList<Provider> = ArrayList()
        for (i in 0 until 3) {
            val provider = Security.getProvider(providerNames[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var cause: Exception? = null
        for (provider in providers) {
            try {
                return (value as EngineCreator).getInstance(transformation, provider)
            } catch (e: Exception) {
                if (cause == null) {
                    cause = e
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", cause)
    }

    /**
     * Copies the flat name/value list into an array in the same order.
     */
    fun toStringArrayHolder(): HeaderList {
        val headers = (value as ArrayList<String>).toTypedArray()
        return HeaderList(headers)
    }

    /**
     * Collecting a StateFlow never completes normally, so the function returns Nothing. The
     * collector first receives the current counters and then each replacement array.
     */
    suspend fun collectTableVersions(collector: TableVersionCollector): Nothing {
        (value as MutableStateFlow<IntArray>).collect(collector)
    }

    /**
     * Synchronized on this holder; removing a route not in the set changes nothing.
     */
    @Synchronized
    fun connected(route: tortemex.okhttp3.w_2) {
        (value as LinkedHashSet<Any?>).remove(route)
    }

    /**
     * Reads the next long from the kind-8 parcel. Ids below 16 pass unchanged; a larger id in the
     * low six bits is replaced by id + 1 and the other bits are kept, so low bits 20 become 21.
     */
    fun readLongValue(): Long {
        ColorCodec.defaultSpaceId
        val raw = (value as Parcel).readLong()
        // the low six bits hold the color space id
        val colorSpaceId = 0x3fL and raw
        if (colorSpaceId < 16L) {
            return raw
        }
        return raw and 0x3fL.inv() or (colorSpaceId + 1L)
    }

    /**
     * Reads a type byte from the parcel, then a float only when that byte is 1 or 2. Any other
     * byte returns SizeUnits.unspecified without consuming a float, so the parcel's writer must
     * follow the same layout.
     */
    fun readDimension(): Long {
        val parcel = value as Parcel
        val typeByte = parcel.readByte()
        val unitType = when (typeByte.toInt()) {
            1 -> 4294967296L
            2 -> 8589934592L
            else -> 0L
        }
        if (UnitTypes.equal(unitType, 0L)) {
            return SizeUnits.unspecified
        }
        return DimensionFactory.create(parcel.readFloat(), unitType)
    }

    /**
     * Scans names from the last pair back to the first, so the latest match wins: for [a,1,A,2],
     * looking up "a" returns "2". An empty list returns null.
     */
    fun findHeaderValue(name: String): String? {
        val headers = value as ArrayList<String>
        for (index in headers.size - 2 downTo 0 step 2) {
            if (name.equals(headers[index], ignoreCase = true)) {
                return headers[index + 1]
            }
        }
        return null
    }

    /** Kind 6: the activities in which Braze shows no in-app message. */
    @Suppress("UNCHECKED_CAST")
    val inAppMessageBlocklist: Set<Class<*>>
        get() = value as Set<Class<*>>

    /**
     * An unknown id throws IllegalArgumentException rather than returning null.
     */
    fun getFacebookConfig(appDomainId: Int): FacebookConfig {
        val config = (value as IntKeyMap).get(appDomainId) as FacebookConfig?
        if (config == null) {
            throw IllegalArgumentException("$appDomainId is not a valid domain id for Facebook social login!")
        }
        return config
    }

    /**
     * Only kinds 6, 9, 13 and 14 have custom text; kind 9 lists the keys of the stored feature
     * configs.
     */
    override fun toString(): String {
        when (this.type) {
            6 -> return (this.value as com.google.common.collect.l_2<*>).toString()
            9 -> return "Remote(" + (this.value as RemoteConfigSource).getStoredConfig().featureConfigs.keys + ")"
            13 -> return "ContentInfoCompat{" + (this.value as ContentInfo) + "}"
            14 -> return "TickerFactory"
            else -> return super.toString()
        }
    }

    /**
     * Kind 16: the toolbar's owner (a dialog fragment, or the activity it is embedded in) takes the
     * toolbar's title as its window title, since a FlowToolbar can't be an action bar.
     */
    fun attachFragment(owner: Any) {
        when (owner) {
            is androidx.fragment.app.DialogFragment -> owner.dialog?.setTitle(getToolbar().getTitle())
            is android.app.Activity -> owner.title = getToolbar().getTitle()
        }
    }

    /**
     * Kind 16 leaves value null, so the toolbar methods throw until a FlowToolbar is stored in
     * value.
     */
    fun getToolbar(): FlowToolbar {
        return value as FlowToolbar?
            ?: throw UninitializedPropertyAccessException("lateinit property toolbar has not been initialized")
    }

    /**
     * Copy-and-swap loop: each pass builds a new array from the current one, and the swap is
     * retried if another caller replaced the array meanwhile, so concurrent increments are not
     * lost. Indexes outside the array are ignored: [0,3,5] with {1, 7} becomes [0,4,5]. An empty
     * set does nothing.
     */
    fun incrementTableIds(tableIds: Set<Int>) {
        if (!tableIds.isEmpty()) {
            do {
                val versions = value as MutableStateFlow<IntArray>
                val origArray = versions.value
                val size = origArray.size
                val newArray = IntArray(size)
                for (i in 0 until size) {
                    newArray[i] = if (tableIds.contains(i)) origArray[i] + 1 else origArray[i]
                }
            } while (!versions.compareAndSet(origArray, newArray))
        }
    }

    /**
     * Logging is skipped entirely while automatic app event logging is disabled in the Facebook
     * SDK.
     */
    fun logEvent(bundle: Bundle?, eventName: String?) {
        FacebookSdk
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            (value as EventsLoggerImpl).logEvent(bundle, eventName)
        }
    }

    /**
     * Ignores the step when already at or above max scale with a factor of 1 or more, or at or
     * below min scale with a factor of 1 or less. At a max of 3, a factor of 1.1 is dropped but
     * 0.9 is applied.
     */
    fun applyZoom(scaleFactor: Float, scaleX: Float, scaleY: Float) {
        val zoomHolder = value as ZoomImageHolder
        // stop at max zoom when zooming in, or at min zoom when zooming out
        if (!(zoomHolder.currentScale() < zoomHolder.maxScale) && !(scaleFactor < 1.0f) ||
            !(zoomHolder.currentScale() > zoomHolder.minScale) && !(scaleFactor > 1.0f)
        ) {
            return
        }
        val listener = zoomHolder.scaleChangeListener
        if (listener != null) {
            val scaleListener = listener as ImageScaleListener
            val zoomState = scaleListener.state as ZoomState
            // onZoomStart gets the bitmap size on every step until hasZoomed turns true. That
            // happens once the PhotoView scale, read here before this step is applied, exceeds
            // 1.3.
            if (!zoomState.hasZoomed) {
                val onZoomStart = zoomState.onZoomStart
                if (onZoomStart != null) {
                    val bitmap = scaleListener.bitmap as Bitmap
                    onZoomStart.invoke(Size(bitmap.width, bitmap.height))
                }
            }
            zoomState.hasZoomed = (scaleListener.photoView as PhotoView).scale > 1.3
        }
        // Scales about the focus point (scaleX, scaleY), then pushes the matrix to the view.
        zoomHolder.transformMatrix.postScale(scaleFactor, scaleFactor, scaleX, scaleY)
        zoomHolder.applyMatrix()
    }

    /**
     * The duplicate check and the insertion happen under the listeners lock, so a listener already
     * present (compared with the first element of each pair) is only logged. Registration is then
     * tried on the calling thread through sdk.f. If sdk.f is null or the call throws one of the
     * caught exceptions, control falls through to sdk.c with an X_2 built from the same wrapper.
     */
    fun registerListener(listener: MeasurementEventListener) {
        val sdk = value as k0_2
        val listeners = sdk.c
        val wrapper: h0_2
        synchronized(listeners) {
            for (i in 0 until listeners.size) {
                if (listener == (listeners[i] as android.util.Pair<*, *>).first) {
                    Log.w("FA", "OnEventListener already registered.")
                    return
                }
            }
            wrapper = h0_2(listener)
            listeners.add(android.util.Pair(listener, wrapper))
        }

        if (sdk.f != null) {
            try {
                sdk.f.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: RemoteException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: BadParcelableException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: IllegalArgumentException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: IllegalStateException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: NetworkOnMainThreadException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: NullPointerException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: SecurityException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: UnsupportedOperationException) {
                Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            }
        }

        sdk.c(X_2(sdk, wrapper))
    }

    companion object {
        /**
         * Volatile, so a holder assigned on one thread is seen by others.
         */
        @JvmField
        @Volatile
        var instance: TypedHolder? = null

        /**
         * With distinct, duplicates are dropped and first-occurrence order is kept: (",", "b",
         * "a", "b") gives "b,a". Without it, every non-blank string is kept.
         */
        @JvmStatic
        fun joinNonBlank(
            separator: String,
            vararg strings: String?,
            distinct: Boolean
        ): String {
            val nonBlank = strings.filterNotNull().filterNot { it.isBlank() }
            return (if (distinct) nonBlank.toSet() else nonBlank).joinToString(separator)
        }
    }
}
