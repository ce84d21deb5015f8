package common

import android.app.Activity
import android.app.Application

/**
 * One app-wide lifecycle step each, all optional (LifecycleUiInitializer hands the set to LoungeApp and
 * AppLifecycleCallbacks). The initializers override initialize() and onActivityStarted(): they run when
 * the application is created and when the app comes to the foreground.
 */
interface ActivityLifecycleListener {
    fun onAppCreated(application: Application) = initialize()

    fun initialize() {}

    fun onAppCreated(activity: Activity) {}

    fun onAppDestroyed(activity: Activity) {}

    fun onAppUiVisible() {}

    fun onAppForeground(activity: Activity) = onActivityStarted(activity)

    fun onActivityStarted(activity: Activity) {}

    fun onAppBackground(activity: Activity) {}

    suspend fun onUiInitialized() {}

    suspend fun onUiInitializedLoggedIn() {}
}
