/*
 * Builds the dependency graph once, then runs startup in a fixed order: startup tracers, Adjust,
 * logging, the RxJava error handler and the session counter, then Facebook from the stored app
 * domain, the user consent SDK and its sync task, app lifecycle listeners, activity callbacks and
 * night mode. initializeDependencies fills the lateinit fields that onCreate reads, so it must run
 * first, and it also calls super.onCreate. WorkManager gets its worker factory through
 * workManagerConfiguration. createComponent returns the component from the same holder used here.
 */
package de.fenrorel.lounge

import app.consent.tracking.AdjustConsentManager
import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.tooling.c_2
import androidx.datastore.preferences.protobuf.x0_2
import androidx.work.Configuration
import app.libversion.TypedHolder as FacebookConfigProvider
import app.coroutines3.AppDomainPreferences as AppDomainStorage
import app.bridge.CacheWrapper
import app.ui.base.DelegatingCallback
import campaign.CampaignSupport
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustFactory
import com.adjust.sdk.LogLevel
import com.facebook.FacebookSdk
import com.google.common.collect.ImmutableMap
import com.google.firebase.messaging.s_2
import component.ComponentProvider
import hilt.ComponentManager
import app.config.ConnectivityManagerProvider as AppInfoProvider
import app.consent.ConsentApiClient
import consent.ConsentFilter
import app.consent.ConsentManager
import consent.ConsentPreferences
import consent.ConsentRules
import app.consent.UserConsent
import app.consent.UserConsentSingleton
import app.consent.consentSyncTask
import app.log.MultiplexedCallback as ConsentEventCallback
import app.consent.ConsentEvent
import app.consent2.ConsentService
import app.compose.util2.DelegatingFunctionReference
import de.fenrorel.lounge.featureconfig.TrackingConfig
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracing.watchdog.WatchdogLogTree
import de.fenrorel.lounge.tracking.tool.TrackingService
import de.fenrorel.mobile.consent.ConsentCopyDownloader
import de.fenrorel.mobile.consent.ConsentCopyRepository
import de.fenrorel.mobile.userconsent.ConsentCondition
import de.fenrorel.mobile.userconsent.data.ConsentTransfer
import app.di3.AppComponent2
import app.di3.AppLifecycleCallbacks
import app.listeners.MultiCallback
import app.facebook.graph.DispatchFunction
import io.reactivex.plugins.RxJavaPlugins
import app.featureconfig.ConfigoFeatureConfigService
import app.hooks.IndexedHooks
import app.helpers.AppRepository as ConsentCopyHolder
import app.consent.ConsentStateHolder
import app.host.ComponentHost
import app.image.ImageRequestMarker
import app.imageloading.ImageLoader
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.monitoring.SessionIdGenerator
import app.monitoring.StartupTracingCallbacks
import recorder.ConsentRecorder
import kotlinx.serialization.json.Json
import app.sso3.SsoActivityLifecycleCallbacks
import timber.log.Timber
import app.lounge.tracking.LifecycleUiInitializer
import app.lounge.tracking.SolnoMexExitTracker
import app.checkout.AnalyticsTracker
import work.WorkManagerConfig

/**
 * As Configuration.Provider, the class supplies WorkManager's configuration through
 * workManagerConfiguration below.
 */
open class LoungeApp : Application(), ImageRequestMarker, ComponentProvider, CampaignSupport, Configuration.Provider {
    // region injected dependencies
    private val componentHolder: ComponentManager = ComponentManager(CacheWrapper(19, this))

    /**
     * Only initializeDependencies sets these lateinit fields; reading one before it runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lifecycleCallbacks: AppLifecycleCallbacks
    internal lateinit var lifecycleAwareSignOnManager: SsoActivityLifecycleCallbacks
    lateinit var appLifecycleListenerManager: LifecycleUiInitializer
    lateinit var watchdog: Watchdog
    /**
     * Holds the ImageLoader taken from imageLoaderProvider.
     */
    lateinit var featureFlags: ImageLoader
    lateinit var userConsentSdk: ConsentService
    /**
     * onCreate casts this object's fields c, b, a_3 and d to the app domain storage, the Facebook
     * config provider, a Context and a Watchdog.
     */
    lateinit var facebookSdk: s_2
    lateinit var flowIdProvider: SessionIdGenerator
    lateinit var workManagerConfig: WorkManagerConfig
    lateinit var darkModeCoordinator: ComponentHost
    lateinit var startupTracingListener: StartupTracingCallbacks
    lateinit var adjust: AdjustConsentManager
    /**
     * Ensures the fields in initializeDependencies are assigned from the component only on the
     * first call.
     */
    private var initialized = false
    // endregion

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Read, and nothing else, by the RxJava hooks this class installs (DelegatingCallback and
         * DispatchFunction kind 6), so that this class is initialised before a hook runs.
         */
        @JvmField val initMarker: Any = Any()
        @JvmField val state: Any = initMarker
    }

    /**
     * Takes each dependency from the component and casts it to its concrete type, so a wrong type
     * fails here with ClassCastException.
     */
    fun initializeDependencies() {
        if (!initialized) {
            initialized = true
            val component = componentHolder.component() as AppComponent2
            // notificationHelperProvider and watchdog are asked again for the fields below;
            // whether that gives the same instances depends on their providers' scope.
            lifecycleCallbacks =
                AppLifecycleCallbacks(component.notificationHelperProvider.get() as LifecycleUiInitializer, component.watchdog.get() as Watchdog)
            lifecycleAwareSignOnManager = component.webAppProvider.get() as SsoActivityLifecycleCallbacks
            appLifecycleListenerManager = component.notificationHelperProvider.get() as LifecycleUiInitializer
            watchdog = component.watchdog.get() as Watchdog
            featureFlags = component.imageLoaderProvider.get() as ImageLoader
            userConsentSdk = component.consentServiceProvider.get() as ConsentService
            facebookSdk = component.createTokenRefresher()
            flowIdProvider = component.localCache.get() as SessionIdGenerator
            // Keys are fully qualified worker class names, the string WorkManager passes to a
            // WorkerFactory, so a renamed worker class would no longer match its key.
            workManagerConfig = WorkManagerConfig(
                ImmutableMap.of(
                    "de.fenrorel.lounge.cart.data.ExpiredArticlesNotificationWorker", component.cartWorkerComponent,
                    "de.fenrorel.lounge.reminder.ReminderAlarmWorker", component.reminderAlarmComponent,
                    "de.fenrorel.lounge.reminder.ReminderRescheduleWorker", component.reminderRescheduleComponent,
                    "de.fenrorel.lounge.icon.LauncherIconWorker", component.launcherIconWorkerComponent
                )
            )
            darkModeCoordinator = ComponentHost(14)
            startupTracingListener = component.appStorageProvider.get() as StartupTracingCallbacks
            adjust = component.adjustConsentManagerProvider.get() as AdjustConsentManager
        }
        // This runs on every call, outside the guard, so onCreate does not call super.onCreate
        // itself.
        super.onCreate()
    }

    /**
     * Returns componentHolder.component(), the same call that initializeDependencies casts to
     * AppComponent2.
     */
    override fun createComponent(): Any = componentHolder.component()

    // WorkManager builds the app's workers through the worker map.
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workManagerConfig).build()

    /**
     * initializeDependencies must come first, because every later step reads a lateinit field that
     * it sets.
     */
    override fun onCreate() {
        initializeDependencies()
        // The tracers start before the remaining steps, so those steps fall inside their
        // measurement.
        for (tracer in startupTracingListener.startupPerfTracers) tracer.start()

        // Adjust starts disabled and offline until tracking consent is given.
        val logger = AdjustFactory.getLogger()
        val logLevel = LogLevel.SUPPRESS
        logger.setLogLevel(logLevel, true)
        // A package name that contains "prive" anywhere selects the PRIVE token; any other package
        // name uses the default token.
        val appToken = if (adjust.appInfo.packageName.contains("prive")) "ADJUST_APP_TOKEN_PRIVE" else "ADJUST_APP_TOKEN"
        val config = AdjustConfig(adjust.context, appToken, "production")
        config.setLogLevel(logLevel)
        config.setOnAttributionChangedListener(MultiCallback(0, adjust))
        // The log level and attribution listener are set on the config before initSdk, which reads
        // them from that config.
        Adjust.initSdk(config)
        Adjust.disable()
        Adjust.switchToOfflineMode()

        // From here on, Timber logs also go to the watchdog; anything logged earlier in onCreate
        // does not.
        Timber.plant(WatchdogLogTree(watchdog))
        // Errors that RxJava cannot deliver go to this handler; without one, RxJava passes them to
        // the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler(DelegatingCallback(6, IndexedHooks(27, this)))
        x0_2.e = DispatchFunction(6)

        // Counts the app sessions.
        synchronized(flowIdProvider) {
            // Both locks are on the same object, and Java monitors are re-entrant, so the nesting
            // does not block.
            synchronized(flowIdProvider) {
                val preferenceStorage = flowIdProvider.preferencesStorage
                // A missing count reads as 0, so the first launch stores 1 and a stored 4 becomes
                // 5; putInt takes the value before the key.
                preferenceStorage.putInt(preferenceStorage.getInt("current_session_number", 0) + 1, "current_session_number")
            }
        }

        val appDomainStorage = facebookSdk.c as AppDomainStorage
        // runCatching catches any exception from the domain lookup, the config fetch or the SDK
        // calls, so a Facebook failure does not stop startup; a null domain skips the setup
        // without error.
        val facebookResult = runCatching {
            val domain = appDomainStorage.getAppDomain()
            if (domain != null) {
                val facebookConfig = (facebookSdk.b as FacebookConfigProvider).getFacebookConfig(domain.id)
                // The id and client token are set before sdkInitialize, which runs only if the SDK
                // is not initialised yet.
                FacebookSdk.setApplicationId(facebookConfig.appId)
                FacebookSdk.setClientToken(facebookConfig.clientToken)
                if (!FacebookSdk.isInitialized()) {
                    FacebookSdk.sdkInitialize(facebookSdk.a_3 as Context)
                }
            }
        }
        // Only the domain id is logged, read again through getAppDomainId; the caught exception is
        // not passed on.
        if (facebookResult.exceptionOrNull() != null) {
            (facebookSdk.d as Watchdog).error("Failure to retrieve AppDomain ${appDomainStorage.getAppDomainId()}")
        }

        // With the three-year re-ask enabled, the rules get {EXPIRES_AFTER_36_MONTHS}; when it is
        // disabled, they get an empty set.
        val consentExpiryEnabled =
            (userConsentSdk.featureConfigService as ConfigoFeatureConfigService).getConfig(TrackingConfig).is3YearsReAskEnabled
        val consentConditions: Set<ConsentCondition> =
            if (consentExpiryEnabled) setOf(ConsentCondition.EXPIRES_AFTER_36_MONTHS) else emptySet()
        val consentRules = ConsentRules(consentConditions, 2)
        val application = userConsentSdk.context as Application
        // This is null when no country is selected, and UserConsent receives it unchanged.
        val languageCode = userConsentSdk.countryProvider.readSelectedCountry()?.languageCode
        // The consent SDK's events: each goes to the service's listener first, then is tracked, and a tapped link opens.
        val eventHandler = DelegatingFunctionReference(1, userConsentSdk, ConsentService::class.java, "handleEvent",
            "handleEvent(Lapp/consent/ConsentEvent;)V", 0, 18) as (ConsentEvent) -> Unit
        // This one callback instance is shared by the manager, the recorder, the state holder and
        // UserConsent.
        val consentEventCallback = ConsentEventCallback(17, userConsentSdk)
        // The consent application id is the package name with ".android" appended, so a package p
        // gives p.android.
        val consentApplicationId = userConsentSdk.appInfo.packageName + ".android"
        // A single pair of the Accengage and Braze consent names, handed to the sync task.
        val consentTransfers = listOf(
            ConsentTransfer(TrackingService.Accengage.consentName, TrackingService.Braze.consentName)
        )
        val valueProvider = c_2(22)
        // The same OkHttpClient serves both the consent API client and the copy downloader.
        val okHttpClient = userConsentSdk.okHttpClient
        // The consent SDK's JSON, configured like its API client's: unknown keys are skipped.
        val json = Json { ignoreUnknownKeys = true }
        // A previous consent instance stops listening before it is replaced.
        val previousUserConsent = UserConsentSingleton.instance
        // The old instance's callbacks are removed before the singleton is overwritten below;
        // otherwise its application would keep calling them.
        if (previousUserConsent != null) {
            previousUserConsent.application.unregisterActivityLifecycleCallbacks(previousUserConsent.activityLifecycleCallbacks)
        }
        // One preferences object is shared by the manager, the copy holder, the state holder, the
        // filter and UserConsent.
        val consentPreferences = ConsentPreferences(application, json)
        val consentApiClient = ConsentApiClient(okHttpClient, consentApplicationId)
        val appInfoProvider = AppInfoProvider(application)
        // ConsentCopyRepository is referenced as an object, so the manager, the copy holder and
        // UserConsent all share one instance.
        val consentCopyRepository = ConsentCopyRepository
        val consentManager =
            ConsentManager(consentApiClient, consentPreferences, appInfoProvider, consentEventCallback, consentCopyRepository)
        val consentCopyDownloader = ConsentCopyDownloader(okHttpClient, "CONSENT_COPY_SETTINGS_ID")
        // The copy holder's slots: json, preferences, downloader, repository (its loadConsent reads them).
        val consentCopyHolder = ConsentCopyHolder(json, consentPreferences, consentCopyDownloader, consentCopyRepository)
        val consentRecorder = ConsentRecorder(consentEventCallback, valueProvider)
        val consentStateHolder = ConsentStateHolder(consentEventCallback, application, consentPreferences, consentRules)
        val consentFilter = ConsentFilter(consentPreferences)
        // The singleton is set before the sync task launches, because the task reads it back.
        UserConsentSingleton.instance = UserConsent(
            application,
            consentPreferences,
            eventHandler,
            consentRecorder,
            consentEventCallback,
            consentManager,
            languageCode,
            emptySet(),
            consentCopyHolder,
            consentCopyRepository,
            consentStateHolder,
            consentFilter
        )
        // GlobalScope ties the task to no lifecycle, so no scope cancels it; instance!! is read
        // when the coroutine runs, after the assignment above.
        GlobalScope.launch { UserConsentSingleton.instance!!.consentSyncTask(this, consentTransfers) }

        // Listeners run in list order, after consent is set up, and each receives this
        // application.
        for (listener in appLifecycleListenerManager.lifecycleListeners) listener.onAppCreated(
            this
        )

        // Android invokes activity lifecycle callbacks in registration order: these three come
        // after any registered earlier.
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        registerActivityLifecycleCallbacks(lifecycleAwareSignOnManager)
        // A new exit tracker wraps the trackingBus from appLifecycleListenerManager in an
        // AnalyticsTracker.
        registerActivityLifecycleCallbacks(SolnoMexExitTracker(AnalyticsTracker(appLifecycleListenerManager.trackingBus)))
        // The app follows the system night mode.
        with(darkModeCoordinator) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
}
