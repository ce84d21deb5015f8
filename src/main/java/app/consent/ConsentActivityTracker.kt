/*
 * Lifecycle callbacks that weakly remember the last created activity and pass each resumed
 * activity to UserConsent.attachActivity; the other callbacks do nothing.
 */
package app.consent

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class ConsentActivityTracker(val userConsent: UserConsent) : Application.ActivityLifecycleCallbacks {
    /**
     * Weak, so that a finished activity can still be collected; it stays null until the first
     * onActivityCreated.
     */
    var activity: WeakReference<Activity>? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        this.activity = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    /**
     * Runs on every resume, so returning to an activity attaches it again.
     */
    override fun onActivityResumed(activity: Activity) {
        userConsent.attachActivity(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

}
