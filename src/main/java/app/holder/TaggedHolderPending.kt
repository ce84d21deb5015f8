package app.holder

import io.reactivex.functions.Consumer
import Q1.r_2
import W5.f_2
import android.app.Activity
import android.app.ActivityManager
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.core.app.h_2
import com.bumptech.glide.load.resource.bitmap.k
import com.google.android.gms.measurement.internal.C0_2
import com.google.android.gms.measurement.internal.s0_2
import com.google.android.gms.measurement.internal.zzjh
import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference
import o.t1_2
import org.json.JSONObject
import Bj.t_2
import config.ConfigAction
import app.config.ConfigService
import config.ConfigSettings
import Q1.H_2
import Q1.P_2
import Q1.r0_2
import W5.g_2
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.welnelin.WelneLinType
import de.fenrorel.lounge.tracking.ga.ScreenNames
import i.u_2
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import app.installation.i_2
import app.installation.m_2
import n8.v_2
import net.openid.appauth.AuthorizationException
import net.openid.appauth.x_2
import o.u1_2
import org.json.JSONException
import notification.permission.p_2
import discovery.FeatureDiscoveryListener
import io.reactivex.functions.Function
import n8.n_2
import o.V_2

// Members of TaggedHolder that no file calls under these names (and no kept member of TaggedHolder calls): mostly
// copies of library code that the decompiler merged in, the rest project code whose callers are not
// in the sources. They name classes that exist nowhere; each returns to TaggedHolder once a caller needs it.
@Suppress("UNCHECKED_CAST")
abstract class TaggedHolderPending(private val kind: Int, var value: Any?) {
    fun checkForeground() {
        val manager = value as com.google.android.gms.measurement.internal.t1_2
        manager.v()
        val service = manager.b as s0_2
        val prefs = service.e
        s0_2.j(prefs)
        if (prefs.F(System.currentTimeMillis())) {
            val prefs2 = service.e
            s0_2.j(prefs2)
            prefs2.m.b(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. The m flag is set whenever
            // F(now) holds, but a session starts only in the foreground.
            if (runningAppProcessInfo.importance == 100) {
                val logger = service.f
                s0_2.l(logger)
                logger.o.b("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    fun onSessionCheck(timeMillis: Long) {
        val manager = value as com.google.android.gms.measurement.internal.t1_2
        manager.v()
        manager.z()
        val service = manager.b as s0_2
        val prefs = service.e
        s0_2.j(prefs)
        val expired = prefs.F(timeMillis)
        val prefs2 = service.e
        if (expired) {
            s0_2.j(prefs2)
            prefs2.m.b(true)
            service.q().A()
        }
        // q is updated on every check. A session starts whenever the m flag is set, whether just
        // now or earlier; startSession clears it.
        s0_2.j(prefs2)
        prefs2.q.b(timeMillis)
        if (prefs2.m.a()) {
            startSession(timeMillis)
        }
    }

    fun startSession(timeMillis: Long) {
        val manager = value as com.google.android.gms.measurement.internal.t1_2
        manager.v()
        val service = manager.b as s0_2
        // When d() is false, returns before any preference is written, so q and the m flag keep
        // their old values.
        if (!service.d()) {
            return
        }
        val prefs = service.e
        s0_2.j(prefs)
        prefs.q.b(timeMillis)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val logger = service.f
        s0_2.l(logger)
        logger.o.c("Session started, time", elapsedRealtime)
        // Milliseconds to whole seconds: 12_345_678 ms gives session id 12_345.
        val sessionId = timeMillis / 1000
        val eventLogger = service.m
        s0_2.k(eventLogger)
        eventLogger.G(timeMillis, sessionId, "auto", "_sid")
        s0_2.j(prefs)
        prefs.r.b(sessionId)
        prefs.m.b(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        s0_2.k(eventLogger)
        eventLogger.D(timeMillis, bundle, "auto", "_s")
        val n = prefs.w.n()
        // The _ssr event is logged only when n is non-empty.
        if (!TextUtils.isEmpty(n)) {
            val bundle2 = Bundle()
            bundle2.putString("_ffr", n)
            s0_2.k(eventLogger)
            eventLogger.D(timeMillis, bundle2, "auto", "_ssr")
        }
    }

    /**
     * Returns null when the file is missing or cannot be read or parsed. The finally block also
     * runs when the stream was never opened, passing null.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null as Throwable?)
        }
        var fileInputStream: FileInputStream? = null
        return try {
            val settingsFile = value as File
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null as Throwable?)
                }
                null
            } else {
                fileInputStream = FileInputStream(settingsFile)
                JSONObject(m7.f_2.i(fileInputStream))
            }
        } catch (e2: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e2)
            null
        } finally {
            m7.f_2.b(fileInputStream, "Error while closing settings cache file.")
        }
    }

    /**
     * Identity match on the weak referent. The loop breaks right after removing through the list,
     * because advancing the iterator after that change would throw
     * ConcurrentModificationException. Only the first matching reference is dropped.
     */
    fun removeFrameListener(activity: Activity) {
        val aggregator = value as v5.l_2
        val activities = aggregator.c as ArrayList<Any?>
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val reference = iterator.next() as WeakReference<*>
            if (reference.get() === activity) {
                activities.remove(reference)
                break
            }
        }
        activity.window.removeOnFrameMetricsAvailableListener(aggregator.d as h_2)
    }

    // session 5: kinds that nothing in the sources constructs (every file that builds a TaggedHolder: DependencyFactory's TaggedHolder(7, configoPreferences), which ExperimentProfileService takes as a CacheWrapper), with every callback that reads them (0 config settings, 5 gms measurement, 7, 8, 10 text watcher, 17/18, 26/27 crashlytics settings; the pager, typeface, zipper, inset, feature-discovery, AppAuth token and stream callbacks) and the companion's toEventJson (its only caller is kind h's breadcrumb). Kept: the primary constructor, kind 25 (the tracer options that TorteMexTracer reads from value) and kind 11 (its context holder). TaggedHolder's supertype list was: x4.a_2, k, s6.a_2, FeatureDiscoveryListener, r_2, k7.b_2, l7.a_2, f_2, Consumer, n_2, net.openid.appauth.k, V_2, Function
    constructor(configService: ConfigService) : this(0, configService)

    /**
     * Kind 17 holds null; every other kind gets a fresh v5.l_2.
     */
    constructor(i1: Int) : this(i1, if (i1 == 17) null else v5.l_2())

    constructor(b: i_2, c: String) : this(18, b)

    constructor(d: EditText) : this(10, m3.l_2(d))

    /**
     * A null argument throws NullPointerException here, before the holder is built.
     */
    constructor(b: com.google.android.gms.measurement.internal.t1_2) : this(5, Objects.requireNonNull(b)!!)

    constructor(enabled: Boolean) : this(7, AtomicBoolean(enabled))

    /**
     * Registers a wrapper around this holder with c while value holds b.
     */
    constructor(c: a8.c_2, b: u5.h_2) : this(8, b) {
        c.z(e7.b_2(this))
    }
    constructor(c: mj.g_2, d: mj.d_2) : this(26, c) {
        val fetchAppSettingsOnly = mj.b_2.a
        val loadBundledSettings = mj.c_2.a
    }

    /**
     * The settings file sits directly inside the directory held by fileStore.c.
     */
    constructor(fileStore: s7.c_2) : this(27, File(fileStore.c as File, "com.crashlytics.settings.json"))

    override fun o(position: Int, offset: Float) {
    }

    override fun d(position: Int) {
    }

    override fun e(typeface: Typeface?) {
        val textHelper = value as com.google.android.material.internal.b_2
        if (textHelper.o(typeface)) {
            textHelper.i(false)
        }
    }

    override fun m(position: Int) {
    }

    override fun apply(line: Any?): Any? {
        val newLine = ((value as p_2).c as androidx.sqlite.db.framework.d_2).apply(arrayOf<Any?>(line))
        mi.a_2.a("The zipper returned a null value", newLine)
        return newLine
    }

    override fun k(t: Any?): g_2 {
        val appSettings = t as u7.a_2?
        if (appSettings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings, cannot send reports at crash time.",
                null as Throwable?
            )
            return Yj.d_2.y(null)
        }
        val report = (value as i_2).e
        return Yj.d_2.J(
            listOf(
                m7.k.a(report),
                report.m.m(report.e.a, null)
            )
        )
    }

    /**
     * Loops because read() may return fewer bytes than asked. A short count is returned at end of
     * stream. EndOfFileException is thrown only when nothing was read and the stream has ended. A
     * length of 0 returns 0 without reading.
     */
    override fun i(length: Int, v: ByteArray): Int {
        var total = 0
        var read = 0
        while (total < length) {
            read = (value as InputStream).read(v, total, length - total)
            if (read == -1) break
            total += read
        }
        if (total == 0 && read == -1) {
            throw EndOfFileException()
        }
        return total
    }

    override fun h(bundle: Bundle, name: String?) {
        val crashlytics = value as m7.n_2?
        if (crashlytics != null) {
            try {
                // A breadcrumb is "$A$:" followed by the event JSON. Its timestamp is relative to
                // core.d, and an event that cannot be serialized is logged and dropped.
                val breadcrumb = "\$A\$:" + toEventJson(bundle, name)
                val core = crashlytics.a
                val timestamp = System.currentTimeMillis() - core.d
                core.o.a.a(m_2(core, timestamp, breadcrumb, 0))
            } catch (e: JSONException) {
                Log.w(
                    "FirebaseCrashlytics",
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null as Throwable?
                )
            }
        }
    }

    override fun f(): Any {
        val factory = value as t_2
        return com.bumptech.glide.load.engine.j(factory.c as w5.e_2, factory.d as p6.f_2)
    }

    /**
     * Replaces any earlier receiver, so only the last one registered is held.
     */
    override fun a(crashlytics: m7.n_2?) {
        value = crashlytics
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null as Throwable?
            )
        }
    }

    // Keeps the status bar guard view sized to the top system inset and consumes that inset when shown.
    override fun j(t: r0_2, v: View): r0_2 {
        // Kept so a new insets object is built only when the top inset actually changes.
        val originalTop = t.d()
        val delegate = value as u_2
        var newTop = t.d()
        var showStatusGuard = false
        val topInsetsState = delegate.v
        if (topInsetsState != null && topInsetsState.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = delegate.v.layoutParams as ViewGroup.MarginLayoutParams
            var layoutParamsChanged = true
            if (delegate.v.isShown) {
                if (delegate.s0 == null) {
                    delegate.s0 = Rect()
                    delegate.t0 = Rect()
                }
                val rect = delegate.s0
                val rect2 = delegate.t0
                rect.set(
                    t.b(),
                    t.d(),
                    t.c(),
                    t.a()
                )
                val view = delegate.A
                if (Build.VERSION.SDK_INT >= 29) {
                    t1_2.a(view, rect, rect2)
                } else {
                    // The flag is set before the lookup, so a missing method is looked up once and
                    // not retried. Without the method, rect keeps the raw insets.
                    if (!u1_2.a) {
                        u1_2.a = true
                        try {
                            val clsArr = arrayOf<Class<*>>(
                                Rect::class.java,
                                Rect::class.java
                            )
                            u1_2.b = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows",
                                *clsArr
                            )
                            if (!u1_2.b.isAccessible) {
                                u1_2.b.isAccessible = true
                            }
                        } catch (unused: NoSuchMethodException) {
                            Log.d(
                                "ViewUtils",
                                "Could not find method computeFitSystemWindows. Oh well."
                            )
                        }
                    }
                    val c2 = u1_2.b
                    if (c2 != null) {
                        try {
                            c2.invoke(view, rect, rect2)
                        } catch (e: Exception) {
                            Log.d(
                                "ViewUtils",
                                "Could not invoke computeFitSystemWindows",
                                e
                            )
                        }
                    }
                }
                val topInset = rect.top
                val leftInset = rect.left
                val rightInset = rect.right
                val viewGroup = delegate.A
                val rootInsets = H_2.a(viewGroup)
                val rootLeftInset = if (rootInsets == null) 0 else rootInsets.b()
                val rootRightInset = if (rootInsets == null) 0 else rootInsets.c()
                val marginsChanged: Boolean
                // Margins are written only when they differ, so an unchanged inset does not
                // trigger another layout pass.
                if (layoutParams.topMargin == topInset &&
                    layoutParams.leftMargin == leftInset &&
                    layoutParams.rightMargin == rightInset
                ) {
                    marginsChanged = false
                } else {
                    layoutParams.topMargin = topInset
                    layoutParams.leftMargin = leftInset
                    layoutParams.rightMargin = rightInset
                    marginsChanged = true
                }
                val context = delegate.k
                // The guard view is created lazily, and only when there is a top inset. -1 is
                // MATCH_PARENT and 51 is Gravity.TOP | Gravity.LEFT; it starts GONE and is shown
                // further down.
                if (topInset > 0 && delegate.C == null) {
                    delegate.C = View(context)
                    delegate.C.visibility = View.GONE
                    val layoutParams2 = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    layoutParams2.leftMargin = rootLeftInset
                    layoutParams2.rightMargin = rootRightInset
                    delegate.A.addView(delegate.C, -1, layoutParams2)
                } else {
                    val statusBarBackgroundView = delegate.C
                    if (statusBarBackgroundView != null) {
                        val layoutParams3 = statusBarBackgroundView.layoutParams as ViewGroup.MarginLayoutParams
                        if (layoutParams3.height != layoutParams.topMargin || layoutParams3.leftMargin != rootLeftInset || layoutParams3.rightMargin != rootRightInset) {
                            layoutParams3.height = layoutParams.topMargin
                            layoutParams3.leftMargin = rootLeftInset
                            layoutParams3.rightMargin = rootRightInset
                            delegate.C.layoutParams = layoutParams3
                        }
                    }
                }
                val statusBarBackgroundView2 = delegate.C
                showStatusGuard = statusBarBackgroundView2 != null
                // The background colour is picked only when the guard becomes visible, based on
                // the light status bar flag at that moment.
                if (showStatusGuard && statusBarBackgroundView2.visibility != View.VISIBLE) {
                    val statusBarBackgroundView3 = delegate.C
                    statusBarBackgroundView3.setBackgroundColor(
                        if ((statusBarBackgroundView3.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0)
                            context.getColor(2131099654)
                        else
                            context.getColor(2131099653)
                    )
                }
                // The top inset is consumed only while the guard is shown and H is false.
                // Otherwise it passes through to children.
                if (!delegate.H && showStatusGuard) {
                    newTop = 0
                }
                layoutParamsChanged = marginsChanged
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
            } else {
                layoutParamsChanged = false
            }
            if (layoutParamsChanged) {
                delegate.v.layoutParams = layoutParams
            }
        }
        // Runs on every call. When v is absent or not shown, showStatusGuard stays false, so an
        // existing guard is hidden.
        val statusBarBackgroundView4 = delegate.C
        if (statusBarBackgroundView4 != null) {
            statusBarBackgroundView4.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
        }
        return P_2.j(
            if (originalTop != newTop) t.f(t.b(), newTop, t.c(), t.a()) else t,
            v
        )
    }

    override fun onDismissed() {
        val fragment = value as CatalogFragment
        fragment.dismissWelneLin()
        fragment.presenter().welneLinTracker().trackDismissed(ScreenNames.CATALOG)
    }

    /**
     * Only acceptance marks MY_SIZES_FILTERS as seen, and it is added once without duplicates.
     * Every path dismisses before tracking.
     */
    override fun onAccepted() {
        val fragment = value as CatalogFragment
        fragment.dismissWelneLin()
        fragment.openFilters()
        val presenter = fragment.presenter()
        val controller = presenter.welneLinController
        val type = WelneLinType.MY_SIZES_FILTERS
        val seenTypes = controller.seenTypes
        if (seenTypes.indexOf(type) < 0) {
            seenTypes.add(type)
        }
        presenter.welneLinTracker().trackAccepted(ScreenNames.CATALOG)
    }

    override fun onCancelled() {
        val fragment = value as CatalogFragment
        fragment.dismissWelneLin()
        fragment.presenter().welneLinTracker().trackCancelled(ScreenNames.CATALOG)
    }

    override fun onOutsideClick() {
        val fragment = value as CatalogFragment
        fragment.dismissWelneLin()
        fragment.presenter().welneLinTracker().trackOutsideClick(ScreenNames.CATALOG)
    }

    override fun b(target: x_2?, state: AuthorizationException?) {
        (value as net.openid.appauth.b_2).g(target, state)
        val accessToken: String?
        val idToken: String?
        val exception: AuthorizationException?
        if (state == null) {
            // On success the j flag is cleared and both tokens are read. On failure both tokens
            // stay null and the exception is passed to every action.
            val authState = value as net.openid.appauth.b_2
            authState.j = false
            accessToken = authState.b()
            idToken = (value as net.openid.appauth.b_2).d()
            exception = null
        } else {
            idToken = null
            exception = state
            accessToken = null
        }
        // The pending actions are taken and cleared under the lock so each one runs once. They are
        // invoked after the lock is released.
        val pendingActions = synchronized((value as net.openid.appauth.b_2).h) {
            val authState = value as net.openid.appauth.b_2
            val actions = authState.i
            authState.i = null
            actions
        }
        for (action in pendingActions as ArrayList<Wh.f_2>) {
            action.a(accessToken, idToken, exception)
        }
    }

    /**
     * The throwable is ignored; the action runs regardless of what was passed.
     */
    override fun accept(throwable: Any?) {
        (value as ConfigAction).run()
    }

    /**
     * Reads two bytes big-endian. The first g() becomes the high byte because infix calls run left
     * to right: bytes 0x12 then 0x34 give 0x1234 = 4660.
     */
    override fun c(): Int {
        return g().toInt() shl 8 or g().toInt()
    }

    /**
     * Kind 21 creates the instance through v_2.a.a without calling a constructor. Every other kind
     * calls the stored no-args constructor.
     */
    override fun r(): Any? {
        if (kind == 21) {
            val type: Class<*> = value as Class<*>
            try {
                return v_2.a.a(type)
            } catch (e: Exception) {
                throw RuntimeException(
                    "Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                    e
                )
            }
        } else {
            val constructor: Constructor<*> = value as Constructor<*>
            try {
                return constructor.newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException(
                    "Failed to invoke constructor '" + q8.c_2.b(constructor) + "' with no args",
                    e
                )
            } catch (e2: InvocationTargetException) {
                // The exception thrown inside the constructor is unwrapped and becomes the cause.
                throw RuntimeException(
                    "Failed to invoke constructor '" + q8.c_2.b(constructor) + "' with no args",
                    e2.cause
                )
            } catch (e3: IllegalAccessException) {
                throw RuntimeException(
                    "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e3
                )
            }
        }
    }

    /**
     * Returns the unsigned byte value 0..255, never -1; end of stream throws instead.
     */
    override fun g(): Short {
        val read = (value as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    /**
     * A negative length skips nothing. When skip() returns 0, one byte is read to tell a stalled
     * stream from its end, and that byte counts as skipped. The result is below length only at end
     * of stream: asking for 10 with 4 left returns 4.
     */
    override fun skip(length: Long): Long {
        return if (length < 0) {
            0L
        } else {
            var n = length
            while (n > 0) {
                val skipped = (value as InputStream).skip(n)
                if (skipped > 0) {
                    n -= skipped
                } else {
                    if ((value as InputStream).read() == -1) break
                    n--
                }
            }
            length - n
        }
    }

    fun getSettings(): ConfigSettings {
        return (value as ConfigService).state().settings
    }

    companion object {

        @JvmStatic
        fun fromCode(code: String?): TaggedHolder {
            // Only a single-character code is mapped through C0_2.e. Null, empty or longer codes
            // give UNINITIALIZED.
            val state: zzjh = if (!TextUtils.isEmpty(code) && code!!.length <= 1) C0_2.e(code[0]) else zzjh.UNINITIALIZED
            return TaggedHolder(4, state)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun toEventJson(bundle: Bundle, n: String?): String {
            // A bundle {a=1} with name "x" gives {"name":"x","parameters":{"a":1}}. A null name
            // leaves the "name" key out, and a non-finite double makes put throw JSONException.
            val jsonObject = JSONObject()
            val jsonObject2 = JSONObject()
            for (str in bundle.keySet()) {
                jsonObject2.put(str, bundle.get(str))
            }
            jsonObject.put("name", n)
            jsonObject.put("parameters", jsonObject2)
            return jsonObject.toString()
        }
    }
}
