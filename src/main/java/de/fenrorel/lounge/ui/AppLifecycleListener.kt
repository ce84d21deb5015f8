/*
 * Reacts to process, UI and view lifecycle callbacks to drive analytics and one-time setup.
 * Process creation initializes tag management and the attribution SDK; UI start and stop track app
 * starts after long breaks and flush pending tag events. View initialization runs domain-level and
 * logged-in hooks on a background thread, guarded by flags in session storage so each completes
 * once per stored session; subclasses override the open hooks.
 */
package de.fenrorel.lounge.ui

import android.app.Activity
import android.content.Context

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel

import dagger.Lazy

import de.fenrorel.lounge.AppInfoProvider
import de.fenrorel.lounge.GoogleTagManager
import de.fenrorel.lounge.data.SessionStorage
import de.fenrorel.lounge.notification.NotificationRegistrationHandler
import de.fenrorel.lounge.tracking.AppStartTracker
import de.fenrorel.lounge.tracking.ReattributionTracker
import de.fenrorel.lounge.tracking.gtm.GtmTrackingDispatcher
import de.fenrorel.lounge.util.ErrorLogger

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

open class AppLifecycleListener(
    private val context: Context,
    private val reattributionTracker: ReattributionTracker,
    private val sessionStorage: SessionStorage,
    private val notificationRegistrationHandler: NotificationRegistrationHandler,
    private val appStartTracker: AppStartTracker,
    private val gtmTrackingDispatcher: Lazy<GtmTrackingDispatcher>,
    private val googleTagManager: GoogleTagManager,
    private val appInfoProvider: AppInfoProvider
) {

    /**
     * Zero until the first stop, so the first onUiStarted sees a gap far larger than LONG_BREAK
     * and tracks a start.
     */
    private var lastSessionEndedOn: Long = 0L

    // An app start is only tracked when the UI was away for longer than LONG_BREAK milliseconds.
    open fun onUiStarted(activity: Activity) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastSessionEndedOn > LONG_BREAK) {
            appStartTracker.trackAppStartEvent()
        }
    }

    open fun onUiStopped(activity: Activity) {
        lastSessionEndedOn = System.currentTimeMillis()
        gtmTrackingDispatcher.get().forceFlush()
    }

    open fun onProcessCreated() {
        googleTagManager.initialize()
        initAdjust()
    }

    open fun onViewInitialized(loggedIn: Boolean) {
        // The flag is set only after the hook succeeds on the background thread, so a second call
        // arriving before then, or after a failure, runs the hook again.
        if (!sessionStorage.get(LIFECYCLE_UI_INITIALIZED, false)) {
            executeOnAppDomainSetUiInitialized()
        }
        if (loggedIn && !sessionStorage.get(LIFECYCLE_UI_INITIALIZED_LOGGED_IN, false)) {
            executeOnLoggedInUiInitialized()
        }
    }

    private fun executeOnAppDomainSetUiInitialized() {
        Completable.fromAction {
            onAppDomainSetUiInitialized()
            sessionStorage.put(LIFECYCLE_UI_INITIALIZED, true)
        }
            .doOnError(ErrorLogger::logError)
            .subscribeOn(Schedulers.computation())
            .subscribe({}, {})
    }

    private fun executeOnLoggedInUiInitialized() {
        Completable.fromAction {
            onLoggedInUiInitialized()
            // Registration runs before the flag is written; if the hook or registration throws,
            // the flag stays false and the next logged-in view initialization retries.
            notificationRegistrationHandler.register()
            sessionStorage.put(LIFECYCLE_UI_INITIALIZED_LOGGED_IN, true)
        }
            .doOnError(ErrorLogger::logError)
            .subscribeOn(Schedulers.computation())
            .subscribe({}, {})
    }

    open fun onAppDomainSetUiInitialized() {}

    open fun onLoggedInUiInitialized() {}

    private fun initAdjust() {
        // The token depends on which app variant the info provider reports.
        val adjustAppToken = if (appInfoProvider.isPrive) {
            "YOUR_ADJUST_APP_TOKEN_PRIVE"
        } else {
            "YOUR_ADJUST_APP_TOKEN"
        }
        val config = AdjustConfig(context, adjustAppToken, AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setLogLevel(LogLevel.SUPPRESS)
        config.setOnAttributionChangedListener {
            reattributionTracker.onAttributionChanged(it)
        }
        Adjust.initSdk(config)
    }

    companion object {
        private const val LIFECYCLE_UI_INITIALIZED = "lifecycle_ui_initialized"
        private const val LIFECYCLE_UI_INITIALIZED_LOGGED_IN = "lifecycle_ui_initialized_loggedin"
        private const val LONG_BREAK = 10000L
    }
}
