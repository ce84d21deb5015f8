/*
 * Tracks the latest created or resumed activity for sign-on and passes each activity creation and
 * resume on to the SSO session manager. The activity is held through a weak reference, so tracking
 * does not keep it alive, and SsoFlowController reads it to launch authentication.
 */
package app.sso3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.delegate.ResumeDelegate
import ssosession.SessionManager as SsoManager
import dispatchers.DispatcherProvider as Tracker
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class SsoActivityLifecycleCallbacks(
    val watchdog: Watchdog,
    val ssoManager: SsoManager,
    val appDomainHolder: AppDomainHolder,
    val resumeDelegate: ResumeDelegate,
    val tracker: Tracker,
) : Application.ActivityLifecycleCallbacks {

    var currentActivity: WeakReference<Activity>? = null
    /**
     * Set on the first activity creation; nothing here clears it.
     */
    val hasCreated = AtomicBoolean(false)

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        hasCreated.set(true)
        this.currentActivity = WeakReference(activity)
        ssoManager.onCreate()
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        this.currentActivity = WeakReference(activity)
        ssoManager.resume()
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the reference only when the destroyed activity is the tracked one, so destroying
        // an older activity keeps a newer resumed one.
        if (this.currentActivity?.get() == activity) {
            this.currentActivity = null
        }
    }
}
