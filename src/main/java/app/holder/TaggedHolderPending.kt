package app.holder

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

// Members of TaggedHolder that no file calls under these names (and no kept member of TaggedHolder calls): mostly
// copies of library code that the decompiler merged in, the rest project code whose callers are not
// in the sources. They name classes that exist nowhere; each returns to TaggedHolder once a caller needs it.
@Suppress("UNCHECKED_CAST")
abstract class TaggedHolderPending {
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

        @JvmStatic
        fun fromCode(code: String?): TaggedHolder {
            // Only a single-character code is mapped through C0_2.e. Null, empty or longer codes
            // give UNINITIALIZED.
            val state: zzjh = if (!TextUtils.isEmpty(code) && code!!.length <= 1) C0_2.e(code[0]) else zzjh.UNINITIALIZED
            return TaggedHolder(4, state)
        }
}
