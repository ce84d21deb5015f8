/*
 * Turns activity lifecycle callbacks into app launch and app exit events for the two listeners.
 * Activities seen in created, started, resumed or paused callbacks are tracked by hashCode. When
 * one is added while the set is empty, a launch is reported, and isLaunched suppresses repeats.
 * Stopping the last tracked activity fires exit and clears isLaunched, unless a configuration
 * change was flagged, in which case that one stop is ignored.
 */
package prirazo

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.SystemEvent
import app.cart3.ReceiverInvokeFunction
import app.lorrovia.model.AttributeMap

class AppLifecycleTracker : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    var launchListener: ReceiverInvokeFunction? = null
    var exitListener: ReceiverInvokeFunction? = null
    val activities: MutableSet<Int> = LinkedHashSet()
    var isLaunched: Boolean = false
    var isConfigChanging: Boolean = false
    var isPaused = false

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (activities.isEmpty()) reportLaunch(false)
        activities.add(activity.hashCode())
        isPaused = false
    }

    override fun onActivityPaused(activity: Activity) {
        if (activities.isEmpty()) reportLaunch(false)
        activities.add(activity.hashCode())
        isPaused = true
    }

    override fun onActivityResumed(activity: Activity) {
        if (activities.isEmpty()) reportLaunch(false)
        activities.add(activity.hashCode())
        isPaused = false
    }

    override fun onActivityStarted(activity: Activity) {
        if (activities.isEmpty()) reportLaunch(false)
        activities.add(activity.hashCode())
        isPaused = false
    }

    /**
     * Destroy only untracks the activity; it never fires the exit event.
     */
    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity.hashCode())
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {
        activities.remove(activity.hashCode())
        // The stop that follows a flagged configuration change is consumed here so it does not
        // report an exit; the flag is cleared for later stops.
        if (isConfigChanging) {
            isConfigChanging = false
            return
        }
        if (activities.isEmpty()) {
            isLaunched = false
            exitListener?.invoke(AttributeMap().apply {
                putAttribute("systemEvent", SystemEvent.APP_EXIT)
                putAttribute("currentTimeMillis", System.currentTimeMillis())
            })
        }
    }

    override fun onLowMemory() {}

    override fun onTrimMemory(level: Int) {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (activities.isNotEmpty() && !isPaused) {
            isConfigChanging = true
        }
    }

    /**
     * A service launch is skipped while any activity is tracked; for example, reportLaunch(true)
     * with two tracked activities returns before setting isLaunched.
     */
    fun reportLaunch(isServiceLaunch: Boolean) {
        if ((isServiceLaunch && activities.size > 0) || isLaunched) return
        isLaunched = true
        launchListener?.invoke(AttributeMap().apply {
            putAttribute("systemEvent", SystemEvent.APP_LAUNCH)
            putAttribute("currentTimeMillis", System.currentTimeMillis())
        }) ?: return
    }
}
