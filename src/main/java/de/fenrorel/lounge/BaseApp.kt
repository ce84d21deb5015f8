/*
 * Base application class that prepares Rx, crash reporting and logging in onCreate. Injected
 * dependencies are wired up later. onDependenciesInjected must run only after all four lateinit
 * fields are set, otherwise reading one throws. It starts the watchdog, sets the image handler,
 * signals process creation and registers activity callbacks.
 */
package de.fenrorel.lounge

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex

import com.crashlytics.android.Crashlytics

import de.fenrorel.lounge.logging.CrashReportingTree
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.ui.AppLifecycleListener
import de.fenrorel.lounge.ui.common.ImageRequest
import de.fenrorel.lounge.ui.common.PicassoImageHandler

import io.fabric.sdk.android.Fabric
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers

import android.os.Looper

import timber.log.Timber

abstract class BaseApp : Application() {

    lateinit var imageHandler: PicassoImageHandler
    lateinit var watchdog: Watchdog
    lateinit var appLifecycleListener: AppLifecycleListener
    lateinit var lifecycleCallbacks: LoungeActivityLifecycleCallbacks

    /**
     * Crash reporting is set up before the Timber tree is planted.
     */
    override fun onCreate() {
        super.onCreate()
        initRxMainThreadScheduler()
        initCrashReporting()
        initLogging()
    }

    fun onDependenciesInjected() {
        watchdog.initialize()
        ImageRequest.setImageHandler(imageHandler)
        appLifecycleListener.onProcessCreated()
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * MultiDex is installed here because attachBaseContext runs before onCreate and before code in
     * secondary dex files is loaded.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    fun initRxMainThreadScheduler() {
        // The true flag makes the main-thread scheduler post asynchronous messages through the
        // main Looper.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper(), true) }
    }

    open fun initCrashReporting() {
        // Fabric is started with only the Crashlytics kit and debugging off.
        Fabric.with(Fabric.Builder(this).kits(Crashlytics()).debuggable(false).build())
    }

    open fun initLogging() {
        Timber.plant(CrashReportingTree())
    }
}
