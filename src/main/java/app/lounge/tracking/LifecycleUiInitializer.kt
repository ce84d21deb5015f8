/*
 * Runs the UI-ready hooks of every lifecycle listener on a background coroutine scope, in two
 * separate phases. initUi sets a flag in the feature config store and then calls onUiInitialized
 * on each listener. initUiLoggedIn first registers the push token, sets a second flag and then
 * calls onUiInitializedLoggedIn.
 */
package app.lounge.tracking

import app.consent2.EventDispatcher
import app.notification2.PushTokenManager
import app.subscription.SubscriptionFactory
import com.google.common.collect.ImmutableSet
import common.ActivityLifecycleListener
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import preferences.FeatureConfigKey
import preferences.FeatureConfigStore

class LifecycleUiInitializer internal constructor(
    val lifecycleListeners: ImmutableSet<ActivityLifecycleListener>,
    val sessionStorage: FeatureConfigKey,
    private val notificationRegistrationHandler: PushTokenManager,
    val trackingBus: EventDispatcher,
    val eventBus: SubscriptionFactory,
    private val watchdog: Watchdog
) {
    // Errors of the launched initializations are reported to the watchdog.
    private val lazyScope by lazy {
        // The SupervisorJob keeps one failed launch from cancelling the scope, so later initUi or
        // initUiLoggedIn calls still run.
        CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, throwable -> watchdog.error(throwable) })
    }

    fun initUi() {
        lazyScope.launch { initLifecycleUi() }
    }

    fun initUiLoggedIn() {
        lazyScope.launch { initLifecycleUiLoggedIn() }
    }

    private suspend fun initLifecycleUi() {
        (sessionStorage as FeatureConfigStore).values.put(APPLICATION_UI_INITIALIZED, true)
        // Listeners run one after another in one coroutine, so a slow listener delays the rest,
        // and one that throws skips all after it.
        lifecycleListeners.forEach { it.onUiInitialized() }
    }

    private suspend fun initLifecycleUiLoggedIn() {
        // The push token registration finishes before the flag is set and the logged-in listeners
        // run.
        notificationRegistrationHandler.registerPushTokenIfNeeded()
        (sessionStorage as FeatureConfigStore).values.put(APPLICATION_UI_INITIALIZED_LOGGEDIN, true)
        lifecycleListeners.forEach { it.onUiInitializedLoggedIn() }
    }

    companion object {
        private const val APPLICATION_UI_INITIALIZED = "lifecycle_ui_initialized"
        private const val APPLICATION_UI_INITIALIZED_LOGGEDIN = "lifecycle_ui_initialized_loggedin"
    }
}
