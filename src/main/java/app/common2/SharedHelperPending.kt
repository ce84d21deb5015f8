@file:Suppress("UNCHECKED_CAST")

package app.common2

import android.app.NotificationManager
import content.ContentMapper
import de.fenrorel.lounge.customer.data.CustomerProfileProvider
import search.QueryIdProvider
import settings.SettingsStore
import app.consent2.EventDispatcher as SharedHelperTrackingBus
import glyphs.GlyphCallback
import glyphs.SpanBuffer

import java.util.Collections
import anchors.AnchorLine
import android.util.Log
import parser.ParsedArray
import parser.ParsedContainer
import parser.ParsedNumber
import parser.ParsedObject
import parser.ParsedString
import tortemex.com.google.protobuf.C1_2
import tortemex.com.google.protobuf.D1_2
import tortemex.com.google.protobuf.E0_2
import tortemex.com.google.protobuf.J0_2
import tortemex.com.google.protobuf.R0_2
import tortemex.com.google.protobuf.o1_2
import tortemex.com.google.protobuf.q1_2

import analytics.EventSink
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import cartitems.CartContent
import app.ui.model.CartItem
import cartitems.ExpandableSection
import app.experiment.KeepArticleInCartFlagRepository as CheckoutSettingsSource
import com.google.android.gms.measurement.internal.H0_2
import com.google.android.gms.measurement.internal.I_2
import com.google.android.gms.measurement.internal.S0
import com.google.android.gms.measurement.internal.Y_2
import com.google.android.gms.measurement.internal.j
import com.google.android.gms.measurement.internal.s0_2
import com.google.android.gms.measurement.internal.x1_2
import com.google.firebase.perf.util.f_2
import com.lorrovia.sdk.ubform.sdk.form.model.UbColors
import com.lorrovia.sdk.ubform.screenshot.annotation.UbAnnotationMenu
import menus.MenuStyle
import crashlogs.EventLogger
import de.fenrorel.lounge.R
import de.fenrorel.lounge.cart.data.model.CartType
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import digest.DigestHolder
import events.InteractionEvent
import events.ItemsEvent
import hex.HexUtil
import java.util.Locale
import keys.CacheKey
import mapping.TrackingItemMapper
import orders.OrderListItem
import pool.ObjectPool
import resources.ResourceProvider
import de.fenrorel.lounge.tracking.TrackingBus
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.view.WindowInsetsAnimation
import com.google.android.gms.measurement.internal.A_2
import glyphs.GlyphInfo
import glyphs.GlyphSpan
import insets.InsetValues
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import params.ParamSet
import pooling.PoolFactory
import refs.ReferenceList
import results.ResultValue
import android.text.TextUtils
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import org.json.JSONException

// Members of SharedHelper that no file calls under these names (and no kept member of SharedHelper calls): mostly
// copies of library code that the decompiler merged in, the rest project code whose callers are not
// in the sources. They name classes that exist nowhere; each returns to SharedHelper once a caller needs it.
@Suppress("UNCHECKED_CAST")
abstract class SharedHelperPending : J0_2, GlyphCallback<SpanBuffer?> {
    val kind: Int
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * Adds or overwrites the pending entry under its key in the stored sparse array. The whole
     * array is then written back as two parallel arrays.
     */
    fun flushUriSources() {
        val measurement = (secondary as S0).b as s0_2
        val store = measurement.e
        s0_2.j(store)
        val sources = store.B() as SparseArray<Long>
        val pending = primary as x1_2
        sources.put(pending.c, pending.b)
        val updatedStore = measurement.e
        s0_2.j(updatedStore)
        // Index i of uriSources and uriTimestamps describe the same entry. They follow SparseArray
        // key order, which is ascending.
        val uriSources = IntArray(sources.size())
        val uriTimestamps = LongArray(sources.size())
        for (i in 0 until sources.size()) {
            uriSources[i] = sources.keyAt(i)
            uriTimestamps[i] = sources.valueAt(i)
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", uriSources)
        bundle.putLongArray("uriTimestamps", uriTimestamps)
        updatedStore.o.H(bundle)
    }

    /**
     * Chooses one of three outcomes for a failed trigger registration: 1 re-queues at once with
     * the delay reset, 2 re-queues with a doubling delay, 3 drops the URI. Without the I_2.T0
     * check, or with a null message, the outcome stays 2.
     */
    fun onRegisterTriggerError(t: Throwable) {
        val service = secondary as S0
        service.v()
        service.j = false
        val measurement = service.b as s0_2
        // 1: retry soon, 2: retry with growing delay, 3: drop
        var action = 2
        if (measurement.d.F(null, I_2.T0)) {
            val message = t.message
            service.o = false
            if (message != null) {
                // IllegalStateException, a message containing "garbage collected" or a
                // ServiceUnavailableException counts as retriable (outcome 1). Any other
                // SecurityException is dropped, unless its message ends with READ_DEVICE_CONFIG.
                // Everything else keeps outcome 2.
                if (t !is IllegalStateException && !message.contains("garbage collected") &&
                    t.javaClass.simpleName != "ServiceUnavailableException"
                ) {
                    if (t is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        action = 3
                    }
                } else {
                    // service.o is set only for retriable errors whose message mentions
                    // "Background". It is cleared first, so it never carries over from an earlier
                    // failure.
                    if (message.contains("Background")) {
                        service.o = true
                    }
                    action = 1
                }
            }
        }
        val pending = primary as x1_2
        val logger = measurement.f
        when (action) {
            1 -> {
                s0_2.l(logger)
                logger.j.d(
                    Y_2.D(measurement.q().B()),
                    Y_2.D(t.toString()),
                    "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable"
                )
                service.k = 1
                service.S().add(pending)
            }
            2 -> {
                service.S().add(pending)
                // Once the delay exceeds the I_2.w0 limit, it resets to 1 and no retry is
                // scheduled. The pending URI stays queued anyway.
                if (service.k > (I_2.w0.a(null) as Int)) {
                    service.k = 1
                    s0_2.l(logger)
                    logger.j.d(
                        Y_2.D(measurement.q().B()),
                        Y_2.D(t.toString()),
                        "registerTriggerAsync failed. May try later. App ID, throwable"
                    )
                    return
                }
                s0_2.l(logger)
                logger.j.e(
                    "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                    Y_2.D(measurement.q().B()),
                    Y_2.D(service.k.toString()),
                    Y_2.D(t.toString())
                )
                // The delay is k seconds, and k doubles after each scheduled retry: 1, 2, 4, 8
                // seconds and so on, until the limit check above resets it.
                val delaySeconds = service.k
                // The scheduler is created on first use and reused for every later retry of this
                // service.
                if (service.l == null) {
                    service.l = H0_2(service, measurement, 1)
                }
                service.l.b(delaySeconds * 1000L)
                val current = service.k
                service.k = current + current
            }
            else -> {
                s0_2.l(logger)
                logger.g.d(
                    Y_2.D(measurement.q().B()),
                    t,
                    "registerTriggerAsync failed. Dropping URI. App ID, Throwable"
                )
                // A dropped URI is still written to the stored source/timestamp bundle before the
                // queue moves on.
                flushUriSources()
                service.k = 1
                service.T()
            }
        }
    }

    fun onAnalyticsMessage(
        message: Int,
        extras: Bundle?
    ) {
        val logString = String.format(
            Locale.US,
            "Analytics listener received message. ID: %d, Extras: %s",
            message,
            extras
        )
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", logString, null)
        }
        // Null extras throw here. A missing event name ends handling quietly, and missing params
        // become an empty bundle.
        val eventName = extras!!.getString("name") ?: return
        val logEventParams =
            extras.getBundle("params") ?: Bundle()

        val originProvider = logEventParams.getString("_o")
        // Events whose "_o" origin is "clx" go to primary; all others go to secondary. A null
        // receiver drops the event.
        val receiver: EventSink? = if ("clx" == originProvider) {
            primary as j?
        } else {
            secondary as EventLogger?
        }
        receiver?.onEvent(logEventParams, eventName)
    }

    fun trackOrderItem(item: OrderListItem, position: Int) =
        ItemsEvent(
            screen = ScreenNames.ORDERS_OVERVIEW,
            detailsInfo = listOf((primary as TrackingItemMapper).map(item, position, null, null))
        ).run { (secondary as TrackingBus).trackEvent(this) }

    fun trackOrderDetails(orderId: String) =
        InteractionEvent(
            screen = ScreenNames.ORDERS_OVERVIEW,
            element = EventElement.ORDER_DETAILS,
            value = orderId,
            type = ContentType.EXPAND
        ).run { (secondary as TrackingBus).trackEvent(this) }

    /**
     * Clears preferences while holding the storage lock. The cached stored value is then dropped
     * so it cannot outlive the cleared data.
     */
    fun clearPreferences() = synchronized(this) {
        val storage = primary as SignInStorage
        val lock = storage.lock
        lock.lock()
        try {
            storage.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
        secondary = null
    }

    fun createSelectorDrawable(context: Context, layerDrawable: LayerDrawable, sourceDrawableId: Int): StateListDrawable =
        (primary as UbColors).text.let {
            StateListDrawable().apply {
                // Build drawable and add states
                val unselectedDrawable =
                    context.getDrawable(sourceDrawableId)?.apply {
                        setTint(it)
                    }
                // A negative attribute matches the unselected state. Only that drawable gets the
                // text tint, and it is null if the id cannot be loaded.
                addState(intArrayOf(-android.R.attr.state_selected), unselectedDrawable)
                addState(intArrayOf(android.R.attr.state_selected), layerDrawable)
            }
        }

    /**
     * The cache is locked only for lookup and store. Two threads missing the same key may both
     * compute the digest, and the later store simply overwrites an equal value.
     */
    fun computeDigest(input: CacheKey): String? {
        var digest: String?
        synchronized(primary as f_2<Any, Any>) {
            digest = (primary as f_2<Any, Any>).a(input) as String?
        }

        if (digest == null) {
            // The pooled holder goes back to the pool in finally, so a failing updateDigest never
            // leaks it.
            val holder = (secondary as ObjectPool<Any>).acquire() as DigestHolder
            try {
                input.updateDigest(holder.digest)
                val bytes = holder.digest.digest()
                val chars = HexUtil.HASH_CHARS
                // Hex-encodes the digest into the shared buffer
                synchronized(chars) {
                    for (i in bytes.indices) {
                        // toInt sign-extends, so the 0xff mask is needed for the high nibble.
                        // Example: byte -85 masks to 0xab, giving digit indexes 10 and 11 at
                        // chars[2i] and chars[2i+1].
                        val value = bytes[i].toInt()
                        val index = i * 2
                        val hexDigits = HexUtil.HEX_DIGITS
                        chars[index] = hexDigits[(value and 0xff) ushr 4]
                        chars[index + 1] = hexDigits[value and 0xf]
                    }
                    // The String covers the whole buffer, so the buffer length must be exactly
                    // twice the digest size.
                    digest = String(chars)
                }
            } finally {
                (secondary as ObjectPool<Any>).release(holder)
            }
        }
        synchronized(primary as f_2<Any, Any>) {
            (primary as f_2<Any, Any>).d(input, digest)
            return digest
        }
    }

    /**
     * Output order is top notice, header, active groups, bottom notice, other-groups section,
     * footer. Each group follows its own items.
     */
    suspend fun buildCartItems(cart: CartContent): List<Any> {
        val groupItems = ArrayList<Any>()
        for (group in cart.activeGroups) {
            groupItems.addAll(group.items + listOf(group))
        }
        val enabled = (primary as CheckoutSettingsSource).fetchFlag().isKeepArticlesInCartM1Enabled
        return buildList<Any> {
            // Both notices and the other-groups section appear only when the fetched checkout
            // setting is enabled.
            if (enabled) {
                cart.topNotice?.let { add(it) }
            }
            cart.header?.let { add(it) }
            addAll(groupItems)
            if (enabled) {
                cart.bottomNotice?.let { add(it) }
                // Reserved carts never show the other-groups section.
                if (cart.cartType != CartType.RESERVED) {
                    val otherGroups = cart.otherGroups
                    val otherItems = ArrayList<CartItem>()
                    for (group in otherGroups) {
                        otherItems.addAll(group.items)
                    }
                    // Counts quantities, not rows. Items with quantities 1 and 3 give 4, and a
                    // total of 0 omits the section.
                    var count = 0
                    for (item in otherItems) {
                        count += item.quantity
                    }
                    if (count > 0) {
                        // The resource string is formatted with count once by formatString, then
                        // used again as a format with the same count.
                        val title = String.format(
                            (secondary as ResourceProvider).formatString(2131951860, count),
                            count
                        )
                        val expanded = cart.expanded
                        add(ExpandableSection(title, expanded))
                        // Collapsed sections show only their title row. Expanded ones list every
                        // other group's items followed by the group itself.
                        if (expanded) {
                            val expandedItems = ArrayList<Any>()
                            for (group in otherGroups) {
                                expandedItems.addAll(group.items + listOf(group))
                            }
                            addAll(expandedItems)
                        }
                    }
                }
            }
            cart.footer?.let { add(it) }
        }
    }

    // Kind 24 (protobuf's map-field accessor, the obfuscated J0_2 interface: SharedHelper no longer
    // lists it): nothing constructs SharedHelper(field, type).
    /**
     * Calls the message type's static getDefaultInstance by reflection. The default map entry of
     * this field is kept as the template for converting entries.
     */
    constructor(field: tortemex.com.google.protobuf.I_2, type: Class<*>) {
        kind = 24
        primary = field
        // The default map entry is read from the message's default instance
        secondary = (R0_2.`_access$1100`(
            R0_2.`_access$1000`(type, "getDefaultInstance", arrayOf<Class<*>>()),
            null,
            arrayOf<Any>()
        ) as R0_2).internalGetMapField(field.b.getNumber()).e.b as q1_2<Any?, Any?>
    }

    override fun a(builder: E0_2): Int {
        return builder.internalGetMapField((primary as tortemex.com.google.protobuf.I_2).b.getNumber()).d().size
    }

    /**
     * Map fields are repeated, so presence checks are rejected rather than answered.
     */
    override fun b(builder: E0_2): Boolean {
        throw UnsupportedOperationException("hasField() is not supported for repeated fields.")
    }

    /**
     * Returns an unmodifiable snapshot. Later changes to the builder do not show in it.
     */
    override fun c(builder: E0_2): Any? {
        val arrayList: MutableList<Any?> = ArrayList<Any?>()
        for (i in 0 until a(builder)) {
            arrayList.add(f(builder, i))
        }
        return Collections.unmodifiableList(arrayList)
    }

    override fun d(): C1_2 {
        return (secondary as q1_2<Any?, Any?>).newBuilderForType()
    }

    override fun e(message: R0_2): Any? {
        return l(message)
    }

    override fun f(builder: E0_2, n: Int): Any? {
        return builder.internalGetMapField((primary as tortemex.com.google.protobuf.I_2).b.getNumber()).d()[n]
    }

    override fun g(n: Int, message: R0_2): Any? {
        return message.internalGetMapField((primary as tortemex.com.google.protobuf.I_2).b.getNumber()).d()[n]
    }

    /**
     * Replaces the entry at index n. A null entry is stored as null without conversion.
     */
    override fun i(builder: E0_2, n: Int, o: Any?) {
        val list = builder.internalGetMutableMapField((primary as tortemex.com.google.protobuf.I_2).b.getNumber()).f()
        var entry = o as D1_2?
        if (entry != null) {
            // Entries of another type are rebuilt as the default entry's type
            val defaultEntry = secondary as q1_2<Any?, Any?>
            // An entry of a different class is rebuilt with the default entry's descriptor and
            // defaults, then filled with the given entry's fields.
            if (!defaultEntry.javaClass.isInstance(entry)) {
                entry = o1_2(defaultEntry.c, defaultEntry.a, defaultEntry.b, true, true)
                    .mergeFrom(entry, entry.getAllFields()).build()
            }
        }
        (list as ArrayList<Any?>).set(n, entry)
    }

    override fun j(
        builder: E0_2,
        n: Int
    ): C1_2 {
        throw UnsupportedOperationException("Nested builder not supported for map fields.")
    }

    override fun k(builder: E0_2, o: Any?) {
        val list = builder.internalGetMutableMapField((primary as tortemex.com.google.protobuf.I_2).b.getNumber()).f()
        var entry = o as D1_2?
        if (entry != null) {
            // Entries of another type are rebuilt as the default entry's type
            val defaultEntry = secondary as q1_2<Any?, Any?>
            if (!defaultEntry.javaClass.isInstance(entry)) {
                entry = o1_2(defaultEntry.c, defaultEntry.a, defaultEntry.b, true, true)
                    .mergeFrom(entry, entry.getAllFields()).build()
            }
        }
        (list as ArrayList<Any?>).add(entry)
    }

    override fun l(message: R0_2): Any? {
        val arrayList: MutableList<Any?> = ArrayList<Any?>()
        for (i in 0 until o(message)) {
            arrayList.add(g(i, message))
        }
        return Collections.unmodifiableList(arrayList)
    }

    override fun m(builder: E0_2): C1_2 {
        throw UnsupportedOperationException("Nested builder not supported for map fields.")
    }

    override fun n(message: R0_2): Boolean {
        throw UnsupportedOperationException("hasField() is not supported for repeated fields.")
    }

    override fun o(message: R0_2): Int {
        return message.internalGetMapField((primary as tortemex.com.google.protobuf.I_2).b.getNumber()).d().size
    }

    override fun p(builder: E0_2) {
        (builder.internalGetMutableMapField((primary as tortemex.com.google.protobuf.I_2).b.getNumber()).f() as ArrayList<Any?>).clear()
    }

    /**
     * Replaces all entries: the list is cleared, then each element is added through k, so each is
     * converted the same way.
     */
    override fun r(builder: E0_2, list: Any?) {
        p(builder)
        for (o in list as List<*>) {
            k(builder, o)
        }
    }

    // session 5: kinds nothing in the sources constructs, with what reads them: the (kind) constructor (9 reference list, 13 rects, 21 pool, else the wave ParamSet of getCachedValue/setValues), the (ResultValue) and (WindowInsetsAnimation.Bounds) constructors and toString's kind-8 text, Firebase's cross-process file lock (acquireFileLock/releaseFileLock, no caller), and emoji2's glyph callback (handleGlyph/result; supertype GlyphCallback<SpanBuffer?>). SharedHelper's supertype list was: GlyphCallback<SpanBuffer?>, ResultObserver<Any?>, CompletionObserver
    /**
     * Kinds 9, 13 and 21 get their own collaborators. Every other kind gets a fresh ParamSet and
     * no secondary.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                primary = ReferenceList(arrayOfNulls<Reference<Any>>(16))
                secondary = ReferenceQueue<Any>()
            }
            13 -> {
                primary = Rect()
                secondary = Rect()
            }
            21 -> {
                primary = f_2<Any, Any>(1000L)
                secondary = PoolFactory.create(10, A_2(14))
            }
            else -> {
                primary = ParamSet()
                secondary = null
            }
        }
    }

    constructor(result: ResultValue?) {
        kind = 1
        primary = ParamSet()
        secondary = result
    }

    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 8
        primary = InsetValues.from(bounds.lowerBound)
        secondary = InsetValues.from(bounds.upperBound)
    }

    fun releaseFileLock() {
        // Releases the lock before closing the channel it belongs to.
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

        @JvmStatic
        fun acquireFileLock(context: Context): SharedHelper? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                return SharedHelper(channel, 4, lock)
            } catch (e: Throwable) {
                // Only IOException, Error and OverlappingFileLockException are logged and turned
                // into a null result. Any other throwable propagates.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    e
                )
                // Releases the lock before closing its channel, each step tolerating its own
                // IOException.
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ignored: IOException) {
                    }
                }
                return null
            }
        }

    override fun result(): SpanBuffer? {
        return primary as SpanBuffer?
    }

    override fun handleGlyph(
        text: CharSequence,
        start: Int,
        end: Int,
        span: GlyphInfo
    ): Boolean {
        // Spans with flag bit 4 set are skipped, but scanning continues, since the method always
        // returns true.
        if ((span.flags and 4) > 0) {
            return true
        }

        // The buffer is created on the first span only. Plain text is wrapped in a SpannableString
        // so spans can be attached.
        if ((primary as SpanBuffer?) == null) {
            primary = SpanBuffer(if (text is Spannable) text else SpannableString(text))
        }

        val spanCompat = GlyphSpan(span)
        (primary as SpanBuffer).setSpan(spanCompat, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return true
    }

            // Only kind 8 has its own text, listing the lower and upper insets.
            8 -> "Bounds{lower=" + primary as InsetValues + " upper=" + secondary as InsetValues + "}"

    fun getCachedValue(
        image: ParamSet
    ): Any? {
        return secondary as ResultValue?
    }

    fun setValues(
        top: Float,
        bottom: Float,
        x: Any?,
        y: Any?,
        phase: Float,
        amplitude: Float,
        frequency: Float
    ): Any? {
        // Writes the arguments into the shared ParamSet in place, then returns the ResultValue
        // held in secondary.
        val image = primary as ParamSet
        image.top = top
        image.bottom = bottom
        image.x = x
        image.y = y
        image.phase = phase
        image.amplitude = amplitude
        image.frequency = frequency
        return getCachedValue(image)
    }

    // session 5: the gms measurement constructor (S0, x1_2) and the companion's GoogleSignIn storage singleton (instance, getInstance, initInstance), which nothing constructs or calls
    constructor(service: S0, pending: x1_2) {
        kind = 17
        primary = pending
        secondary = service
    }

        @JvmField
        var instance: SharedHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SharedHelper {
            // Passing the application context keeps the singleton from holding a shorter-lived
            // context.
            return initInstance(context.applicationContext)
        }

        @JvmStatic
        @Synchronized
        fun initInstance(context: Context): SharedHelper {
            // Only the first call builds the instance. Later calls return it unchanged, whatever
            // context they pass.
            var current = instance
            if (current == null) {
                current = SharedHelper(0, false)
                val storage = SignInStorage.getInstance(context)
                current.primary = storage
                current.secondary = storage.readStoredValue()
                val accountId = storage.readString("defaultGoogleSignInAccount")
                if (!TextUtils.isEmpty(accountId)) {
                    val signInOptionsString = storage.readString(SignInStorage.buildKey("googleSignInOptions", accountId))
                    if (signInOptionsString != null) {
                        try {
                            // A malformed stored options string is ignored, so initialisation
                            // still completes.
                            GoogleSignInOptions.l(signInOptionsString)
                        } catch (e: JSONException) {
                        }
                    }
                }
                instance = current
            }
            return current
        }

    // Kind 16's constructor (the feedback SDK's annotation menu colours): its only caller, app.pdp.ui.DrawingController,
    // is constructed by no file; menus.MenuStyle and the SDK's annotation menu exist nowhere. Parked text.
    constructor(colors: UbColors) {
        kind = 16
        primary = colors
        secondary = MenuStyle.DEFAULT
        val position = UbAnnotationMenu.Position.HOVER
    }
}

// session 6: kinds 23 (ContentMapper, resources), 20 (tracking bus, query ids), 29 (notification manager,
// resources) and 25 (customer profile, settings store): no file constructs them (every SharedHelper(...) and
// new SharedHelper(...) call checked; the cart's (KeepArticleInCartFlagRepository, ResourceText) is kind 5).
// Text unchanged (kind 20's bus is SharedHelper's TrackingBus alias, app.consent2.EventDispatcher).
private class SharedHelperPendingConstructors {
    val kind: Int
    var primary: Any? = null
    var secondary: Any? = null

    constructor(mapper: ContentMapper?, resources: ResourceProvider) {
        kind = 23
        primary = mapper
        secondary = resources
    }

    constructor(trackingBus: SharedHelperTrackingBus, queryIdProvider: QueryIdProvider) {
        kind = 20
        primary = trackingBus
        secondary = queryIdProvider
    }

    constructor(notificationManager: NotificationManager?, resourceProvider: ResourceProvider) {
        kind = 29
        primary = notificationManager
        secondary = resourceProvider
    }

    constructor(customerProfileProvider: CustomerProfileProvider, settingsStore: SettingsStore?) {
        kind = 25
        primary = customerProfileProvider
        secondary = settingsStore
    }
}

// session 7: kind 28 (constraintlayout-compose's horizontal anchor: the inlined DSL writes top/bottom links into the
// constraint set's JSON, served as the library's HorizontalAnchorable.linkTo): no file constructs SharedHelper(index,
// parsedObject); applyAnchor's one caller is app/compose7/ConstraintSpecs, which only app/compose7/FieldLayoutContent
// builds, and nothing builds that (both set aside). Text unchanged.
private class SharedHelperPendingAnchors {
    val kind: Int
    var primary: Any? = null
    var secondary: Any? = null

    constructor(index: Int, parsedObject: ParsedObject?) {
        kind = 28
        primary = parsedObject
        var horizontalAnchorName = "top"
        // Index 0 maps to "top" and 1 to "bottom". Any other index is logged and keeps "top" as
        // the key.
        when (index) {
            0 -> {
                horizontalAnchorName = "top"
            }
            1 -> {
                horizontalAnchorName = "bottom"
            }
            else -> Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
        }
        secondary = horizontalAnchorName
    }

    fun setAnchor(anchor: AnchorLine, parentWidth: Float, parentHeight: Float) {
        val horizontalIndex = anchor.index
        var horizontalAnchorName = "top"
        // Index 0 maps to "top" and 1 to "bottom". Any other index is logged and falls back to
        // "top".
        when (horizontalIndex) {
            0 -> {
                horizontalAnchorName = "top"
            }
            1 -> {
                horizontalAnchorName = "bottom"
            }
            else -> Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
        }
        // Entry layout is id, anchor name, width, height, stored under the key fixed in the
        // constructor.
        val anchorString: ParsedContainer = ParsedArray(CharArray(0))
        anchorString.add(ParsedString.from(anchor.id.toString()))
        anchorString.add(ParsedString.from(horizontalAnchorName))
        anchorString.add(ParsedNumber(parentWidth))
        anchorString.add(ParsedNumber(parentHeight))
        (primary as ParsedObject).put(secondary as String, anchorString)
    }

    companion object {
        @JvmStatic
        fun applyAnchor(helper: SharedHelper, anchor: AnchorLine, guideline: Float, anchorSide: Int) {
            // When bit 2 of anchorSide is set, width is passed as 0 instead of the guideline.
            // Height is always 0.
            helper.setAnchor(anchor, if ((anchorSide and 2) != 0) 0F else guideline, 0F)
        }

    }
}
