package app.di3

import android.app.ActivityManager
import de.fenrorel.lounge.loyalty.data.storage.LoyaltyStorage
import preferences.FeatureConfigKey
import app.notifyme.tracing.TtfdTracer
import de.fenrorel.lounge.reminder.ReminderComponents
import app.di.AppEntryPoint
import pdp.ShareBroadcastReceiverInjector
import app.deeplink.LinkParser
import app.deeplink.LinkResolver
import de.fenrorel.lounge.links.DeeplinkParser
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import de.fenrorel.lounge.config.SocialConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.attribution.AdjustSession
import app.attribution.AttributionAgeChecker
import app.attribution.AttributionHolder
import app.attribution.InstallReferrerHandler
import app.attribution.InstallReferrerState
import app.config.PreferenceCleaner
import app.internal.SharedTaskHolder
import de.fenrorel.lounge.util.data.TimeFactory
import myfilter.MyFilterPreferenceReset
import app.config.ConfigHolder
import app.notification2.PushFeatureChecker
import app.sso3.AccountApiHolder
import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import de.fenrorel.lounge.loyalty.data.config.LoyaltyConfigImpl
import dispatchers.DispatcherProvider
import search.config.SearchFeatureGate
import abtesting.assignment.ExperimentCache
import app.cart.notification.CartNotificationManager
import app.checkout.AnalyticsTracker
import app.consent.tracking.ConsentManager
import app.consent2.ConsentConfig
import app.consent2.FieldChangeListener
import app.lounge.tracking.CartNotificationInitializer
import app.lounge.tracking.ConsentInitializer
import app.lounge.tracking.LifecycleSubscriptionInitializer
import app.monitoring.CrashReporter
import app.subscription.SubscriptionFactory
import app.tracing.TracingAttributeEnhancer
import common.ActivityLifecycleListener
import de.fenrorel.lounge.abtesting.tracing.AbTestTracingEnhancer
import de.fenrorel.lounge.authentication.data.AccountApi
import de.fenrorel.lounge.config.configo.data.ConfigoApi
import de.fenrorel.lounge.customer.data.CustomerApiImpl
import de.fenrorel.lounge.reminder.IdGeneratorState
import session.SessionCleaner
import abtesting.assignment.AbTestController
import app.address.AppDomainLinkHandler
import app.config.ConfigService
import app.network2.ApiClient
import traffic.TrafficSourceStore
import app.resources2.ResourceText
import app.sso3.SsoFlowController
import de.fenrorel.lounge.customer.data.CustomerProfileProvider
import de.fenrorel.lounge.reminder.data.ReminderIdsChannelImpl
import de.fenrorel.lounge.solnomex.data.SolnoMexDataSourceImpl
import android.content.Context
import android.net.ConnectivityManager
import app.akamai.AuthRetryInterceptor
import app.akamai.HeaderInterceptor
import app.config.ConnectivityManagerProvider
import app.config2.ConfigoPreferences
import app.config2.StaticKey
import app.helpers.DataHolder
import app.helpers.TaggedWrapper
import app.account.ui.StringResolver
import app.product.info.AuthEventHandler
import de.fenrorel.lounge.solnomex.data.CategoryTabIdentifierImpl
import de.fenrorel.lounge.tracing.BaseWatchdogProfileEnhancer
import app.coroutines3.AppDomainPreferences
import app.host.ComponentHost
import app.json4.JsonConverter
import app.monitoring.FeatureGate
import app.monitoring.InstallationIdProvider
import app.monitoring.NonBlankSetParser
import app.monitoring.SessionIdGenerator
import app.widget.TrackingPreferences
import app.recent.DeviceSettings
import app.checkout.webview.WebLinkRouter
import cart.support.CartHelper
import com.google.common.collect.ImmutableSet
import de.fenrorel.lounge.catalog.ui.CatalogNavigatorImpl
import app.category.CategoryFilterKt
import app.lounge.actions.CompositeTracker
import app.tracking3.CarouselTracker
import app.tracking3.SeeAllButtonTracker
import app.tracking3.SolnoMexTracker
import com.squareup.moshi.Moshi
import welnelin.WelneLinManager
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.internal.DoubleCheck
import de.fenrorel.lounge.authentication.data.AuthMethodStorageImpl
import de.fenrorel.lounge.authentication.data.TokenManager
import de.fenrorel.lounge.authentication.data.TokenManagerImpl
import de.fenrorel.lounge.authentication.data.TokenStorageImpl
import de.fenrorel.lounge.config.DeviceConfigProvider
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import de.fenrorel.lounge.data.rest.http.LiveApiEndpointProvider
import de.fenrorel.lounge.data.rest.http.LiveApiEndpointSelector
import de.fenrorel.lounge.featureconfig.RecentArticlesConfig
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import app.consent2.EventDispatcher
import app.featureconfig.FeatureConfigService
import preferences.PreferencesStorage
import app.recentsearch.RecentSearchesRepository
import app.helpers.AppRepository
import startup.LoginBrowserHelper
import javax.inject.Provider

/**
 * The application's graph (Hilt's singleton component). Scoped bindings are the fields below,
 * each a DependencyFactory case behind DoubleCheck, so each is built once on its first get().
 * Unscoped bindings are the create methods. Built once by CacheWrapper(19, app).createModule().
 * The modules are Dagger's module objects: only applicationModule carries state (the context);
 * AppModule's provide methods take networkModule / configModule and read nothing of them.
 */
@Suppress("UNCHECKED_CAST")
class AppComponent2(
    @JvmField val module0: Any,
    @JvmField val module1: Any,
    @JvmField val applicationModule: LoginBrowserHelper,
    @JvmField val networkModule: ComponentHost,      // CacheWrapper: FactoryProvider(4) -> ComponentHost(4)
    @JvmField val module4: Any,
    @JvmField val module5: Any,
    @JvmField val measurement: Any,
    @JvmField val module7: Any,
    @JvmField val databaseModule: Any,
    @JvmField val module9: Any,
    @JvmField val module10: Any,
    @JvmField val configModule: CartHelper,          // CacheWrapper: FactoryProvider(17) -> CartHelper(17) (provideMoshi's 1st param)
    @JvmField val module12: Any,
    @JvmField val module13: Any,
    @JvmField val module14: Any,
) : component.EventListener, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ShareBroadcastReceiverInjector, AppEntryPoint, dagger.hilt.internal.GeneratedComponent, localization.LocaleEntryPoint,
    app.widget.WidgetEntryPoint, app.widget.WidgetComponent {
    // (Hilt's ActivityRetainedComponentManager is package-private: its public HiltWrapper_ entry point is what components implement)

    @JvmField val lifecycleUiInitializer: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 0))
    @JvmField val notificationHelperProvider: Provider<Any> = lifecycleUiInitializer
    @JvmField val cartNotificationManager: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 1))
    @JvmField val cartManager: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 2))
    @JvmField val cartManagerProvider: Provider<Any> = cartManager
    @JvmField val apiClient: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 3))
    @JvmField val apiClientProvider: Provider<ApiClient> = apiClient as Provider<ApiClient>
    @JvmField val httpClient: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 4))
    @JvmField val httpCacheProvider: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 5))
    // 6 = AppModule.provideMoshi(configModule, lazy tracer, lazy enricher): DF reads it as jsonMapper
    @JvmField val jsonMapper: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 6))
    @JvmField val tracer: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 7))
    @JvmField val eventProcessor: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 8))
    @JvmField val spanAttributeEnricher: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 9))
    @JvmField val tagger: Provider<Any> = spanAttributeEnricher
    @JvmField val appDomainStorage: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 10))
    @JvmField val dateFormatProvider: Provider<Any> = appDomainStorage
    @JvmField val keyValueStorage: Provider<PreferencesStorage> = DoubleCheck.provider(DependencyFactory(this, 11)) as Provider<PreferencesStorage>
    @JvmField val sessionIdGenerator: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 12))
    @JvmField val localCache: Provider<Any> = sessionIdGenerator
    @JvmField val trafficSourceStore: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 13))
    @JvmField val coroutineObjectCache: Provider<Any> = trafficSourceStore   // the activities' traffic source (ViewModelComponent)
    @JvmField val experimentCache: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 14))
    @JvmField val configVersionEnhancer: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 15))
    @JvmField val connectivityEnhancer: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 16))
    @JvmField val memoryInfoEnhancer: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 17))
    // typed: BaseHiltFragment assigns watchdog.get() to a Watchdog (u6)
    @Suppress("UNCHECKED_CAST")
    @JvmField val watchdog: Provider<Watchdog> = DoubleCheck.provider(DependencyFactory(this, 18)) as Provider<Watchdog>
    @JvmField val watchdogProvider: Provider<Watchdog> = watchdog
    @JvmField val featureConfigService: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 19))
    @JvmField val featureConfigServiceProvider: Provider<Any> = featureConfigService
    @JvmField val preferencesProvider: Provider<FeatureConfigService> = featureConfigService as Provider<FeatureConfigService>
    @JvmField val cache: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 20))
    @JvmField val tracingEnhancer: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 21))
    // the enhancer set TracingEnhancer reads lazily
    @JvmField val profileEnhancers: Provider<Set<de.fenrorel.lounge.tracing.watchdog.WatchdogListener>> =
        DoubleCheck.provider(DependencyFactory(this, 22)) as Provider<Set<de.fenrorel.lounge.tracing.watchdog.WatchdogListener>>
    @JvmField val signOnEnhancer: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 23))
    @JvmField val watchdogConfig: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 24))
    @JvmField val authenticationDataSource: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 25))
    @JvmField val authenticationDataSourceProvider: Provider<Any> = authenticationDataSource
    @JvmField val authenticationApi: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 26))
    @JvmField val baseApiClient: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 27))
    @JvmField val contextDataProvider: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 28))
    @JvmField val tracingEventListenerFactory: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 29))
    @JvmField val configRepository: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 30))
    @JvmField val configoRepository: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 31))
    @JvmField val configoApi: Provider<ConfigoApi> = DoubleCheck.provider(DependencyFactory(this, 32)) as Provider<ConfigoApi>
    @JvmField val consentManager: Provider<ConsentManager> = DoubleCheck.provider(DependencyFactory(this, 33)) as Provider<ConsentManager>
    @JvmField val pushTokenRegistry: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 34))
    @JvmField val brazeInitializer: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 35))
    // the consumers of trackingSink (TrackingConsentManager, BrazeEventRouter) take a BrazeSdk and cast it to BrazeInitializer
    @JvmField val trackingSink: Provider<Any> = brazeInitializer
    @JvmField val inAppMessageViewFactory: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 36))
    @JvmField val inAppMessageListener: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 37))
    @JvmField val trackingContext: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 38))
    @JvmField val eventDispatcher: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 39))
    @JvmField val eventDispatcherProvider: Provider<Any> = eventDispatcher
    @JvmField val brazeEventRouter: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 40))
    @JvmField val firebaseEventTracker: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 41))
    @JvmField val headlessWebViewManager: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 42))
    @JvmField val configHolder: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 43))
    @JvmField val configHolderProvider: Provider<Any> = configHolder
    @JvmField val customerSessionManager: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 44))
    @JvmField val dateParser: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 45))
    @JvmField val timeFormatProvider: Provider<Any> = dateParser
    @JvmField val attributionResolver: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 47))
    @JvmField val attributionHolder: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 48))
    // i4/a4/s6: the ConfigService is ConfigRepository (30). Case 49 (DF's PreferenceConfigService) is app.config.PreferenceCleaner:
    // a cleanup.Action over the plain preferences (it belongs in a cleanup set) and InstallReferrerHandler's first parameter
    @JvmField val configService: Provider<Any> = configRepository
    @JvmField val preferenceConfigService: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 49))
    @JvmField val configServiceProvider: Provider<Any> = configService
    @JvmField val preferencesStore: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 50))
    @JvmField val userStorage: Provider<Any> = preferencesStore   // the catalog's delivery-promise flags (SessionStorage)
    @JvmField val searchStorageProvider: Provider<de.fenrorel.lounge.data.SessionStorage> =
        preferencesStore as Provider<de.fenrorel.lounge.data.SessionStorage>   // the search carousels' session storage
    // the id of the search being run, shared by the search screens and the catalog/product trackers (one per app)
    @JvmField val queryIdProvider: Provider<search.QueryIdProvider> = DoubleCheck.provider(Provider { search.QueryIdProvider() })
    @JvmField val sizeStore: Provider<search.QueryIdProvider> = queryIdProvider   // the catalogs' swipe tracking (sizeSelection())
    @JvmField val adjustConsentManager: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 51))
    @JvmField val adjustConsentManagerProvider: Provider<Any> = adjustConsentManager
    @JvmField val attributionTracker: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 52))
    @JvmField val performanceController: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 53))
    @JvmField val consentService: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 54))
    @JvmField val consentServiceProvider: Provider<Any> = consentService
    @JvmField val sessionHttpClient: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 55))
    @JvmField val lorroviaSdk: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 56))
    @JvmField val localeProvider: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 57))
    @JvmField val localeProviderProvider: Provider<Any> = localeProvider
    @JvmField val resourceText: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 58))
    @JvmField val resourceTextProvider: Provider<Any> = resourceText
    @JvmField val resourceProvider: Provider<ResourceText> = resourceText as Provider<ResourceText>
    @JvmField val preferencesStorage: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 59))
    @JvmField val preferencesStorageProvider: Provider<Any> = preferencesStorage
    @JvmField val encryptedPreferences: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 60))
    @JvmField val actionStore: Provider<SessionCleaner> = DoubleCheck.provider(DependencyFactory(this, 61)) as Provider<SessionCleaner>
    // 62 = the set of cleanup.Action that ActionStore (61, = session.SessionCleaner.clearSession()) runs on logout
    @JvmField val actionSource: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 62))
    @JvmField val cacheRegistry: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 63))
    @JvmField val sourceCache: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 64))
    @JvmField val startupTracker: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 65))
    @JvmField val database: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 66))
    @JvmField val experimentStore: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 67))
    @JvmField val experimentProfileService: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 68))
    @JvmField val customerProfileProvider: Provider<CustomerProfileProvider> = DoubleCheck.provider(DependencyFactory(this, 69)) as Provider<CustomerProfileProvider>
    @JvmField val customerApi: Provider<CustomerApiImpl> = DoubleCheck.provider(DependencyFactory(this, 70)) as Provider<CustomerApiImpl>
    @JvmField val customerApiProvider: Provider<CustomerApiImpl> = customerApi
    @JvmField val consentConfig: Provider<ConsentConfig> = DoubleCheck.provider(DependencyFactory(this, 71)) as Provider<ConsentConfig>
    // CustomerProfileProviderImpl's Lazy<TrackingConfig>: TrackingConfig is ConsentConfig (same five members read)
    @JvmField val customerProfileCache: Provider<ConsentConfig> = consentConfig
    @JvmField val customerPreferencesSync: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 72))
    @JvmField val sessionManager: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 73))
    @JvmField val sessionManagerProvider: Provider<Any> = sessionManager
    @JvmField val ssoLifecycleCallbacks: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 74))
    @JvmField val webAppProvider: Provider<Any> = ssoLifecycleCallbacks
    @JvmField val authApiProvider: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 75))
    @JvmField val accountApiHolder: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 76))
    @JvmField val accountApi: Provider<AccountApi> = DoubleCheck.provider(DependencyFactory(this, 77)) as Provider<AccountApi>
    @JvmField val subscriptionFactory: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 78))
    @JvmField val subscriptionSource: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 79))
    @JvmField val cartEventContextResolver: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 80))
    @JvmField val cartItemsProvider: Provider<Any> = cartEventContextResolver
    @JvmField val cartNotificationState: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 81))
    @JvmField val startupTracingCallbacks: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 82))
    @JvmField val appStorageProvider: Provider<Any> = startupTracingCallbacks
    @JvmField val sessionPerformanceTracer: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 83))
    @JvmField val loginPerformanceTracer: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 84))
    @JvmField val appStartTracer: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 85))
    @JvmField val featureEventTracker: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 86))
    @JvmField val myFilterProvider: Provider<Any> = featureEventTracker   // the activities' appStartTracker (FirstLaunchTracker)
    @JvmField val imageLoader: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 87))
    @JvmField val imageLoaderProvider: Provider<Any> = imageLoader
    @JvmField val imageLoaderDependencies: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 88))
    @JvmField val imageConfig: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 89))
    @JvmField val cartWorkerComponent: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 90))
    @JvmField val reminderAlarmComponent: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 91))
    @JvmField val reminderAlarmScheduler: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 92))
    @JvmField internal val reminderIdGenerator: Provider<IdGeneratorState> = DoubleCheck.provider(DependencyFactory(this, 93)) as Provider<IdGeneratorState>
    @JvmField internal val reminderNotifier: Provider<ReminderComponents> = DoubleCheck.provider(DependencyFactory(this, 94)) as Provider<ReminderComponents>
    @JvmField val reminderRescheduleComponent: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 95))
    @JvmField val launcherIconWorkerComponent: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 113))
    @JvmField val imageHttpClient: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 96))
    @JvmField val solnoMexApi: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 99))
    @JvmField val entryPointCoordinator: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 100))
    @JvmField val ssoFlowController: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 101))
    // AuthenticationDataSourceImpl's Lazy<SignOnSessionEventPublisher> (reads .events): the auth events publisher that
    // SsoTncViewModel publishes through too (authEventsProvider, 76)
    @JvmField val postLoginActions: Provider<Any> = accountApiHolder
    @JvmField val deepLinkSpanFactory: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 102))
    @JvmField val welneLinManager: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 103))
    @JvmField val articleDetailApi: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 104))
    @JvmField val articleDetailApiProvider: Provider<Any> = articleDetailApi
    @JvmField val feedbackLauncher: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 105))
    @JvmField val eventPreferenceTracker: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 106))
    @JvmField val subscriptionScreenFactory: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 108))
    @JvmField val solnoMexDataSource: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 109))
    @JvmField val reminderIdsChannel: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 110))
    @JvmField val octopusExperimentLoader: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 111))
    @JvmField val trustedTimeProvider: Provider<Any> = DoubleCheck.provider(DependencyFactory(this, 112))

    // Names the Hilt_ classes read (a6, from their casts): one binding under another name
    @JvmField val appDomainLinkHandlerProvider: Provider<Any> = entryPointCoordinator
    @JvmField val linkHandlerProvider: Provider<Any> = entryPointCoordinator
    @JvmField val appDomainPreferencesProvider: Provider<Any> = appDomainStorage
    @JvmField val appDomainStorageProvider: Provider<Any> = appDomainStorage
    @JvmField val appStartTracerProvider: Provider<Any> = appStartTracer
    @JvmField val firebaseProvider: Provider<Any> = appStartTracer
    @JvmField val deepLinkSpanFactoryProvider: Provider<Any> = deepLinkSpanFactory
    // the names the activities' injectors (VoucherCodeActivity, CartActivity) read for DeepLinkBaseActivity's fields
    @JvmField val appStartTracker: Provider<Any> = featureEventTracker
    @JvmField val reattributionTracker: Provider<Any> = attributionTracker
    @JvmField val linkRouter: Provider<ResourceText> = resourceProvider
    @JvmField val lorroviaProvider: Provider<feedback2.LorroviaSdk> = lorroviaSdk as Provider<feedback2.LorroviaSdk>
    @JvmField val deepLinkProvider: Provider<obrivan.DeepLinkSpanFactory> = deepLinkSpanFactory as Provider<obrivan.DeepLinkSpanFactory>
    @JvmField val startupProvider: Provider<startup.AppStartTracer> = appStartTracer as Provider<startup.AppStartTracer>
    // ViewModelComponent2's reads, each typed by its consumer: the tracking bus (TrackingEvents, AnalyticsTracker,
    // WelneLinTracker take it), the config service (CatalogPresenter.catalogRepository), the catalog's WelneLinManager
    @JvmField val navigator: Provider<Any> = eventDispatcher
    @JvmField val appStateStore: Provider<Any> = configService
    @JvmField val catalogSettings: Provider<Any> = welneLinManager
    @JvmField val featureConfigProvider: Provider<Any> = featureConfigService
    @JvmField val localeProviderHolder: Provider<Any> = localeProvider
    @JvmField val accountPreferences: Provider<Any> = localeProvider          // LocaleProvider2: the order mappers' LocaleProvider
    @JvmField val lorroviaSdkProvider: Provider<Any> = lorroviaSdk
    @JvmField val preferencesStoreProvider: Provider<Any> = preferencesStore
    @JvmField val solnoMexTrackerProvider: Provider<Any> = eventPreferenceTracker   // 106 = app.tracking3.SolnoMexTracker
    @JvmField val ssoFlowControllerProvider: Provider<SsoFlowController> = ssoFlowController as Provider<SsoFlowController>
    @JvmField val subscriptionFactoryProvider: Provider<Any> = subscriptionFactory
    @JvmField val recentViewsProvider: Provider<SubscriptionFactory> = subscriptionFactory as Provider<SubscriptionFactory>
    @JvmField val ttfdTracerProvider: Provider<Any> = loginPerformanceTracer
    @JvmField val welneLinManagerProvider: Provider<WelneLinManager> = welneLinManager as Provider<WelneLinManager>
    @JvmField val deviceIdProvider: Provider<EventDispatcher> = eventDispatcher as Provider<EventDispatcher>
    // the loyalty views' callback (LoyaltyCallback, LoyaltyInfoView): one LoyaltyTracker on the event bus
    @JvmField val loyaltyCallbackProvider: Provider<app.loyalty4.LoyaltyTracker> =
        DoubleCheck.provider(Provider { app.loyalty4.LoyaltyTracker(deviceIdProvider.get()) })
    // the sign-on screen's startup tracer (SignOnAuthViewModel's startupPerfTracer): the sso_ttfd trace
    @JvmField val ssoStateProvider: Provider<app.tracing2.TtfdTracker> = DoubleCheck.provider(Provider {
        app.tracing2.TtfdTracker(appDomainStorage.get() as AppDomainPreferences,
            authenticationDataSource.get() as AuthenticationDataSource, performanceController.get() as telemetry.PerformanceController) })
    // the sign-on screen's session closeable (SsoSignInTracker): the app's tracer and its span attribute enricher
    @JvmField val ssoConfigProvider: Provider<app.tracing.TorteMexTracer> = tracer as Provider<app.tracing.TorteMexTracer>
    @JvmField val ssoEndpointProvider: Provider<app.tracing.SpanAttributeEnricher> =
        spanAttributeEnricher as Provider<app.tracing.SpanAttributeEnricher>
    @JvmField val consentManagerProvider: Provider<ConsentManager> = consentManager  // Hilt_ casts: check they name app.consent.tracking.ConsentManager
    @JvmField val consentProvider: Provider<ConsentManager> = consentManager
    // WorkerFactory and the Hilt_ classes cast it to abtesting.assignment.AbTestController; ExperimentRepository (67) has the same
    // resolveValue member (h6: its signature still differs from AbTestController's <T> form): one of the two names is the other
    @JvmField val abTestControllerProvider: Provider<AbTestController> = experimentStore as Provider<AbTestController>
    // Names the view-model components read (ViewModelComponent2, SwitchingViewModelProvider): the consumer's parameter type
    // at each read names the binding
    @JvmField val featureConfig: Provider<Any> = experimentStore              // AbTestController
    @JvmField val trackingService: Provider<Any> = featureConfigService       // FeatureConfigService
    @JvmField val apiFactory: Provider<Any> = apiClient                       // ApiClient
    @JvmField val appSettings: Provider<Any> = dateParser                     // DateParser
    @JvmField val preferenceStorage: Provider<Any> = preferencesStorage       // PreferencesStorage
    @JvmField val splashStateProvider: Provider<AppDomainLinkHandler> = entryPointCoordinator as Provider<AppDomainLinkHandler>  // SplashViewModel's viewInitializer
    @JvmField val solnoMexDataSourceProvider: Provider<SolnoMexDataSourceImpl> = solnoMexDataSource as Provider<SolnoMexDataSourceImpl>
    @JvmField val reminderIdsProvider: Provider<ReminderIdsChannelImpl> = reminderIdsChannel as Provider<ReminderIdsChannelImpl>
    @JvmField val networkProvider: Provider<ConfigService> = configService as Provider<ConfigService>
    @JvmField val abTestProvider: Provider<AbTestController> = abTestControllerProvider   // AppComponent's FilterRepository
    @JvmField val filterProvider: Provider<ConfigHolder> = configHolder as Provider<ConfigHolder>   // the web view links
    @JvmField val authDataProvider: Provider<AuthenticationDataSource> = authenticationDataSource as Provider<AuthenticationDataSource>
    @JvmField val authEventsProvider: Provider<AccountApiHolder> = accountApiHolder as Provider<AccountApiHolder>
    @JvmField val loyaltyStorageProvider: Provider<TtfdTracer> = loginPerformanceTracer as Provider<TtfdTracer>   // CategoryTabViewModel's startup perf tracer
    @JvmField val localeService: Provider<Any> = localeProvider                // ForceUpdateActivity's display locale (LocaleProvider2)
    @JvmField val campaignOpener: Provider<Any> = eventPreferenceTracker        // SolnoMexTracker (the campaign event receivers')
    @JvmField val startupTaskProvider: Provider<TrafficSourceStore> = trafficSourceStore as Provider<TrafficSourceStore>  // SplashViewModel's
    // Not DF bindings (other bindings the Hilt_ classes read; still to find): appRepositoryProvider,
    // appSettingsProvider, bannerHelperProvider, connectivityMonitorProvider, contactRepositoryProvider, coreServiceProvider,
    // dispatcherProviderProvider, eventTrackerProvider, featureServiceProvider, feedbackSdkProvider, homeNavigatorProvider,
    // localeManagerProvider, navigationManagerProvider, navigatorProvider, pathTo*ConverterProvider, plusMembershipNavigatorProvider,
    // presenterDependencyProvider, promiseTrackerProvider, screenTrackerProvider, sessionStoreProvider, shop*Provider,
    // signOnProfileProvider, signOnRegistryProvider, stateStoreProvider, themeManagerProvider, themeStoreProvider, trackerProvider,
    // webViewLinksProviderProvider, widgetRepositoryProvider (list: grep '(Type) singletonComponent.xProvider.get()').

    /** ViewModelFactory (kind 1) reads the retained builder's component under this name: the application component itself. */
    val appComponent: AppComponent2 get() = this

    /** Hilt's ActivityComponentManager reaches the activity components through this builder. */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ModuleHolder(this)
    // ModuleHolder (the retained builder) builds ComponentRegistry (an ActivityRetainedComponent and Hilt's
    // ActivityComponentBuilderEntryPoint); its activityComponentBuilder() waits on the activity component's builder.

    companion object {
        @JvmStatic
        fun getApplicationModule(component: AppComponent2): LoginBrowserHelper = component.applicationModule

        @JvmStatic
        fun getConfigModule(component: AppComponent2): CartHelper = component.configModule
    }

    private val context: Context get() = applicationModule.context
    /** The application's own scope (ConfigoRepository's refresh job runs in it); it lives as long as the process. */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // ---- unscoped bindings: each call builds a new object (the type is the consumer's parameter type)
    fun apiConfig(): ApiEndpointSelector = createAuthInterceptor()
    // ViewModelComponent2 reads localeProvider() as the DeviceConfig (CatalogMetaDataConverter's first parameter), LocaleEntryPoint as the locale
    override fun localeProvider(): LocaleDeviceConfig = LocaleDeviceConfig(context, localeProvider.get() as app.coroutines3.LocaleProvider)
    fun customerProfileStorage(): CustomerProfileStorageImpl = createCustomerProfileStorage()
    internal fun categoryTabIdentifier(): CategoryTabIdentifierImpl = CategoryTabIdentifierImpl(createCustomerProfileStorage())
    fun linkHandler(): WebLinkRouter = createWebLinkRouter()
    fun errorReporter(): AuthEventHandler = AuthEventHandler(watchdog.get())
    // d6: DataHolder's (preferences, app domain) form, the selected country (LocaleProvider2, StartupTracker, ConsentService ...)
    fun createTrackingPreferences(): DataHolder =
        DataHolder(preferencesStorage.get() as PreferencesStorage, appDomainStorage.get() as AppDomainPreferences)
    fun createConfigoRequestHeaders(): StaticKey = StaticKey(createAppContext())
    // TaggedWrapper's error-message kind (25: errorMessage(throwable)), the view models' errorMapper
    fun createReturnPolicy(): TaggedWrapper = TaggedWrapper(StringResolver(resourceProvider.get()), resourceProvider.get())
    // the screens' app navigator (openSolnoMex from the app context, openOnBoarding through its ContextProvider)
    fun createAppNavigator(): TaggedWrapper = TaggedWrapper(context, object : navigation.ContextProvider {
        override val context: Context get() = this@AppComponent2.context
    })
    fun createDeviceIdProvider(): DeviceConfigProvider = createAccountAggregator()   // the fragments' DeviceConfig
    fun getDeviceConfigProvider(): DeviceConfigProvider = createDeviceIdProvider()   // the Java Hilt_ fragments' name
    fun createDeviceInfo(): DeviceConfigProvider = createAccountAggregator()   // SettingsViewModel's ConnectivityManagerProvider
    // PushTokenManager's authDataSource: the holder (kind 9) whose value it reads as the AuthenticationDataSourceImpl
    fun createTypedHolder(): app.bridge.MultiTypeHolder = app.bridge.MultiTypeHolder(authenticationDataSource.get() as AuthenticationDataSource)
    fun createCustomerTrackingSource(): app.bridge.MultiTypeHolder = createTypedHolder()   // BaseActivityViewModel's authTokenService (hasTokens)
    fun authTokenService(): app.bridge.MultiTypeHolder = createCustomerTrackingSource()   // the activities' name
    fun numbers(): TrackingPreferences = createFeatureStore()   // the activities' trackingStorage ("pref_first_launch")
    @JvmName("installReferrerProvider") internal fun installReferrerProvider(): InstallReferrerHandler = createInstallReferrerHandler()   // JvmName: AddWidgetActivity (Java) calls it
    // the receivers' injection (receivers.BaseReceiver): the install referrer's receiver
    fun inject(receiver: receivers.BaseReceiver) {
        if (receiver !is de.fenrorel.lounge.LoungeReferrerReceiver) return
        de.fenrorel.lounge.LoungeReferrerReceiver_MembersInjector.injectAppPreferences(receiver, appPreferencesProvider.get() as de.fenrorel.lounge.data.AppPreferences)
        de.fenrorel.lounge.LoungeReferrerReceiver_MembersInjector.injectAttributionParser(receiver, de.fenrorel.lounge.tracking.AttributionParser())
        receiver.featureService = featureConfigService.get() as FeatureConfigService
        receiver.watchdog = linkNavigatorWatchdog.get()
    }
    fun authManager(): app.device.DeviceConfig = createAccountAggregator()
    // the activities' sign-on result hand-off: onActivityResult reads its delegate as the SsoFlowController
    fun signOnDelegate(): app.bridge2.DelegatingHandler = app.bridge2.DelegatingHandler(ssoFlowController.get())
    // the activities' voucherDelegate: they read only its target, the VoucherHandler (the wrapper's kind is not read)
    fun configProvider(): app.bridge.CacheWrapper = app.bridge.CacheWrapper(0, vouchers.VoucherHandler(vouchers.LinkStorage(keyValueStorage.get(),
        createLinksFactory(), createFilterHistory()), app.feedback3.BannerHelper(13), de.fenrorel.lounge.voucher.VoucherStorage(de.fenrorel.lounge.data.PreferencesStorage(context))))
    // the activities' voucherNavigator (voucher links from newsletters): a new storage and date parser on each call
    fun voucherNavigator(): de.fenrorel.lounge.voucher.VoucherNavigator = de.fenrorel.lounge.voucher.VoucherNavigator(
        de.fenrorel.lounge.ui.common.SnackbarNotifier(), de.fenrorel.lounge.voucher.VoucherStorage(de.fenrorel.lounge.data.PreferencesStorage(context)),
        createLinksFactory(), createFilterHistory())
    // the activities' pushStorage() (result unused): the push token's storage, as the push service reads it
    fun pushStorage(): DeviceSettings = createDeviceInfoRepository()
    // CampaignCatalogViewModel's plus status (AppModule.provideCampaignCatalogViewModel's 1st)
    fun createCustomerSessionManager(): app.config.PlusStatusRepository = app.config.PlusStatusRepository(
        createCustomerProfileStorage(), preferencesStorage.get() as PreferencesStorage, abTestControllerProvider.get(), createTokenStorage(),
        featureConfigService.get() as FeatureConfigService, cacheRegistry.get() as app.cache.CacheProvider, DispatcherProvider())
    // the SSO token manager: AuthenticationDataSourceImpl's SignOnTokenManager (DF 25) and SsoFlowController's tokenStore (DF 101);
    // its schedulers and exception mapper as DF 101 builds them (internal: SignOnExceptionMapper is)
    internal fun createSsoSessionStore(): app.sso3.TokenProvider = app.sso3.TokenProvider(
        watchdog.get(), sessionManager.get() as ssosession.SessionManager, app.sso3.SignOnExceptionMapper(),
        com.google.android.gms.measurement.internal.E_2(false), ssoLifecycleCallbacks.get() as app.sso3.SsoActivityLifecycleCallbacks)
    // AuthenticationDataSourceImpl's SignOnSessionTermination: logout drops the SSO session's tokens
    fun createSsoProfileMapper(): signon.SignOnSessionTermination =
        signon.SignOnSessionTermination(sessionManager.get() as ssosession.SessionManager)
    // the names the Hilt_ fragments read (Hilt_CatalogFragment, Hilt_CartFragment)
    fun featureFlags(): FeatureConfigService = featureConfigService.get() as FeatureConfigService
    fun loyaltyConfig(): LoyaltyConfigImpl = createLoyaltyConfig()
    fun keepArticleInCartFlagRepository(): app.experiment.KeepArticleInCartFlagRepository = createKeepArticleInCartFlagRepository()
    // CatalogPresenter's networkErrorMapper and errorMessageMapper (ViewModelComponent2's catalogDisplayConfig/screenTracker)
    fun catalogDisplayConfig(): TaggedWrapper = createReturnPolicy()
    fun screenTracker(): TaggedWrapper = createReturnPolicy()
    fun createCatalogSettings(): TaggedWrapper = createAppNavigator()   // SettingsViewModel's localeStorage (logout opens the onboarding)
    // the campaign event receivers' navigator (CategoryFilterKt(0): the catalog's category processor, as the view models get it)
    fun catalogNavigator(): CatalogNavigatorImpl =
        CatalogNavigatorImpl(createLinkResolver(), createCustomerProfileStorage(), resourceText.get() as ResourceText, CategoryFilterKt(0))
    // the receivers' CompositeTracker: every TrackingObserver the tree holds (GRE and today's-deals carousels, see-all button)
    fun solnoMexTracker(): CompositeTracker = CompositeTracker(ImmutableSet.of(
        CarouselTracker(deviceIdProvider.get(), 0), CarouselTracker(deviceIdProvider.get(), 1),
        SeeAllButtonTracker(eventPreferenceTracker.get() as SolnoMexTracker)))
    fun createDeviceSettings(): DeviceSettings = createDeviceInfoRepository()
    fun createTrackingStorage(): DataHolder = createTrackingPreferences()
    fun createPushFeatureChecker(): PushFeatureChecker = PushFeatureChecker(featureConfigService.get() as FeatureConfigService)
    fun createRecentQueryStore(): PushFeatureChecker = createPushFeatureChecker()
    fun createLoyaltyConfig(): LoyaltyConfigImpl = LoyaltyConfigImpl(featureConfigService.get() as FeatureConfigService, watchdog.get())
    // the article mappers' loyalty benefit factory (ArticleRecoMapper's buildLoyaltyBenefit reads the LoyaltyConfigImpl): kind 12
    fun createNotificationsFacade(): app.common2.SharedHelper =
        app.common2.SharedHelper(resourceText.get() as app.resources2.ResourceText, loyaltyConfig = createLoyaltyConfig())
    fun createFeatureFlagProvider(): SearchFeatureGate = SearchFeatureGate(
        abTestControllerProvider.get(), featureConfigService.get() as FeatureConfigService, DispatcherProvider(), createAccountAggregator())
    // CustomerPreferencesSync's `preferences` (the saved-filter flag reset, a session cleanup)
    fun createNewsletterPreferences(): MyFilterPreferenceReset = MyFilterPreferenceReset(keyValueStorage.get())
    internal fun createAdjustSession(): AdjustSession = AdjustSession(
        watchdog.get(), AttributionAgeChecker(watchdog.get(), TimeFactory(0), featureConfigService.get() as FeatureConfigService),
        createFeatureStore(), TimeFactory(), attributionHolder.get() as AttributionHolder)
    // the install referrer: sanitised by the attribution parser (SharedTaskHolder(watchdog), d6), stored through PreferenceCleaner (49)
    internal fun createInstallReferrerHandler(): InstallReferrerHandler = InstallReferrerHandler(
        preferenceConfigService.get() as PreferenceCleaner, watchdog.get(), SharedTaskHolder(watchdog.get()),
        featureConfigService.get() as FeatureConfigService, InstallReferrerState(context, watchdog.get()))
    // the session cookie jar (CacheClearer's diskCache, cleared on logout)
    fun createDomainSettings(): PersistentCookieJar = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context))
    // the schedulers that need a context holder (HeadlessWebViewManager's web view, ReminderAlarmScheduler): the application context
    fun createSyncScheduler(): LoginBrowserHelper = LoginBrowserHelper(context, 2)
    // the activities' pending-link storage (ViewModelComponent.createSessionController = vouchers.LinkStorage): its locale
    // (LocaleProvider2) and voucher date parser
    fun createLinksFactory(): app.coroutines3.LocaleProvider = localeProvider.get() as app.coroutines3.LocaleProvider
    fun createFilterHistory(): de.fenrorel.lounge.voucher.VoucherDateParser = de.fenrorel.lounge.voucher.VoucherDateParser()
    fun createReminderSyncScheduler(): LoginBrowserHelper = createSyncScheduler()
    fun createSystemServices(): LoginBrowserHelper = createSyncScheduler()   // the exact-alarm requester's settings (ProviderFactory kind 2, index 7)
    // app.deeplink.LinkResolver: the selected country + DataHolder's link parsing (resolveLink reads only its two parsers); open() goes through the app navigator
    fun createLinkResolver(): LinkResolver = LinkResolver(
        createTrackingPreferences(), DataHolder(DeeplinkParser(createAppContext()), 0, LinkParser(createAppContext(), watchdog.get())),
        createAppNavigator())
    fun createTabCategoryProvider(): LinkResolver = createLinkResolver()   // the view models' and WorkerFactory's name
    // The deep link attribution (DeepLinkBaseActivity.linkTracker: SolnoMexActivity, VoucherCodeActivity, AddWidgetActivity):
    // ComponentHolder kind 3 over the tracking bus, resolver, link resolver, utm parser (SharedTaskHolder kind 12) and
    // watchdog. Its one link handler, app.deeplink.DeepLinkTracker, tracks the opened link by its source.
    fun linkTracker(): app.deeplink.AttributionLinkHandler = app.deeplink.AttributionLinkHandler(
        app.compose6.ComponentHolder(eventDispatcher.get() as app.consent2.EventDispatcher,
            attributionResolver.get() as app.attribution.AttributionResolver, createLinkResolver(),
            SharedTaskHolder(watchdog.get()), watchdog.get()),
        ImmutableSet.of(app.deeplink.DeepLinkTracker(createLinkResolver(), eventDispatcher.get() as EventDispatcher,
            app.tracking.TrackingEvents(eventDispatcher.get() as EventDispatcher), app.tracking.TrackingEvents(eventDispatcher.get() as EventDispatcher),
            app.bridge.CacheWrapper(18, categoryTabIdentifier()), app.enums.TrackingBusHolder(eventDispatcher.get() as EventDispatcher),
            createProductAnalyticsRecorder(), DispatcherProvider(), watchdog.get())))
    // The link navigator (core.ui.DeepLinkNavigator.getIntent(uri, allowExternal, flagged)) that the push poster, Braze's
    // deeplink handler and the web fragment open links through. It takes the older graph's error log, app info and link
    // service; they are built here as the older component built them, one error log for the app.
    @JvmField val linkNavigatorWatchdog: Provider<de.fenrorel.lounge.tracing.Watchdog> = DoubleCheck.provider(Provider {
        de.fenrorel.lounge.tracing.Watchdog(context, de.fenrorel.lounge.config.FirebaseFeatureToggleService(),
            de.fenrorel.lounge.FullAppInfoProvider(context), de.fenrorel.lounge.tracing.WatchdogBaseProfileBuilder(context),
            de.fenrorel.lounge.tracing.MonitoringUserIdStorage(de.fenrorel.lounge.data.PreferencesStorage(context)))
    })
    // The catalog's price texts (the size picker's price line) over the same error log.
    fun createPriceTextFormatter(): de.fenrorel.lounge.data.converter.util.PriceTextFormatter =
        de.fenrorel.lounge.data.converter.util.PriceTextFormatter(linkNavigatorWatchdog.get(), de.fenrorel.lounge.data.AndroidResourceProvider(context))
    fun createDeepLinkNavigator(): de.fenrorel.lounge.core.ui.DeepLinkNavigator = de.fenrorel.lounge.core.ui.DeepLinkNavigator(
        context, de.fenrorel.lounge.FullAppInfoProvider(context), de.fenrorel.lounge.util.AndroidUtils(), linkNavigatorWatchdog.get(),
        createLinkService())
    // the deep link navigator's link service; the catalog fragment resolves its links with one too
    fun createLinkService(): de.fenrorel.lounge.links.LinkService = de.fenrorel.lounge.links.LinkService(
            de.fenrorel.lounge.data.AppPreferences(de.fenrorel.lounge.data.PreferencesStorage(context)), linkNavigatorWatchdog.get(),
            de.fenrorel.lounge.links.LinkResolver(de.fenrorel.lounge.links.NativeLinkResolver(), de.fenrorel.lounge.links.UniversalLinkResolver()))
    // the catalog fragment's dark mode check (the status bar's appearance), over the stored dark mode setting
    // The widget's list (WidgetRemoteViewsFactory): the open campaigns of the home's campaigns response, as the home converts them
    override fun solnoMexRepository() = de.fenrorel.lounge.solnomex.data.SolnoMexRepository(
        solnoMexDataSource.get() as de.fenrorel.lounge.solnomex.data.SolnoMexDataSourceImpl,
        app.solnomex.campaigns.CampaignDataMapper(resourceText.get() as ResourceText, dateParser.get() as dates.DateParser), createSolnoMexTracker())
    // The widget provider's refresh: the home's campaigns fetched anew through the home's data source
    fun widgetCampaignsDataSource(): campaign.tabs.CampaignTabsRepository =
        campaign.tabs.CampaignTabsRepository(solnoMexDataSource.get() as de.fenrorel.lounge.solnomex.data.SolnoMexDataSourceImpl)
    override fun deeplinkBuilderFactory(): LinkResolver = createLinkResolver()
    override fun watchdog(): Watchdog = watchdog.get()
    override fun injectWidgetProvider(provider: de.fenrorel.lounge.widget.WidgetProvider) {
        provider.resourceProvider = resourceText.get() as ResourceText
        provider.linkService = createLinkResolver()
        provider.appInfoProvider = createAppContext()
        provider.tracker = app.tracking.events.WelneLinTracker(navigator.get() as app.consent2.EventDispatcher)
        provider.widgetStorage = createFeatureStore()
        provider.campaignsDataSource = widgetCampaignsDataSource()
        provider.database = database.get() as de.fenrorel.lounge.data.room.LoungeDatabase
        provider.viewInitializer = splashStateProvider.get()
        provider.watchdog = watchdog.get()
    }
    fun createDarkModeManager(): de.fenrorel.lounge.tracking.tool.DarkModeManager =
        de.fenrorel.lounge.tracking.tool.DarkModeManager(de.fenrorel.lounge.data.PreferencesStorage(context))
    // the plus membership page: its data (PlusMembershipViewModel's 1st) and the customer's plus status (its 2nd)
    fun createPlusMembershipDataSource() = de.fenrorel.lounge.plusmembership.data.PlusMembershipDataSource(
        plusapi.PlusMembershipApi(apiClientProvider.get(), plusapi.PlusDomainProvider(plusapi.PlusDomainStore(createAuthInterceptor()))),
        de.fenrorel.lounge.plusmembership.data.PlusCampaignsApi(apiClientProvider.get(), createAuthInterceptor()),
        converters.EducationalPagesConverter(),
        converters.MembershipPageConverter(resourceText.get() as ResourceText, createDarkModeManager(), context, createCampaignListMapper()),
        converters.PlusCampaignsConverter(resourceText.get() as ResourceText, createCampaignListMapper()),
        createSolnoMexTracker(),
        de.fenrorel.lounge.reminder.ReminderDataStore(
            app.reminder2.SessionState(database.get() as androidx.room.RoomDatabase), reminderIdsProvider.get()),
        DispatcherProvider(),
        de.fenrorel.lounge.customer.data.RefreshCustomerProfileUseCaseImpl(customerProfileProvider.get(), DispatcherProvider()))
    fun createPlusStatusProvider() = plusstatus.PlusStatusProvider(
        createCustomerProfileStorage(), plusstatus.PlusCheckoutConfig(featureConfigService.get() as FeatureConfigService))
    // The campaign reminders (subscribe / remove): the upcoming campaigns' receiver, the search catalog, the activities'
    // pending reminder link. Its permission observer is the mode that reads the stored notification-permission answer.
    fun reminderUseCase(): alerts.ReminderRepository = alerts.ReminderRepository(
        createPushFeatureChecker(), consentManager.get(),
        notification.permission.ObserverAdapter(context, createDeviceSettings(), app.support3.ObjectAdapter(keyValueStorage.get())),
        watchdog.get(), app.helpers.AppComponentHolder(resourceText.get(), consentManager.get(), context), createReminderTracker(),
        lazy { app.reminder.ServiceProvider(apiClientProvider.get(), 0).invoke() as de.fenrorel.lounge.reminder.data.ReminderSubscriptionApi },
        configRepository.get() as ConfigService)
    // The campaign reminders' local store: b holds the reminders DAO in d (SaveReminderCoroutine,
    // DeleteCampaignRemindersCoroutine), d the dispatchers the save and delete run on (CampaignReminderSubscriber,
    // RemoveCampaignReminder). The id generator reads the inner holder alone (ReminderAlarmScheduler: storage.d); its a is
    // the alarm scheduler's provider (a deleted reminder's alarm is cancelled: CatalogFilterView).
    fun createReminderStore(): com.google.android.gms.measurement.internal.j = com.google.android.gms.measurement.internal.j(
        reminderAlarmScheduler, null, null, app.reminder2.SessionState(database.get() as androidx.room.RoomDatabase))
    fun createReminderTracker(): com.google.android.gms.measurement.internal.j =
        com.google.android.gms.measurement.internal.j(null, createReminderStore(), null, DispatcherProvider())
    // the search catalog's reminder tracker (its carousels' stored reminder ids, the reminder sync's SharedHelper form)
    fun createPersonalProfileSync(): com.google.android.gms.measurement.internal.j = createReminderTracker()
    // The reschedule worker's reminders: b the reminders store, d the reminder notification builder (DataHolder kind 19)
    // CustomerSessionManager's installationDate and consentSavedDate (the day holders that the event tracker reads as
    // formatted.value): the install day from the package manager, the last explicit consent day from the consent SDK
    fun createFashionPreferencesFlag(): SharedTaskHolder = SharedTaskHolder(applicationModule, watchdog.get())
    fun createAppRateFlag(): SharedTaskHolder = SharedTaskHolder(consentManager, watchdog.get())
    // CatalogMetaDataConverter's loyalty benefit converter; its locale factory (ImpressionTracker's two-value form) holds
    // the date parser and the selected country's storage that the exclusive benefit's end time reads
    fun catalogMetaConfig(): app.loyalty.ui.BenefitUiMapper = app.loyalty.ui.BenefitUiMapper(
        dateParser.get() as dates.DateParser, resourceText.get() as ResourceText, watchdog.get(), createLoyaltyConfig(),
        TimeFactory(0), app.helpers.ImpressionTracker(dateParser.get(), createTrackingPreferences(), false))
    // the campaign lists' mapper (the category tabs, the search carousels' ComponentHolder kinds 8/9, the open campaigns tab):
    // texts, the date parser, the block media over the image URL resolver, the loyalty benefit mapper
    fun createCampaignListMapper(): app.solnomex.campaigns.CampaignListMapper = app.solnomex.campaigns.CampaignListMapper(
        resourceText.get() as ResourceText, dateParser.get() as dates.DateParser,
        app.common.SharedHelper(createImageUrlResolver()), catalogMetaConfig())
    fun createFavoritesUseCase(): app.solnomex.campaigns.CampaignListMapper = createCampaignListMapper()   // SVMP 44's carousels
    // the home tab's block sources (SolnoMexRepository.fetcher, CampaignBlockProvider kind 1): the price footer (kind 0),
    // the popular-near-you carousel (kind 2), the new deals block (today's open campaigns), the top picks, the best deals and the semantic articles carousel, loaded together
    fun createCampaignBlockProvider(): app.solnomex.miravio.CampaignBlockProvider = app.solnomex.miravio.CampaignBlockProvider(
        com.google.common.collect.ImmutableSet.of<loyalty.catalog.domain.LoyaltyCatalogSource>(
            app.solnomex.miravio.CampaignBlockProvider(resourceText.get() as ResourceText, configHolder.get() as ConfigHolder),
            app.solnomex.miravio.CampaignBlockProvider(createTopSellerFacade(), createCustomerProfileStorage()),
            app.solnomex.miravio.OpenCampaignsLoader(createCampaignListMapper(),
                app.support3.ObjectAdapter(dateParser.get()), abTestControllerProvider.get()),
            loyalty.catalog.domain.TopPicksRepository(createTopPicksSource(), app.solnomex.campaigns.AndroidResourceHolder(
                catalogFilterConfig(), resourceText.get() as ResourceText), featureConfigService.get() as FeatureConfigService, DispatcherProvider()),
            app.recommendations.BestDealsCarouselProvider(featureConfigService.get() as FeatureConfigService,
                app.solnomex.RecommendationsSource(catalogFilterConfig(), de.fenrorel.lounge.solnomex.data.ArticleRecommendationsApi(
                    apiClientProvider.get(), createAuthInterceptor()), resourceText.get() as ResourceText, DispatcherProvider(),
                    cacheProvider.get() as app.cache.CacheProvider), createAccountAggregator()),
            app.solnomex.miravio.SemanticArticlesBlockProvider(createAccountAggregator(), featureConfigService.get() as FeatureConfigService,
                app.multi.MultiTypeHolder(DispatcherProvider(), null, de.fenrorel.lounge.solnomex.data.SemanticArticlesCarouselApi(
                    apiClientProvider.get(), createAuthInterceptor()), cacheProvider.get() as app.cache.CacheProvider, createSearchRecommender())),
            // the cross-campaign tab's category entries: its config holds the api, the cache and the device config
            app.coroutines5.CrossCampaignTabLoader(app.internal.SharedTaskHolder(de.fenrorel.lounge.ccf.data.CrossCampaignApi(
                apiClientProvider.get(), createAuthInterceptor()), cacheProvider.get(), createAccountAggregator(), 14),
                app.product.info.AuthEventHandler(watchdog.get() as Watchdog), cacheProvider.get() as app.cache.CacheProvider,
                watchdog.get() as Watchdog)),
        watchdog.get())
    // TrackingConsentManager's consentSdkBridge: the push token manager, taken on first use (ConsentActionHandler 6
    // reads its value; the manager itself takes the consent manager lazily)
    fun createSsoContext(): Lazy<Any?> = lazy { pushTokenRegistry.get() }
    // UserAccountOverviewViewModel's cache: the session cleaner (61)
    fun createSessionCleaner(): SessionCleaner = actionStore.get()
    fun provideLoadingRepository(): com.google.android.gms.measurement.internal.j = com.google.android.gms.measurement.internal.j(
        null, createReminderStore(), null, DataHolder(resourceText.get() as ResourceText, createLinkResolver(), null))
    // the catalog's campaign source (ViewModelComponent2.catalogLoader's CatalogDependencies.api): the loyalty filter is also its
    // joined-programs source; CatalogApiProvider reads only the component of the DependencyFactory it holds
    fun articleRepository(): app.catalog.CampaignRepository {
        val loyaltyFilter = app.customer.LoyaltyEarlyAccessFilter(createLoyaltyConfig(), abTestControllerProvider.get())
        return app.catalog.CampaignRepository(sourceCache.get() as app.cache.SourceCache,
            app.catalog.CatalogApiProvider(apiClient.get() as ApiClient, DependencyFactory(this, 0)), loyaltyFilter,
            de.fenrorel.lounge.customer.data.FashionPreferenceQueryMapProviderImpl(createCustomerProfileStorage()), loyaltyFilter,
            featureConfigService.get() as FeatureConfigService)
    }
    // BaseActivityViewModel's pending reminder link: the campaign lookup (AppRepository.fetchCampaign: the cached upcoming campaign,
    // else the catalog's, dates by the ISO-8601 parser 45), the reminder subscription, the messages and the error log
    fun createDeepLinkHandler(): startup.ActivityContext = startup.ActivityContext(
        AppRepository(de.fenrorel.lounge.data.room.campaign.LocalCampaignsDataSource(
            database.get() as de.fenrorel.lounge.data.room.LoungeDatabase), articleRepository(), appSettings.get(), DispatcherProvider()),
        reminderUseCase(), resourceText.get() as ResourceText, watchdog.get())
    // the recently viewed page's loader (ReturnPolicy) and store: the history repository in a holder's target
    fun createRecentHistoryRepository(): TaggedWrapper = TaggedWrapper(createRecentArticlesRepository(), 0, null)
    // the recently viewed repository (DF 603, WorkerFactory, case 43): the price texts (formatPriceOrEmpty, toSpannable) with the
    // currency format, and the loyalty benefit lookup (CacheWrapper kind 18 over the profile, as Hilt_PdpFragment builds it)
    fun createRecentArticlesRepository(): de.fenrorel.lounge.recent.RecentArticlesRepositoryImpl {
        val loungeDatabase = database.get() as de.fenrorel.lounge.data.room.LoungeDatabase
        return de.fenrorel.lounge.recent.RecentArticlesRepositoryImpl(app.campaign.store.CampaignStore(loungeDatabase, watchdog.get()),
            categoryTabIdentifier(), loungeDatabase, cartManager.get() as app.cart3.CartManager, articleRepository(), TimeFactory(),
            createResourceStringProvider(), createAppRepository(),
            de.fenrorel.lounge.loyalty.data.converter.ArticlePlusBenefitDomainConverterImpl(), createNotificationsFacade(),
            resourceText.get() as ResourceText, app.bridge.CacheWrapper(18, app.customer.CustomerProfileHolder(createCustomerProfileStorage())))
    }
    // the catalog's article mapper (CatalogDependencies.listBuilder; the search, carousel and top-picks sources): price texts,
    // the campaign-end text's date parser and threshold, images, texts, the energy label module, the loyalty benefit texts
    // and the benefit lookup over the profile (CacheWrapper kind 18, as the recently viewed repository builds it)
    fun catalogFilterConfig(): app.list.ArticleMapper = app.list.ArticleMapper(
        createAppRepository(), createResourceStringProvider(), watchdog.get(),
        app.list.CampaignEndConfig(appSettings.get() as dates.DateParser, featureConfigService.get() as FeatureConfigService),
        createImageUrlResolver(), resourceProvider.get() as resources.ResourceProvider,
        measurement as com.google.android.gms.measurement.internal.z_2, createNotificationsFacade(),
        de.fenrorel.lounge.loyalty.data.converter.ArticlePlusBenefitDomainConverterImpl(),
        app.bridge.CacheWrapper(18, app.customer.CustomerProfileHolder(createCustomerProfileStorage())))
    fun createSearchRecommender(): app.list.ArticleMapper = catalogFilterConfig()
    // the top picks catalog's source (MultiTypeHolder kind 12's first; topPicksFetch reads its api and the stored gender)
    fun createTopPicksSource(): app.internal.SharedTaskHolder = app.internal.SharedTaskHolder(
        de.fenrorel.lounge.solnomex.data.TopPicksApi(apiClientProvider.get(), createAuthInterceptor(), createFashionPreferencesProvider()),
        createCustomerProfileStorage(), cacheProvider.get() as app.cache.CoalescingCache)
    // the personal details screen's account data (SVMP 40): the session's tokens, the customer service over the account API
    // (built on first use, as ServiceInitializer does) and the profile provider
    fun createAccountService(): services.AccountService = services.AccountService(DispatcherProvider(), createTokenStorage(),
        AppRepository(createAuthInterceptor(), null, null, lazy { app.network.ServiceInitializer(apiClientProvider.get(), 3).invoke() }),
        customerProfileProvider.get())
    // the address screens' account repository (Hilt_AddressOverviewFragment, ...PageFragment, ...VerificationFragment): the API
    // roots, the shop's app domain (the sales channel) and the account API built on first use, as createAccountService's
    fun accountRepository(): AppRepository = AppRepository(createAuthInterceptor(), null, appDomainStorage.get(), lazy { app.network.ServiceInitializer(apiClientProvider.get(), 3).invoke() })
    // the top seller holder (MultiTypeHolder kind 29): the popular-near-you carousel of the order overview and the search screen
    fun createTopSellerFacade(): app.multi.MultiTypeHolder = app.multi.MultiTypeHolder(
        app.network2.ApiClient.createService(apiClientProvider.get(), de.fenrorel.lounge.catalog.data.TopsellerRetrofitApi::class.java),
        createAuthInterceptor(), catalogFilterConfig(), cacheProvider.get() as app.cache.CacheProvider,
        createCustomerProfileStorage(), 29)
    // the search landing's biggest discounts carousel (SearchViewModel's repository, second): the best deals, cached under the home's key
    fun createBrandSuggestions(): app.solnomex.RecommendationsSource = app.solnomex.RecommendationsSource(catalogFilterConfig(),
        de.fenrorel.lounge.solnomex.data.ArticleRecommendationsApi(apiClientProvider.get(), createAuthInterceptor()),
        resourceText.get() as ResourceText, DispatcherProvider(), cacheProvider.get() as app.cache.CacheProvider)
    // the search pages' suggested brands (the search catalog's carousels, the search screen's suggestions): the search API's
    // brands for the fashion preference, the coalescing cache, texts, the feature flags and the brand image URLs
    fun createSuggestedBrandsRepository(): app.recentsearch.SuggestedBrandsRepository = app.recentsearch.SuggestedBrandsRepository(
        de.fenrorel.lounge.search.data.SuggestedBrandsDataSource(
            de.fenrorel.lounge.search.data.SearchApi(apiClientProvider.get(), createAuthInterceptor()),
            createFashionPreferencesProvider(), DispatcherProvider()),
        cacheProvider.get() as app.cache.CacheManager, resourceText.get() as ResourceText,
        featureConfigService.get() as FeatureConfigService,
        de.fenrorel.lounge.search.data.converter.SuggestedBrandsConverter(createImageUrlResolver()))
    fun createFlowCoordinator(): alerts.ReminderRepository = reminderUseCase()   // SearchCatalogViewModel's reminderRepository
    // the reminders' and pushes' notification poster (DF 94, WorkerFactory); the class is internal
    @JvmName("createNotificationPoster")
    internal fun createNotificationPoster(): app.notification2.NotificationPoster = app.notification2.NotificationPoster(
        context, createDeepLinkNavigator(), context.getSystemService(android.app.NotificationManager::class.java))
    // BrazeInitializer's resources (DF 35): the context for its API key, the watchdog, and the SDK error subscriber that
    // reports through the same holder's watchdog
    fun createCampaignTracker(): com.google.android.gms.measurement.internal.j =
        com.google.android.gms.measurement.internal.j(null, context, watchdog.get()).also {
            it.d = de.fenrorel.lounge.tracking.braze.BrazeErrorSubscriber(it)
        }
    // BrazeInitializer's deeplink handler (DF 35)
    fun createBrazeTrackingHelper(): de.fenrorel.lounge.tracking.braze.ZloungeDeeplinkHandler =
        de.fenrorel.lounge.tracking.braze.ZloungeDeeplinkHandler(createDeepLinkNavigator(), watchdog.get())
    // the push links' builder (WorkerFactory; FirebaseMessageListenerService's NotificationUrlBuilder); the class is internal
    @JvmName("createDeeplinkUriBuilder")
    internal fun createDeeplinkUriBuilder(): app.notification2.DeeplinkUriBuilder =
        app.notification2.DeeplinkUriBuilder(createLinkResolver(), watchdog.get())
    fun createLoyaltyStorageProvider(): LoyaltyStorage = LoyaltyStorage(
        preferencesStorage.get() as PreferencesStorage, preferencesStore.get() as FeatureConfigKey, createCustomerProfileStorage())
    fun upcomingCampaignStore(): PushFeatureChecker = createPushFeatureChecker()   // ViewModelComponent2's name
    fun createTokenStorage(): TokenStorageImpl = TokenStorageImpl(preferencesStorage.get() as PreferencesStorage)
    // The product page's loyalty info dialog delegate and app preferences (Hilt_PdpFragment's names)
    fun createAgeVerificationUseCase(): de.fenrorel.lounge.loyalty.data.loyaltyinfo.LoyaltyInfoDialogDelegateImpl =
        de.fenrorel.lounge.loyalty.data.loyaltyinfo.LoyaltyInfoDialogDelegateImpl(
            de.fenrorel.lounge.loyalty.data.onboarding.CanShowLoyaltyEligibleOnboardingUseCase(
                createLoyaltyStorageProvider(), createCustomerProfileStorage(), createTokenStorage(), TimeFactory()),
            createLoyaltyConfig(), createLoyaltyStorageProvider(), createCustomerProfileStorage(), createTokenStorage())
    @JvmField val appPreferencesProvider: Provider<Any> =
        Provider { de.fenrorel.lounge.data.AppPreferences(de.fenrorel.lounge.data.PreferencesStorage(context)) }
    // The sign-on screens' names (Hilt_SignOnAuthFragment, Hilt_SolreLiaOnboardingFragment) for AbstractAuthFragment's fields
    fun appNavigator(): TaggedWrapper = createAppNavigator()
    fun createWatchdogLogger(): TaggedWrapper = createAppNavigator()   // Hilt_SearchFragment's navigator (navigation.Navigator: no member is called)
    fun tokenStorage(): TokenStorageImpl = createTokenStorage()
    fun createTokenManager(): TokenManager = TokenManagerImpl(createTokenStorage(), watchdog.get(), createJsonConverter())
    // t6: the sixth watchdog profile enhancer (case 22)
    fun createProfileEnhancer(): BaseWatchdogProfileEnhancer = BaseWatchdogProfileEnhancer(context, createTrackingPreferences())
    fun createAppContext(): AppForegroundChecker = AppForegroundChecker(context)
    fun getConnectivityManager(): ConnectivityManager = ConnectivityManagerProvider(context).get()
    fun getActivityManager(): ActivityManager = context.getSystemService(ActivityManager::class.java)
    fun createAppStorage(): InstallationIdProvider = InstallationIdProvider(keyValueStorage.get() as PreferencesStorage)
    fun createAuthMethodStorage(): AuthMethodStorageImpl = AuthMethodStorageImpl(preferencesStorage.get() as PreferencesStorage)
    fun loginConfig(): AuthMethodStorageImpl = createAuthMethodStorage()   // LoginHandler's authMethodStorage (CacheMap 28) holds it
    // the price formatter (AppRepository's (first, second, third, fourth) kind: discountAmount, formatPrice): the locale's
    // currency format, kept in the app's MemoryCache (20) under a timed policy
    fun createAppRepository(): AppRepository =
        AppRepository(localeProvider.get(), cache.get(), watchdog.get(), app.cache.TimedCachingPolicy())
    fun appRepository(): AppRepository = createAppRepository()
    // the loyalty sheets' price formatter (customerMessagingHelper's c: formatPrice of the minimum order value)
    fun messagingHelper(): AppRepository = createAppRepository()
    // the price texts' AppRepository kind (formatStrikethroughPrice / formatSalePrice, the older PriceTextFormatter's):
    // the price prefix, the original and sale price suffixes and the catalog price colour, read on first use
    fun createResourceStringProvider(): AppRepository {
        val text = resourceText.get() as ResourceText
        return AppRepository(lazy { text.getString(de.fenrorel.lounge.R.string.price_prefix) },
            lazy { text.getString(de.fenrorel.lounge.R.string.original_price_suffix) },
            lazy { text.getString(de.fenrorel.lounge.R.string.sale_price_suffix) },
            lazy { text.resources.getColor(de.fenrorel.lounge.R.color.catalog_price_text_color, null) })
    }
    // ArticleRepository's Cacheable: the app's MemoryCache (20)
    @JvmField val objectStoreManager: Provider<Any> = cache
    // the coalescing cache (CacheManager, 63) under the names its users read: OrderDataSource's cacheStore, CarouselDependencies
    @JvmField val cacheProvider: Provider<Any> = cacheRegistry
    @JvmField val orderDatabase: Provider<Any> = cacheRegistry
    // the search view models' recent searches (SearchViewModel, SearchCatalogViewModel)
    fun createSearchResultMapper(): RecentSearchesRepository = RecentSearchesRepository(
        preferencesStorage.get() as PreferencesStorage, DispatcherProvider(), featureConfigService.get() as FeatureConfigService)
    // the search and product-page data sources' fashion preference query (the same provider the catalog's repository builds)
    fun createFashionPreferencesProvider(): de.fenrorel.lounge.customer.data.FashionPreferenceQueryMapProvider =
        de.fenrorel.lounge.customer.data.FashionPreferenceQueryMapProviderImpl(createCustomerProfileStorage())
    fun createCustomerProfileStorage(): CustomerProfileStorageImpl = CustomerProfileStorageImpl(preferencesStorage.get() as PreferencesStorage)
    fun createConfigoPreferences(): ConfigoPreferences = ConfigoPreferences(keyValueStorage.get() as PreferencesStorage)
    fun createAccountAggregator(): DeviceConfigProvider = DeviceConfigProvider(context)
    // s6: once e4's ApiEndpointSelectorImpl is in: ApiEndpointSelectorImpl(createConfigoPreferences())
    fun createAuthInterceptor(): ApiEndpointSelector = LiveApiEndpointSelector(LiveApiEndpointProvider())
    // s6: ConfigoRepository's refresh scheduler: s_2(a_3 = app CoroutineScope, b = null, c = lazy { configService (30) })
    fun createConfigoMessagingHelper(): com.google.firebase.messaging.s_2 =
        com.google.firebase.messaging.s_2(appScope, null, lazy { configService.get() })
    // TrackingConsentManager's Firebase messaging holder and ConsentService's push messaging holder: neither class reads
    // a slot of it, so each gets an empty holder
    fun createFirebaseMessagingHelper(): com.google.firebase.messaging.s_2 = com.google.firebase.messaging.s_2()
    // The catalog trackers' image prefetch slot (EvaluationFactory, ScreenFactory; no tracker method reads it): the
    // tracer's span builder wrapped as app.helpers.ImpressionTracker wraps it
    // The product page's second holder (kind 4) keeps it as its first slot; nothing reads it there.
    fun createPrefetchContainer(): app.helpers.ImpressionTracker = createImagePrefetchController()
    fun createImagePrefetchController(): app.helpers.ImpressionTracker {
        val tracer = ssoConfigProvider.get()
        return app.helpers.ImpressionTracker(tracer.buildSpan("image_prefetch", false), tracer, false)
    }
    // the consent service's deep link navigator: the consent banner opens its links other than the legal pages with it
    fun createConsentMessagingHelper(): de.fenrorel.lounge.core.ui.DeepLinkNavigator = createDeepLinkNavigator()
    fun createJsonConverter(): JsonConverter = JsonConverter(jsonMapper.get() as Moshi)
    fun createRecentArticlesConfig(): RecentArticlesConfig = RecentArticlesConfig()
    fun createWebLinkRouter(): WebLinkRouter = WebLinkRouter(watchdog.get() as Watchdog)
    fun createLoggingMonitor(): WebLinkRouter = createWebLinkRouter()   // the product page's web view navigator (Hilt's name)
    // the tracking mappers' gender mapper (PdpItemMapper, ArticleTrackingMapper) under the name their builders call
    fun createSessionTimestamps(): WebLinkRouter = createWebLinkRouter()
    fun createAppComponentHolder(): AppRepository = createAppRepository()   // the same mappers' price formatter
    // the product page's tracker (PdpTracker) under the names its users call: the product page's Hilt bases
    // createSocialLoginManager, the share receiver createConsentManager; its measurement helper is read by nobody
    fun createSocialLoginManager(): app.pdp.tracking.PdpTracker = app.pdp.tracking.PdpTracker(
        deviceIdProvider.get(), localeProvider.get() as app.coroutines3.LocaleProvider, createAppRepository(),
        app.recent.ArticleTrackingMapper(createAppComponentHolder(), createSessionTimestamps()),
        com.google.android.gms.measurement.internal.B_2(0), loyaltyCallbackProvider.get(), AnalyticsTracker(deviceIdProvider.get()),
        queryIdProvider.get(), featureConfigService.get() as FeatureConfigService)
    fun createConsentManager(): app.pdp.tracking.PdpTracker = createSocialLoginManager()
    // the notification permission manager (ObserverAdapter mode 5) that ProviderFactory's permission flows take
    fun createPermissionManager(): notification.permission.ObserverAdapter =
        notification.permission.ObserverAdapter(context, createDeviceSettings(), app.support3.ObjectAdapter(keyValueStorage.get()))
    // the product page's recommendation tracker's item mapper (ViewModelComponent2.recoCarouselUseCase: PdpItemMapper)
    fun recoRepositories(): AppRepository = createAppRepository()
    fun recoLinkHandler(): WebLinkRouter = createWebLinkRouter()
    // the image URL resolver (CatalogMetaDataConverter's UrlResolver, OrderOverviewMapper's imageUrlBuilder, the fragments' mappers)
    fun createImageUrlResolver(): app.image.ImageUrlResolver = app.image.ImageUrlResolver(createAccountAggregator())
    // the cart's article image urls (CartMapper, DF 2): the image config's urls over the image url resolver
    fun createArticleCacheProvider(): app.article2.ArticleImageUrlResolver =
        app.article2.ArticleImageUrlResolver(configService.get() as ConfigService, createImageUrlResolver())
    fun createSearchHistoryStore(): app.image.ImageUrlResolver = createImageUrlResolver()   // SearchViewModel's CarouselDependencies
    // the product page's article repository (AppComponent.createArticleRepository for Hilt_AddToCartFragment, SVMP 53's stock
    // repository): the article API, a mapper of its own, the source cache, a new StockApi, the memory cache, the A/B controller
    fun createArticleRepository(): app.enummap.ArticleRepository = app.enummap.ArticleRepository(
        de.fenrorel.lounge.util.JsonConverter(jsonMapper.get() as Moshi), articleDetailApi.get() as de.fenrorel.lounge.article.data.ArticleDetailApi,
        createProductDetailStore(), sourceCache.get() as app.cache.SourceCache,
        de.fenrorel.lounge.pdp.data.StockApi(apiClientProvider.get(), createAuthInterceptor()), objectStoreManager.get() as app.cache.Cacheable,
        abTestProvider.get(), featureConfigService.get() as FeatureConfigService, DispatcherProvider())
    // the product page's article mapper (the repository's articleDataSource); its simples over the price formatter
    fun createProductDetailStore(): app.enummap.ArticleMapper = app.enummap.ArticleMapper(applicationModule.context,
        configHolder.get() as ConfigHolder, configService.get() as ConfigService, de.fenrorel.lounge.catalog.data.FilterParametersBuilder(),
        featureConfigService.get() as FeatureConfigService, watchdog.get(), null, resourceProvider.get(), createArticleCacheProvider(),
        createDeviceSettings(), app.enummap.ArticleSimplesMapper(watchdog.get(), createAppRepository(), resourceProvider.get()),
        de.fenrorel.lounge.loyalty.data.converter.ArticlePlusBenefitDomainConverterImpl())
    fun createFeatureGate(): FeatureGate = FeatureGate(DoubleCheck.lazy(featureConfigService))
    fun createInstallationIdSource(): NonBlankSetParser = NonBlankSetParser(DoubleCheck.lazy(featureConfigService))
    // kind classes: the variant each consumer needs is not known yet (0 is a guess)
    fun createFeatureStore(): TrackingPreferences = TrackingPreferences(keyValueStorage.get() as PreferencesStorage, 0)
    fun createDeviceInfoRepository(): DeviceSettings = DeviceSettings(keyValueStorage.get() as PreferencesStorage, 0)
    // AppModule's interceptors: provideRetrofitApi/provideStorageRetrofitApi/provideTracedHttpClient take
    // (.., HeaderInterceptor, .., AuthRetryInterceptor ..) where DF passes createLoggingInterceptor() / createHeaderInterceptor()
    fun createLoggingInterceptor(): HeaderInterceptor = HeaderInterceptor(
        appDomainStorage.get() as AppDomainPreferences, createAccountAggregator(), sessionIdGenerator.get() as SessionIdGenerator,
        io.opentracing.util.GlobalTracer.get(), createAppContext(), createFeatureStore(), contextDataProvider.get() as de.fenrorel.lounge.customer.data.ContextDataProviderImpl)
    // one auth retry for every client, so that its lock serialises the token refreshes of all requests
    private val authRetryInterceptor by lazy { AuthRetryInterceptor(auth.AuthenticationGateway(DoubleCheck.lazy(authDataProvider)), watchdog.get() as Watchdog) }
    fun createHeaderInterceptor(): AuthRetryInterceptor = authRetryInterceptor
    fun createTracingHeaderInterceptor(): AuthRetryInterceptor = createHeaderInterceptor()
    // multibound sets (Dagger @IntoSet)
    // the app initializers LifecycleUiInitializer runs (NotificationChannelInitializer still waits on its SystemServices)
    fun createLifecycleObservers(): ImmutableSet<ActivityLifecycleListener> = ImmutableSet.of(
        CartNotificationInitializer(cartNotificationManager.get() as CartNotificationManager),
        ConsentInitializer(consentManager.get() as ConsentManager),
        LifecycleSubscriptionInitializer(subscriptionFactory.get() as SubscriptionFactory, deviceIdProvider.get()),
        // the launcher icon follows its A/B test: once the UI is initialized, LauncherIconWorker applies the assigned icon
        object : ActivityLifecycleListener {
            override suspend fun onUiInitialized() {
                androidx.work.WorkManager.getInstance(context).enqueue(androidx.work.OneTimeWorkRequest.from(de.fenrorel.lounge.icon.LauncherIconWorker::class.java))
            }
        },
        // the notification channels, set up once the UI is initialized (they exist from Android 8.0), as the older app's listener did
        object : ActivityLifecycleListener {
            override suspend fun onUiInitialized() {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) de.fenrorel.lounge.ui.notification.NotificationChannelInitializer(
                    context.getSystemService(android.app.NotificationManager::class.java), de.fenrorel.lounge.data.AndroidResourceProvider(context)).setupChannels()
            }
        },
    )
    // the launcher-icon worker's switcher (WorkerFactory kind 3): the icon's A/B test read through the app's controller
    fun createLauncherIconSwitcher(): launchericon.LauncherIconSwitcher =
        launchericon.LauncherIconSwitcher(context, watchdog.get(), abTestControllerProvider.get())
    // t6: the span-side enhancers (the same objects as the watchdog profile enhancers of case 22)
    fun createTracingPlugins(): ImmutableSet<TracingAttributeEnhancer> = ImmutableSet.of(
        AbTestTracingEnhancer(experimentCache.get() as ExperimentCache, eventProcessor.get() as CrashReporter),
        configVersionEnhancer.get() as TracingAttributeEnhancer,
        connectivityEnhancer.get() as TracingAttributeEnhancer,
        memoryInfoEnhancer.get() as TracingAttributeEnhancer,
    )
    // the trackers EventDispatcher hands each event to
    fun createTrackingProfiles(): Set<FieldChangeListener> =
        setOf(brazeEventRouter.get() as FieldChangeListener, firebaseEventTracker.get() as FieldChangeListener, app.consent.tracking.AdjustTracker(
            createCustomerProfileStorage(), context, featureConfigService.get() as FeatureConfigService, createJsonConverter(), watchdog.get() as Watchdog, createAppContext()),
            createGtmTrackingDispatcher())
    // the GTM data layer's tracker (the screens' click events and screen views, the consent actions' events), with its attribution and base profile
    fun createGtmTrackingDispatcher(): de.fenrorel.lounge.tracking.gtm.GtmTrackingDispatcher {
        val appPreferences = appPreferencesProvider.get() as de.fenrorel.lounge.data.AppPreferences
        val storage = de.fenrorel.lounge.data.PreferencesStorage(context)
        val trackingStorage = de.fenrorel.lounge.tracking.TrackingStorage(storage, linkNavigatorWatchdog.get(), de.fenrorel.lounge.util.JsonConverter(jsonMapper.get() as Moshi))
        return de.fenrorel.lounge.tracking.gtm.GtmTrackingDispatcher(appPreferences, de.fenrorel.lounge.GoogleTagManager(context, appPreferences),
            de.fenrorel.lounge.tracking.AttributionProvider(appPreferences, de.fenrorel.lounge.config.FirebaseFeatureToggleService(), trackingStorage,
                linkNavigatorWatchdog.get(), de.fenrorel.lounge.tracking.AttributionParser(), de.fenrorel.lounge.data.TimeFactory(), de.fenrorel.lounge.tracing.Bucketer()),
            de.fenrorel.lounge.tracking.gtm.GtmBaseProfileBuilder(de.fenrorel.lounge.core.auth.TokenStorage(storage), appPreferences,
                de.fenrorel.lounge.FullAppInfoProvider(context), linkNavigatorWatchdog.get(), getConnectivityManager()), trackingStorage)
    }
    // the cleanup.Action contributions to the logout set (case 62, run by SessionCleaner): the caches, the session's stores,
    // the saved-filter flag (CheckoutUrlHandler, another implementer, is bound nowhere yet)
    fun createDataCleanupSet(): Set<Any> = setOf(cache.get(), cacheRegistry.get(), sourceCache.get())
    fun createSessionCleanupSet(): Set<Any> =
        setOf(pushTokenRegistry.get(), customerPreferencesSync.get(), httpCacheProvider.get(), preferenceConfigService.get())
    fun createNotificationCleanupSet(): Set<Any> = setOf(createNewsletterPreferences())
    // LoungeApp reads facebookSdk.a_3 (Context), .b (TypedHolder, its FacebookConfigProvider), .c (AppDomainPreferences),
    // .d (Watchdog): c6's s_2 has a 4-value constructor; the Facebook configs by domain are TypedHolder(SocialConfig) (kind 26).
    fun createTokenRefresher(): com.google.firebase.messaging.s_2 = com.google.firebase.messaging.s_2(
        context, app.libversion.TypedHolder(SocialConfig(createAuthInterceptor())), appDomainStorage.get(), watchdog.get())
    // h6: ConfigoFeatureConfigService's 4th parameter is app.remote.TracerTagger (its SharedHelper alias)
    // TorteMexTracer's reporter options (TaggedHolder kind 25), built from the app's context holder (kind 11)
    fun createNetworkInterceptor(): app.holder.TaggedHolder =
        app.holder.TaggedHolder(app.holder.TaggedHolder(context).value as G5.b_2)
    fun createCacheDomainSettings(): app.remote.TracerTagger = app.remote.TracerTagger(
        tracer.get() as app.tracing.TorteMexTracer, spanAttributeEnricher.get() as app.tracing.SpanAttributeEnricher)
    // h6: its 1st parameter is a TypedHolder whose value is the ConfigoPreferences (like case 68's TaggedHolder(7, ..))
    // (the service reads only its value; kind 7 as case 68's value holder)
    fun createCookieStorageConfig(): app.libversion.TypedHolder = app.libversion.TypedHolder(7, createConfigoPreferences())
    // Braze's in-app message view factory's domain config: the activities without in-app messages (none named)
    fun createInAppCookieStorageConfig(): app.libversion.TypedHolder =
        app.libversion.TypedHolder(com.google.common.collect.ImmutableSet.of<Class<*>>())
    fun createAnalyticsTracker(): AnalyticsTracker = AnalyticsTracker(deviceIdProvider.get())
    // the saved size filters (FilterRepository's MyFilterInteractor, CustomerPreferencesSync); C_2(25) as beside it there
    fun createMyFilterRepository(): app.myfilter.MyFilterRepository = app.myfilter.MyFilterRepository(
        de.fenrorel.lounge.myfilter.data.MyFilterApi(apiClient.get() as ApiClient, apiConfig()), createCustomerProfileStorage(),
        app.customer.CustomerProfileHolder(createCustomerProfileStorage()), com.google.android.gms.measurement.internal.C_2(25),
        sourceCache.get() as app.cache.SourceCache, preferences.MyFilterPreferences(preferencesStorage.get() as PreferencesStorage))

    // the account overview's loyalty tier (DataHolder.getLoyaltyTier: primary profile storage, secondary loyalty config)
    // the cart's keep-articles experiment flag (WorkerFactory; the cart repository's flag source)
    fun createKeepArticleInCartFlagRepository(): app.experiment.KeepArticleInCartFlagRepository =
        app.experiment.KeepArticleInCartFlagRepository(abTestControllerProvider.get())
    // the campaigns' discount-compliance flag (SolnoMexDataSourceImpl), cached in the cache manager (binding 63)
    // the campaigns DAO that stores each loaded tab's campaigns and id list (SolnoMexDataSourceImpl's CampaignsDataSource)
    fun createCampaignDataMapper(): de.fenrorel.lounge.solnomex.data.CampaignsDataSource =
        app.campaign.store.CampaignDao_Impl(database.get() as androidx.room.RoomDatabase)
    fun createSolnoMexTracker(): app.solnomex.CampaignDiscountComplianceSource = app.solnomex.CampaignDiscountComplianceSource(
        featureConfigService.get() as FeatureConfigService, DispatcherProvider(), cacheRegistry.get() as app.cache.CacheProvider)
    // the search carousels' compliance source (ComponentHolder kinds 8 and 9, read as complianceSource)
    fun createRecommendationSource(): app.solnomex.CampaignDiscountComplianceSource = createSolnoMexTracker()
    fun createCartStorage(): de.fenrorel.lounge.cart.data.CartStorage = de.fenrorel.lounge.cart.data.CartStorage(
        preferencesStorage.get() as PreferencesStorage, de.fenrorel.lounge.util.data.TimeFactory())
    // The cart's repository (CartRepository kind 0; the add-to-cart screen's and the cart notification's cart use case): the
    // cart API, the cart manager (2), its mapper, the keep-in-cart flag holder that fetchCart reads, the dispatchers and the
    // cart DAO. Its experiment slots (config, experiments source, flag repository) are read by no method of kind 0.
    fun createCartUseCase(): app.cart3.CartRepository = app.cart3.CartRepository(
        de.fenrorel.lounge.cart.data.CartApi(apiClientProvider.get(), createAuthInterceptor()),
        cartManager.get() as app.cart3.CartManager,
        app.cart3.CartMapper(TimeFactory(0), createArticleCacheProvider(),
            de.fenrorel.lounge.loyalty.data.converter.ArticlePlusBenefitDomainConverterImpl()),
        null, null, watchdog.get(),
        app.bridge.MultiTypeHolder(7, createKeepArticleInCartFlagRepository()),
        null, DispatcherProvider(), database.get() as de.fenrorel.lounge.data.room.LoungeDatabase)
    fun createOctopusDataSource(): app.cart3.CartRepository = createCartUseCase()   // the cart cache refresher's cart service (CartModule, 111)
    fun createProductAnalyticsRecorder(): app.cart.CartLoader = app.cart.CartLoader(cartManager.get() as app.cart3.CartManager, DispatcherProvider())   // the cart notification presenter's expiry time source (InjectableActivity)
    // The search screens' autocomplete: the suggested search terms from the suggestions API with the fashion preference
    fun createSuggestedSearchTermsDataSource(): de.fenrorel.lounge.search.data.SuggestedSearchTermsDataSource =
        de.fenrorel.lounge.search.data.SuggestedSearchTermsDataSource(
            de.fenrorel.lounge.search.data.SearchSuggestionsApi(apiClientProvider.get(), createAuthInterceptor()),
            createFashionPreferencesProvider(), DispatcherProvider())
    // The search screens' suggestions (AppRepository.getSuggestions): the recent searches (first), the suggested terms
    // (second) and the search settings (fourth)
    fun createSearchInputHolder(): AppRepository =
        AppRepository(createSearchResultMapper(), createSuggestedSearchTermsDataSource(), null, createFeatureFlagProvider())
    // StartupTracker's measurement instance: none is kept in this graph (the tracker takes it as nullable for that case)
    fun createStartupFlags(): com.google.android.gms.measurement.internal.E_2? = null
    // The settings' and the account overview's bug report data (the customer profile, on the dispatchers)
    fun createAccountNavigator(): app.bugreport.BugReportDataProvider =
        app.bugreport.BugReportDataProvider(customerProfileProvider.get(), DispatcherProvider())
    // The terms screens' session preferences (TnCCredentialsFetcher's SessionRepository): the in-memory session store
    fun createTncStorage(): app.session.SessionRepository =
        app.session.SessionRepository(context, resourceProvider.get(), preferencesStore.get() as preferences.FeatureConfigKey)
    // The Facebook sign-in session of the sign-on screen (SignOnAuthDependencies): the Facebook configs by domain as LoungeApp's
    fun createAuthSessionStore(): app.session.AuthSessionStore = app.session.AuthSessionStore(appDomainStorage.get() as AppDomainPreferences,
        app.libversion.TypedHolder(SocialConfig(createAuthInterceptor())), context, watchdog.get(), resourceProvider.get())
    // The sign-on handlers' and the terms fetcher's account data source: the account API, the JSON converter, the Google and
    // Facebook session managers (logout, access token), the auth data source, and the social error mapper
    fun createAccountDataSource(): de.fenrorel.lounge.authentication.data.AccountDataSourceImpl =
        de.fenrorel.lounge.authentication.data.AccountDataSourceImpl(accountApi.get(), createJsonConverter(),
            de.fenrorel.lounge.registration.ui.GoogleAuthManager(context, de.fenrorel.lounge.data.AndroidResourceProvider(context),
                searchStorageProvider.get()),
            de.fenrorel.lounge.registration.ui.FacebookAuthManager(
                de.fenrorel.lounge.data.AppPreferences(de.fenrorel.lounge.data.PreferencesStorage(context)),
                SocialConfig(createAuthInterceptor()), context),
            authenticationDataSource.get() as AuthenticationDataSource,
            de.fenrorel.lounge.authentication.domain.AuthErrorMapper(watchdog.get(), errorReporter()))
    // TnCCredentialsFetcher's Facebook session (the terms screen's social token): the same store as the sign-on screen's
    fun createTncRepository(): app.session.AuthSessionStore = createAuthSessionStore()
    // The shops the app offers and the stored choice (the shop-selection screen's country list)
    fun createAppSettingsRepository(): appsettings.AppSettingsRepository = appsettings.AppSettingsRepository(
        de.fenrorel.lounge.appdomain.MarketExpansionCountryResolver(featureConfigService.get() as FeatureConfigService),
        appDomainStorage.get() as AppDomainPreferences, keyValueStorage.get())
    fun createAccountSummary(): DataHolder = DataHolder(createCustomerProfileStorage(), 0, createLoyaltyConfig())
    fun customerPreferences(): DataHolder = createAccountSummary()   // the catalog's loyalty-tier holder (CatalogDependencies.loyaltyHolder)
    // the account controller's and the account overview's repository (as SwitchingViewModelProvider's id 60 builds it)
    fun createAccountRepository(): repository.AccountRepository = repository.AccountRepository(
        DispatcherProvider(),
        app.helpers.AppComponentHolder(DispatcherProvider(), customerProfileProvider.get(), resourceProvider.get()),
        createAccountSummary(),
        app.cart.addtocart.SkuLabelFormatter(resourceProvider.get(), 2),
        DataHolder(createLoyaltyConfig(), 19, createCustomerProfileStorage()),
        app.order2.OrderBundlingFetcher(preferencesProvider.get(), de.fenrorel.lounge.order.data.OrderApi(apiClientProvider.get(), createAuthInterceptor()),
            resourceProvider.get(), DispatcherProvider()),
        createTokenStorage())

    // ProviderFactory (kind 1) also calls createUserContext() (MainPresenter.userContext; main.MainPresenter is missing
    // everywhere), and reads sessionManagerProvider (= sessionManager, 73).
    // WorkerFactory also calls createNotificationPoster(), createRecentArticlesRepository().
    // Create methods still to write. Type each must return, from the constructor parameter that
    // DependencyFactory passes it to (several names for one type show where callers disagree):
    // createArticleCacheProvider | ArticleImageUrlResolver <-CartMapper
    // createBrazeTrackingHelper | ZloungeDeeplinkHandler <-BrazeInitializer
    // createCampaignTracker | com.google.android.gms.measurement.internal.j <-BrazeInitializer
    // createNetworkFlag | SharedTaskHolder<String, CustomerResponse?> <-CustomerSessionManager
    // createNotificationPoster | ?nocls ReminderNotifier
    // createRecentArticlesRepository | RecentArticlesRepositoryImpl <-RecentArticlesSubscriber
    // createSsoDeviceInfoRepository | ?nocls SsoContext
    // createSsoProfileMapper | SignOnSessionTermination <-AuthenticationDataSourceImpl
    // createSsoSessionStore | SignOnTokenManager <-AuthenticationDataSourceImpl ; TokenProvider <-SsoFlowController
}
