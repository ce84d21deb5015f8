/*
 * Turns per-activity lifecycle callbacks into app-wide events for the LifecycleUiInitializer's
 * listeners: created on the first activity, destroyed after the last, UI visible on the first
 * resume, foreground on the first start and background on the last stop. Two counters and a flag
 * carry this state between callbacks, and backgrounding also dispatches BackgroundEvent and
 * FlushEvent.
 */
package app.di3

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.adjust.sdk.Adjust

import de.fenrorel.lounge.tracing.watchdog.Watchdog

import app.customer.sync.FlushEvent
import app.lounge.tracking.LifecycleUiInitializer
import app.api.ApiProvider as ConsentSdkProvider
import app.recent.RecentArticlesSubscriber as EventBusInitializer
import app.tracking5.BackgroundEvent

class AppLifecycleCallbacks(
    val appLifecycleListenerManager: LifecycleUiInitializer,
    val watchdog: Watchdog
) : Application.ActivityLifecycleCallbacks {

    /**
     * Started minus stopped activities; zero means no activity is started, so the app is in the
     * background.
     */
    var startedActivityCount = 0
    var createdActivityCount = 0
    /**
     * Set on the first resume and cleared only when the last activity stops, so onAppUiVisible
     * fires once per foreground period.
     */
    var isVisible = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        watchdog.log("onActivityCreated: ${activity.javaClass.simpleName} hasState: ${savedInstanceState != null}")
        if (createdActivityCount == 0) {
            appLifecycleListenerManager.lifecycleListeners.forEach { it.onAppCreated(activity) }
        }
        createdActivityCount++
    }

    override fun onActivityDestroyed(activity: Activity) {
        createdActivityCount--
        if (createdActivityCount == 0) {
            appLifecycleListenerManager.lifecycleListeners.forEach { it.onAppDestroyed(activity) }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        runCatching { Adjust.onPause() }.exceptionOrNull()?.let(watchdog::warning)
    }

    override fun onActivityResumed(activity: Activity) {
        if (!isVisible) {
            isVisible = true
            watchdog.log("App UI is visible")
            appLifecycleListenerManager.lifecycleListeners.forEach { it.onAppUiVisible() }
        }
        runCatching { Adjust.onResume() }.exceptionOrNull()?.let(watchdog::warning)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivityCount == 0) {
            watchdog.log("App appeared in foreground")
            val eventBus = appLifecycleListenerManager.eventBus
            // Runs the bus initializers once, on the first foreground start.
            synchronized(eventBus.subscribersProvider) {
                // Checked and set under the provider's lock, so the initializers subscribe only
                // once even if two starts race.
                if (!eventBus.isInitialized) {
                    val initializers = (eventBus.subscribersProvider as ConsentSdkProvider).get()
                    @Suppress("UNCHECKED_CAST")
                    for (initializer in initializers as Iterable<EventBusInitializer>) {
                        initializer.subscribeToBus(eventBus)
                    }
                    eventBus.isInitialized = true
                }
            }
            appLifecycleListenerManager.lifecycleListeners.forEach { it.onAppForeground(activity) }
        }
        watchdog.log("onActivityStarted: ${activity.javaClass.simpleName}")
        appLifecycleListenerManager.lifecycleListeners.forEach { it.onActivityStarted(activity) }
        // Incremented after the listeners run, so during the first start the count is still 0.
        startedActivityCount++
    }

    override fun onActivityStopped(activity: Activity) {
        // Decremented first, so the background branch runs when the last started activity stops,
        // e.g. one started activity goes from 1 to 0.
        startedActivityCount--
        if (startedActivityCount == 0) {
            watchdog.log("App went into background")
            appLifecycleListenerManager.lifecycleListeners.forEach { it.onAppBackground(activity) }
            appLifecycleListenerManager.trackingBus.dispatch(BackgroundEvent)
            appLifecycleListenerManager.trackingBus.dispatch(FlushEvent)
            isVisible = false
        }
        watchdog.log("onActivityStopped: ${activity.javaClass.simpleName}")
    }

}
