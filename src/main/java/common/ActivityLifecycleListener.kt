package common

import android.app.Activity
import android.app.Application

/**
 * One app-wide lifecycle step each, all optional (LifecycleUiInitializer hands the set to LoungeApp and
 * AppLifecycleCallbacks). The initializers override initialize() and onActivityStarted(): they run when
 * the application is created and when any of its activities starts.
 */
interface ActivityLifecycleListener {
    fun onAppCreated(application: Application) = initialize()

    fun initialize() {}

    fun onAppCreated(activity: Activity) {}

    fun onAppDestroyed(activity: Activity) {}

    fun onAppUiVisible() {}

    fun onAppForeground(activity: Activity) {}

    fun onActivityStarted(activity: Activity) {}

    fun onAppBackground(activity: Activity) {}

    suspend fun onUiInitialized() {}

    suspend fun onUiInitializedLoggedIn() {}
}
