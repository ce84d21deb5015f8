/*
 * Saves the main thread's stack as an instrument record when the system lists this app's own
 * process as not responding. The task runnable gets the ActivityManager from the SDK's application
 * context and calls reportAnr, and the single-thread scheduler is an executor that can run it.
 * lastStackTrace is the only state kept between calls.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import crash.CrashReporter
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray

object AnrStackReporter {

    @JvmField
    val selfUid: Int = android.os.Process.myUid()

    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    // Last reported main-thread stack, so the same hang is not reported twice.
    @JvmField
    var lastStackTrace: String = ""

    @JvmField
    val task = Runnable {
        reportAnr(FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
    }

    @JvmStatic
    fun reportAnr(manager: ActivityManager) {
        if (CrashReporter.isCrashing(AnrStackReporter::class.java)) {
            return
        }
        try {
            // A null list means no process is in an error state, so the method returns without
            // doing anything.
            val processesInErrorState = manager.processesInErrorState ?: return
            for (process in processesInErrorState) {
                if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && process.uid == selfUid) {
                    val mainThread = Looper.getMainLooper().thread
                    // Each stack frame becomes one string element. Two hangs stopped at the same
                    // frames therefore give identical JSON, and the second one is skipped.
                    val json = mainThread.stackTrace
                        .fold(JSONArray()) { acc, element -> acc.put(element.toString()) }
                        .toString()
                    // lastStackTrace changes only when a record is about to be saved. A stack that
                    // fails the SDK-thread test leaves it unchanged.
                    if (json != lastStackTrace && InstrumentUtility.isSDKRelatedThread(mainThread)) {
                        lastStackTrace = json
                        InstrumentData.Builder.build(process.shortMsg, json).save()
                    }
                }
            }
        } catch (e: Throwable) {
            CrashReporter.handleThrowable(e, AnrStackReporter::class.java)
        }
    }
}
