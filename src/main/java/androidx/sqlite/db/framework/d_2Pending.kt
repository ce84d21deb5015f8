package androidx.sqlite.db.framework

import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.U0_2
import androidx.work.impl.WorkDatabase
import analytics.AnalyticsEventLogger
import bridge.BridgeCallback
import buffers.ArrayPool
import continuation.PendingTask
import continuation.TaskContinuation
import cookies.CookieData
import core.AccountRepository
import core.Provider
import core.RecyclerViewListener
import crash.ReportController
import encoding.DataEncoder
import encoding.DigestUpdater
import encoding.EncodeOptions
import events.EventRunnable
import executor.TaskExecutor
import fetch.FetchResponse
import com.squareup.moshi.JsonAdapter
import loading.EventLoop
import app.sso.SsoErrorCallback
import logging.SsoLogger
import app.internal.SharedTaskHolder
import proxy.Flowables
import refresh.CatalogSwipeRefreshLayout
import reports.ReportHolder
import rx.ArrayFunction
import rx.CatalogFilterView
import settings.AppSettings
import app.state.StateRestorer
import tasks.TaskResults
import text.FixedState
import text.StateUpdateCallback
import topbar.ActiveTopBarState
import webkit.WebViewProviderFactory
import com.auth0.android.jwt.DecodeException
import com.bumptech.glide.load.engine.m_2
import com.bumptech.glide.load.engine.p_2
import com.google.android.gms.measurement.internal.I1_2
import com.google.android.gms.measurement.internal.M1_2
import com.google.android.gms.measurement.internal.s0_2
import com.google.gson.JsonIOException
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.EnumMap
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

// Members of d_2 that only work for a delegate no file hands in: the four constructions are
// d_2(CallFuture) (MultiplexedCallback, the Retrofit callback: onResponse/onFailure), d_2(28) (the
// tracer's thread-local scope stack: pollLocal), d_2(LoyaltyApi) and d_2() (only stored). The
// ViewGroup and WorkDatabase constructors and codes 2 and 4 have no caller, and the interfaces below
// are named by no other file (webkit factory, digest, Glide encoder, cookie and token codecs, catalog
// and analytics callbacks). They return to d_2 once a caller hands in their delegate.
class d_2Pending() :
    BridgeCallback,
    WebViewProviderFactory,
    DigestUpdater,
    M1_2,
    StateRestorer,
    DataEncoder,
    Provider,
    FetchResponse,
    CatalogSwipeRefreshLayout,
    TaskContinuation,
    ArrayFunction,
    ActiveTopBarState,
    RecyclerViewListener
{
    var delegate: Any? = null

    constructor(group: ViewGroup) : this() {
        this.delegate = group.overlay
    }

    constructor(workDatabase: WorkDatabase) : this() {
        this.delegate = workDatabase
    }

    constructor(code: Int) : this() {
        when (code) {
            2 -> delegate = SsoLogger.instance
            // Eight bytes hold exactly one putLong written from position 0, which is what
            // updateDigest relies on.
            4 -> delegate = ByteBuffer.allocate(Long.SIZE_BYTES)
        }
    }

    override fun getItemCount2(): Int {
        CatalogFragment.analyticsFactory
        return (delegate as CatalogFragment).getFeatureConfigNavigator().getItemCount()
    }

    override fun apply(p1: Any?): Any? {
        val values = p1 as Array<*>
        // Exactly two values are passed on; any other length is rejected before the delegate is
        // called.
        if (values.size != 2) {
            throw IllegalArgumentException("Array of size 2 expected but got " + values.size)
        }
        return (delegate as CatalogFilterView).apply(values.get(0), values.get(1))
    }

    override fun updateDigest(messageDigest: ByteArray?, data: Any?, instance: MessageDigest) {
        data as Long
        // The given bytes are fed first, then the long's eight big-endian bytes.
        instance.update(messageDigest!!)
        // The buffer is shared by all callers, so resetting its position and writing the long must
        // not interleave between threads.
        synchronized(delegate as ByteBuffer) {
            (delegate as ByteBuffer).position(0)
            // Position was reset to 0 just before, because putLong advances it by 8 and a second
            // call would otherwise overflow the 8-byte buffer.
            instance.update((delegate as ByteBuffer).putLong(data).array())
        }
    }

    override fun createWebView(p1: WebView): WebViewProviderBoundaryInterface? =
        Flowables.castProxy(
            WebViewProviderBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(p1),
        ) as WebViewProviderBoundaryInterface?

    override fun getStatics(): StaticsBoundaryInterface? =
        Flowables.castProxy(
            StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).getStatics(),
        ) as StaticsBoundaryInterface?

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface? =
        Flowables.castProxy(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter(),
        ) as WebkitToCompatConverterBoundaryInterface?

    override fun getSupportedFeatures2(): Array<String> = (delegate as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()

    override fun b(name: String?, eventOrigin: String?, data: Bundle?) {
        val empty = TextUtils.isEmpty(name)
        val service = delegate as I1_2
        // A null or empty name drops the event; a warning is logged only when state l exists.
        if (empty) {
            val state = service.l
            if (state != null) {
                val logger = state.f
                s0_2.l(logger)
                logger.g.c("AppId not known when logging event", eventOrigin)
            }
            return
        }
        service.b().E(EventRunnable(this, name, eventOrigin, data))
    }

    override fun encode(p1: Any?, p2: File, p3: EncodeOptions): Boolean {
        val inputStream = p1 as InputStream
        val arrayPool: ArrayPool = delegate as ArrayPool
        // The 64 KiB buffer is borrowed from the pool and put back on every exit path below.
        val bArrayForSize = arrayPool.getBArrayForSize(65536, ByteArray::class.java)
        var fileOutputStream: FileOutputStream? = null
        return try {
            fileOutputStream = FileOutputStream(p2)
            while (true) {
                val read = inputStream.read(bArrayForSize)
                if (read == -1) {
                    break
                }
                fileOutputStream.write(bArrayForSize, 0, read)
            }
            fileOutputStream.close()
            try {
                fileOutputStream.close()
            } catch (ignored: IOException) {
            }
            arrayPool.put(bArrayForSize)
            true
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            try {
                fileOutputStream?.close()
            } catch (ignored: IOException) {
            }
            arrayPool.put(bArrayForSize)
            false
        } catch (th: Throwable) {
            try {
                fileOutputStream?.close()
            } catch (ignored: IOException) {
            }
            arrayPool.put(bArrayForSize)
            throw th
        }
    }

    override fun buildConfig(): Any? = p_2(
            (delegate as AccountRepository).firstExecutor as TaskExecutor,
            (delegate as AccountRepository).secondExecutor as TaskExecutor,
            (delegate as AccountRepository).thirdExecutor as TaskExecutor,
            (delegate as AccountRepository).fourthExecutor as TaskExecutor,
            (delegate as AccountRepository).firstListener as m_2,
            (delegate as AccountRepository).secondListener as m_2,
            (delegate as AccountRepository).pool as SharedTaskHolder,
        )

    override fun restoreState(bundle: Bundle?) {
        (delegate as AnalyticsEventLogger).logEvent("clx", "_ae", bundle)
    }

    override fun onPositionChanged(index: Int) {
        CatalogFragment.analyticsFactory
        (delegate as CatalogFragment).run { getViewModel().selectPosition(index, getFilter()) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createEnumMap(): Any {
        val type = delegate as Type
        if (type is ParameterizedType) {
            // Only a parameterized EnumMap whose first argument is a concrete class works; a raw
            // type, a wildcard or a type variable throws JsonIOException.
            val type2: Type? = type.actualTypeArguments[0]
            if (type2 is Class<*>) {
                return EnumMap<Nothing, Any?>(type2 as Class<Nothing>)
            }
            throw JsonIOException(
                "Invalid EnumMap type: " + type.toString()
            )
        }
        throw JsonIOException("Invalid EnumMap type: " + type.toString())
    }

    override fun asObservableOfAssetCartProduct(settingsData: Any?): PendingTask {
        // Without settings, cached reports are kept and startup continues with an already
        // completed task.
        if (settingsData as AppSettings? == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null as Throwable?,
            )
            return TaskResults.completedTask(null)
        }
        val holder = delegate as ReportHolder
        ReportController.prepare(holder.controller as ReportController)
        val controller = holder.controller as ReportController
        // Reports are deleted first, and only then is unsentReports resolved with null.
        controller.reportStore.deleteReports(controller.fileStore.directory, null)
        controller.unsentReports.trySetResult(null)
        return TaskResults.completedTask(null)
    }

    // A session cookie stores -1 as its expiry; Base64 flag 2 is NO_WRAP, so the result contains
    // no line breaks.
    fun encodeCookie(cookie: CookieData): String = Base64.encodeToString(
            (
                    delegate as JsonAdapter
                    ).toJson(
                    mapOf(
                        "_sid" to 1,
                        "n" to cookie.name,
                        "p" to cookie.path,
                        "v" to cookie.value,
                        "s" to cookie.secure,
                        "d" to cookie.domain,
                        "hto" to cookie.httpOnly,
                        "hoo" to cookie.hostOnly,
                        "ea" to (if (cookie.persistent) cookie.expiresAt else -1L),
                    )
                ).toByteArray(),
            2,
        )

    @Throws(IOException::class)
    fun decodeCookie(persistedCookie: String): CookieData {
        // This must mirror encodeCookie: NO_WRAP Base64 over UTF-8 JSON with the same short keys.
        val decodedCookie = String(Base64.decode(persistedCookie, 2), Charsets.UTF_8)
        val jsonMap = requireNotNull((delegate as JsonAdapter).fromJson(decodedCookie)) as Map<*, *>

        val domain = jsonMap["d"] as String
        // The expiry is read as a Number because a JSON parser may return it as a Double.
        val rawExpiry = (jsonMap["ea"] as Number).toLong()
        var canonicalDomain = com.bumptech.glide.d_2.s(domain)
            ?: throw IllegalArgumentException("unexpected domain: $domain")
        val name = jsonMap["n"] as String
        // Entries with surrounding whitespace fail here with IllegalArgumentException, and the
        // same holds for path and value below.
        if (name.trim() != name) {
            throw IllegalArgumentException("name is not trimmed")
        }
        val path = jsonMap["p"] as String
        if (!path.startsWith("/")) {
            throw IllegalArgumentException("path must start with '/'")
        }
        val value = jsonMap["v"] as String
        if (value.trim() != value) {
            throw IllegalArgumentException("value is not trimmed")
        }
        // Missing or non-boolean flags count as false.
        val secure = jsonMap["s"] == true
        val httpOnly = jsonMap["hto"] == true
        val hostOnly = if (jsonMap["hoo"] == true) {
            canonicalDomain = com.bumptech.glide.d_2.s(domain)
                ?: throw IllegalArgumentException("unexpected domain: $domain")
            true
        } else {
            false
        }
        // Latest supported expiry: 9999-12-31T23:59:59.999Z.
        var expiresAt = 253402300799999L
        // A value of -1 marks a session cookie: persistent is false and expiresAt stays at the
        // maximum.
        val persistent = if (rawExpiry != -1L) {
            var expiry = rawExpiry
            // Non-positive expiries become Long.MIN_VALUE, so the cookie is already expired, and
            // values past the maximum keep the maximum; for example, 0 gives Long.MIN_VALUE and
            // 300000000000000 gives 253402300799999.
            if (expiry <= 0L) {
                expiry = Long.MIN_VALUE
            }
            if (expiry <= 253402300799999L) {
                expiresAt = expiry
            }
            true
        } else {
            false
        }
        return CookieData(
            name,
            value,
            expiresAt,
            canonicalDomain,
            path,
            secure,
            httpOnly,
            persistent,
            hostOnly,
        )
    }

    fun createBooleanState(): U0_2 {
        val loop: EventLoop = EventLoop.getInstance()
        // In state 1 a constant true state is returned and no callback is registered; otherwise
        // the state starts false and the registered callback can update it.
        return if (loop.getState() == 1) {
            FixedState(true)
        } else {
            androidx.compose.runtime.b_2.t(false).also { loop.register(StateUpdateCallback(it, this)) }
        }
    }

    // A malformed token is logged through the delegate and yields null instead of throwing.
    fun decodeToken(encodedToken: String): String? = try {
            com.auth0.android.jwt.a_2(encodedToken).b.a
        } catch (e: DecodeException) {
            SsoLogger.log(delegate as SsoErrorCallback, "Failed to decode token", e)
            null
        }
}
