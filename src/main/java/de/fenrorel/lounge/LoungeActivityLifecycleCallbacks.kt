/*
 * Counts started activities to tell when the app as a whole enters or leaves the foreground. On
 * those transitions it logs through Watchdog and notifies AppLifecycleListener. Resume and pause
 * are forwarded to the Adjust SDK, and its exceptions are reported to Watchdog instead of being
 * thrown.
 */
package de.fenrorel.lounge

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.adjust.sdk.Adjust

import de.fenrorel.lounge.tracing.LogType
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.ui.AppLifecycleListener

class LoungeActivityLifecycleCallbacks(
    private val appLifecycleListener: AppLifecycleListener,
    private val watchdog: Watchdog
) : Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities started and not yet stopped; a change from 0 to 1 means foreground and
     * a change from 1 to 0 means background.
     */
    private var currentActivityCount: Int = 0

    override fun onActivityStarted(activity: Activity) {
        // Runs on every activity start, before any logging.
        watchdog.initialize()

        // Checked before the increment, so only the start that lifts the count from zero calls
        // onUiStarted.
        if (currentActivityCount == 0) {
            watchdog.log(LogType.General, "App appeared in foreground")
            appLifecycleListener.onUiStarted(activity)
        }

        watchdog.log(LogType.Lifecycle, "onActivityStarted: ${activity.javaClass.simpleName}")
        currentActivityCount++
    }

    override fun onActivityResumed(activity: Activity) {
        try {
            Adjust.onResume()
        } catch (e: Exception) {
            watchdog.sendError(e)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        try {
            Adjust.onPause()
        } catch (e: Exception) {
            watchdog.sendError(e)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Decremented before the check, so stopping the last started activity, going from 1 to 0,
        // triggers onUiStopped.
        currentActivityCount--

        if (currentActivityCount == 0) {
            watchdog.log(LogType.General, "App went into background")
            appLifecycleListener.onUiStopped(activity)
        }

        watchdog.log(LogType.Lifecycle, "onActivityStopped: ${activity.javaClass.simpleName}")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
