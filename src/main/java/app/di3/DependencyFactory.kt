/*
 * Builds the objects of the application's dependency graph on demand. One provider class serves
 * every binding, and the integer it was created with picks which constructor call get() runs. Each
 * branch takes its inputs from the shared AppComponent2 in one of three ways: eagerly through
 * component.<field>.get() with a cast, through component.createX() helpers, or wrapped in
 * DoubleCheck.lazy so the input is resolved only on first use. The lazy handles let bindings that
 * refer to each other be built without one having to exist first. get() keeps nothing it returns,
 * so every call constructs a new object.
 */
package app.di3

import app.cart.addtocart.AppServices
import app.checkout.AnalyticsTracker
import android.app.Application
import app.coroutines3.AppDomainPreferences as AppDomainStorage
import app.coroutines3.LocaleProvider
import app.coroutines3.LocaleProvider2 as LocaleProviderImpl
import startup.AppStartTracer
import app.attribution.AttributionAgeChecker
import app.attribution.AttributionHolder
import app.attribution.AttributionResolver
import app.attribution.AttributionTracker
import app.cache.Cacheable as Cache
import app.cache.CacheManager
import app.cache.CacheManager as CacheRegistry
import app.cache.MemoryCache
import app.cache.SourceCache
import app.sensor.CacheMap
import app.solnomex.campaigns.CampaignDataMapper as CampaignDateFormatter
import app.cart.notification.CartNotificationManager
import app.cart.notification.CartNotificationServiceState
import com.google.android.gms.measurement.internal.E_2
import com.google.common.collect.ImmutableSet
import com.google.common.util.concurrent.b_2
import com.google.firebase.messaging.s_2
import app.config.ConfigHolder
import app.config.ConfigService
import app.config.PreferenceCleaner as PreferenceConfigService
import app.config2.ConfigRepository
import app.config2.ConfigoPreferences
import app.config2.ConfigoRepository
import app.consent2.ConsentConfig
import app.consent2.ConsentService
import app.consent2.EventDispatcher
import app.customer.sync.CustomerPreferencesSync
import app.customer.sync.CustomerSessionManager
import app.customer.sync.FirebaseEventTracker
import app.customer.sync.HeadlessWebViewManager
import app.customer.sync.DeviceProfileBuilder
import app.customer.sync.DisplayHelper
import app.customer.sync.PageLevelsProfileBuilder
import de.fenrorel.lounge.config.DeviceConfigProvider
import androidx.room.Room
import dates.DateParser
import de.fenrorel.lounge.abtesting.octopus.data.OctopusApi
import de.fenrorel.lounge.abtesting.tracing.AbTestTracingEnhancer
import de.fenrorel.lounge.article.data.ArticleDetailApi
import de.fenrorel.lounge.authentication.data.AccountApi
import de.fenrorel.lounge.authentication.data.AuthenticationApi
import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.authentication.data.AuthenticationTrackingStorageImpl
import de.fenrorel.lounge.authentication.data.AutoLoginDataSource
import de.fenrorel.lounge.authentication.data.NewsletterAuthenticatorImpl
import de.fenrorel.lounge.authentication.data.TrustedTimeProvider
import de.fenrorel.lounge.cart.data.CartApi
import de.fenrorel.lounge.config.configo.data.ConfigoApi
import de.fenrorel.lounge.config.configo.tracing.ConfigVersionTracingEnhancer
import de.fenrorel.lounge.customer.data.ContextDataProviderImpl
import de.fenrorel.lounge.customer.data.CustomerApiImpl
import de.fenrorel.lounge.customer.data.CustomerProfileProvider
import de.fenrorel.lounge.customer.data.CustomerProfileProviderImpl
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.image.featureconfig.ImageLoadingFeature as ImageFeatureConfig
import de.fenrorel.lounge.loyalty.data.converter.ArticlePlusBenefitDomainConverterImpl
import de.fenrorel.lounge.solnomex.data.ISO8601DateParserImpl
import de.fenrorel.lounge.solnomex.data.SolnoMexApi
import de.fenrorel.lounge.solnomex.data.SolnoMexDataSourceImpl
import de.fenrorel.lounge.network.connectivity.ConnectivityTracingEnhancer
import de.fenrorel.lounge.notification.data.rest.NotificationApi
import de.fenrorel.lounge.reminder.ReminderAlarmScheduler
import de.fenrorel.lounge.reminder.IdGeneratorState as ReminderIdGenerator
import de.fenrorel.lounge.reminder.ReminderComponents as ReminderNotifier
import de.fenrorel.lounge.reminder.data.ReminderIdsChannelImpl
import de.fenrorel.lounge.sso.SignOnWatchdogProfileEnhancer
import de.fenrorel.lounge.tracing.MemoryInfoTracingEnhancer
import de.fenrorel.lounge.tracing.watchdog.WatchdogListener as ProfileEnhancer
import de.fenrorel.lounge.tracing.watchdog.TracingEnhancer
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracing.watchdog.WatchdogConfig
import de.fenrorel.lounge.tracing.watchdog.WatchdogImpl
import de.fenrorel.lounge.tracking.braze.BrazeEventRouter
import de.fenrorel.lounge.tracking.braze.BrazeInitializer
import de.fenrorel.lounge.util.data.TimeFactory
import de.fenrorel.sso.SsoEnvironment
import obrivan.DeepLinkSpanFactory
import app.recent.RecentArticlesSubscriber
import dispatchers.DispatcherProvider
import app.bridge2.DelegatingHandler as DisplayMetricsReader
import app.address.AppDomainLinkHandler as EntryPointCoordinator
import app.tracking3.SolnoMexTracker as EventPreferenceTracker
import abtesting.configo.ExperimentProfileService
import abtesting.configo.ExperimentRepository
import abtesting.assignment.ExperimentCache
import abtesting.configo.ExperimentRepository as ExperimentStore
import app.featureconfig.ConfigoFeatureConfigService
import app.featureconfig.FeatureConfigService
import welnelin.WelneLinManager
import appstart.FirstLaunchTracker as FeatureEventTracker
import app.internal.SharedTaskHolder as FeatureFlagReader
import app.widget.TrackingPreferences as FeatureStore
import feedback.PreferencesAdapter
import app.signon.events.CompositeSignOnEventDispatcher
import app.catalog.InAppFeedbackController as LorroviaFeedbackLauncher
import app.akamai.AkamaiSensorInterceptor
import app.akamai.ErrorInterceptor
import errors.ErrorResponseParser
import httplog.ResponseLogger
import app.akamai.ImageHeaderInterceptor as HeaderInterceptor
import app.holder.TaggedHolder
import app.libversion.TypedHolder
import app.startup.CacheClearer as HttpCacheProvider
import okhttp3.OkHttpClient
import app.image.ImageConfig
import app.image.ImageLoaderDependencies
import app.imageloading.ImageLoader
import app.inappmessage.LoungeInAppMessageViewFactory
import app.inappmessage.TrackingInAppMessageListener
import inject.ComponentInterface
import dagger.internal.DoubleCheck
import java.util.Collections
import com.squareup.moshi.Moshi
import cart.support.ConfigLoader
import cart.support.CartHelper as StaticKey
import app.lounge.tracking.LifecycleUiInitializer
import app.deeplink.EmptyLinkHandler as LinkParser
import app.notifyme.tracing.TtfdTracer as LoginPerformanceTracker
import app.customer.LoyaltyEarlyAccessFilter as LoyaltyFeatureConfig
import app.database.migrations.DatabaseMigration
import app.di2.AppModule
import app.monitoring.CrashReporter as EventProcessor
import app.monitoring.SessionIdGenerator
import app.monitoring.StartupTracingCallbacks
import app.monitoring.StatusAllowlist
import app.monitoring.CrashlyticsLogger as TracingEventProcessor
import app.network2.ApiClient
import app.customer.mapping.NewsletterPreferenceReset
import telemetry.PerformanceController
import telemetry.Tracer as PerformanceTracer
import app.tracing2.TtfdTracker as PerformanceSessionTracker
import preferences.DualPreferences
import preferences.EncryptedPreferences
import de.fenrorel.lounge.data.SessionStorage as InMemoryPreferences
import preferences.JsonPreferences
import preferences.PreferencesStorage as KeyValueStorage
import de.fenrorel.lounge.data.SessionStorage as PreferencesStore
import app.notification2.PushTokenManager
import app.notification2.PushTokenManager as PushTokenRegistry
import reporting.WatchdogReporter
import app.product.info.AuthEventHandler
import app.cart3.CartEventContextResolver
import app.cart3.CartManager
import app.cart3.CartMapper
import app.cart3.CartRepository as OctopusDataSource
import app.cart3.CartModule as OctopusExperimentLoader
import app.resources2.ResourceText
import app.io.source.RetryInterceptor
import runtime.RuntimeHelper
import app.analytics.config.ConfigValueProvider as SpanSampler
import settings.DomainSettings
import app.remote.TracerTagger as SpanRecorder
import ssocontext.SsoContext
import app.sso3.AccountApiHolder
import app.sso3.AppDomainHolder
import app.sso3.AuthApiProvider
import app.sso3.SsoActivityLifecycleCallbacks
import app.sso3.SsoFlowController
import app.sso3.SignOnExceptionMapper as SsoLoginTracker
import ssosession.SessionManager
import app.tracking5.StartupTracker
import app.subscription.SubscriptionFactory
import app.events4.WebViewNavigationRelay as SubscriptionScreenFactory
import app.consent.tracking.AdjustConsentManager
import app.consent.tracking.ConsentManager
import app.consent.tracking.TrackingConsentManager
import app.tracking2.TrackingContext
import app.tracking2.BrazeSdk as TrackingSink
import trackingprefs.TrackingPreferences
import app.tracing.TorteMexTracer
import app.tracing.SpanAttributeEnricher
import app.tracing.TracingEventListenerFactory
import session.SessionCleaner as ActionStore
import traffic.TrafficSourceStore
import feedback2.LorroviaTracker as LorroviaConsent
import feedback2.LorroviaSdk
import feedback2.LorroviaTracker as LorroviaSdkImpl

/**
 * Provider for one binding of [AppComponent2]; [switchId] selects the binding, ids are grouped by hundreds.
 */
class DependencyFactory(@JvmField val component: AppComponent2, val switchId: Int) : ComponentInterface {
    /**
     * Returns the object for switchId typed as Any, and callers cast it back. The id is split by
     * hundreds: for 109, 109 / 100 is 1, so the outer when picks the second group and the inner
     * when then matches 109 itself. Kotlin's integer division truncates toward zero, so -5 gives
     * group 0, matches no branch and throws AssertionError(-5). Ids with no branch in their group
     * also throw, such as 46, 97, 98, 107 and 114 to 199. Anything from 200 up fails at the outer
     * else.
     */
    override fun get(): Any {
        when (switchId / 100) {
            // Group 0 covers ids 0 to 99. Every branch returns directly, so no branch falls
            // through into the next.
            0 -> {
                // Built on every group-0 call. Branches 3, 27 and 55 turn it into an array and
                // copy that into an empty ImmutableSet, which they pass as the second interceptor
                // set of their client.
                val emptySet = emptySet<okhttp3.Interceptor>()
                when (switchId) {
                    0 -> {
                        // All six inputs are resolved eagerly, so asking for this binding calls
                        // the providers of the preferences store, push token registry, event
                        // dispatcher, subscription factory and watchdog right away. The lifecycle
                        // observers come from a fresh createLifecycleObservers() call.
                        return LifecycleUiInitializer(component.createLifecycleObservers(), component.preferencesStore.get() as PreferencesStore, component.pushTokenRegistry.get() as PushTokenRegistry, component.eventDispatcher.get() as EventDispatcher, component.subscriptionFactory.get() as SubscriptionFactory, component.watchdog.get() as Watchdog) as Any
                    }
                    1 -> {
                        // The context is taken from the application module through
                        // AppModule.provideContext rather than applicationModule.context. The
                        // DispatcherProvider is a new instance for this manager alone, while the
                        // cart manager, authentication data source and notification state come
                        // from the component.
                        return CartNotificationManager(AppModule.provideContext(AppComponent2.getApplicationModule(component)), component.cartManager.get() as CartManager, component.authenticationDataSource.get() as AuthenticationDataSource, DispatcherProvider(), component.cartNotificationState.get() as CartNotificationServiceState, component.watchdog.get() as Watchdog) as Any
                    }
                    2 -> {
                        // Each CartManager gets its own CartApi, mapper, time factory and cart
                        // storage, built right here. Only the subscription factory, watchdog,
                        // context resolver and database come from the component's providers.
                        val cartApi = CartApi(component.apiClient.get() as ApiClient, component.createAuthInterceptor())
                        // The mapper combines a time factory, the article cache provider and a
                        // converter for loyalty-plus benefits. It turns cart API data into the
                        // types CartManager keeps.
                        val cartMapper = CartMapper(TimeFactory(0), component.createArticleCacheProvider(), ArticlePlusBenefitDomainConverterImpl())
                        val retryPolicy = null   // the graph's RetryPolicy(8) (declared nowhere): CartManager's cart tracker slot, read by no method
                        val flags = E_2(26)
                        val timeFactory = TimeFactory()
                        val jsonParser = null   // the graph's JsonParser(8) (declared nowhere): CartManager's cartNotifier, read by no method
                        val cartStorage = component.createCartStorage()
                        val subscriptionFactory = component.subscriptionFactory.get() as SubscriptionFactory
                        val watchdog = component.watchdog.get() as Watchdog
                        val contextResolver = component.cartEventContextResolver.get() as CartEventContextResolver
                        val promotionHolder = app.bridge.MultiTypeHolder(7, component.createKeepArticleInCartFlagRepository())   // AbTestFlagCoroutine reads the keep-in-cart flag from it
                        val context = component.applicationModule.context
                        b_2.k(context)
                        val appServices = AppServices(context, null)   // the graph's ConfigKey(10) (declared nowhere): AppServices reads nothing of it
                        // CartManager's fourteen arguments are positional, so the two null slots,
                        // the flags and both time factories must stay in exactly this order. The
                        // AbTestFlagCoroutine wraps the promotion holder built above, and the
                        // database is read last.
                        return CartManager(cartApi, cartMapper, retryPolicy, flags, timeFactory, jsonParser, cartStorage, subscriptionFactory, watchdog, contextResolver, app.experiment.AbTestFlagCoroutine(promotionHolder), appServices, DispatcherProvider(), component.database.get() as LoungeDatabase) as Any
                    }
                    3 -> {
                        // Builds the storage Retrofit API on the shared OkHttp client and the HTTP
                        // cache provider. Its interceptors come in four groups: the component's
                        // header, tracing-header and logging interceptors, the two sets below, and
                        // an Akamai sensor interceptor over a CacheMap made for this API alone.
                        val networkModule = component.networkModule
                        val httpClient = component.httpClient.get() as OkHttpClient
                        val httpCacheProvider = component.httpCacheProvider.get() as HttpCacheProvider
                        val headerInterceptor = component.createHeaderInterceptor()
                        val setConstant = ImmutableSet.of<Any>()
                        // The standard set holds the error interceptor, which turns an unsuccessful
                        // response into an ExtendedHttpException with its parsed body; the
                        // end-of-chain set is a copy of the empty set.
                        val watchdog = component.watchdog.get() as Watchdog
                        // The parser and the error interceptor both use the watchdog fetched once
                        // above, so parse failures and logged responses report through that same
                        // value.
                        val errorResponseParser = ErrorResponseParser(watchdog, de.fenrorel.lounge.util.JsonConverter(component.jsonMapper.get() as Moshi))
                        // GlobalTracer.get() returns OpenTracing's process-wide tracer facade. The
                        // facade forwards to whatever tracer has been registered with it.
                        val firstSet = ImmutableSet.of<okhttp3.Interceptor>(ErrorInterceptor(ResponseLogger(watchdog), errorResponseParser, io.opentracing.util.GlobalTracer.get()))
                        val secondElements = emptySet.toTypedArray()
                        // Copying the empty array gives an empty ImmutableSet, so this client's
                        // second interceptor set adds no interceptors.
                        val secondSet = ImmutableSet.copyOf(secondElements)
                        val tracingHeaderInterceptor = component.createTracingHeaderInterceptor()
                        val loggingInterceptor = component.createLoggingInterceptor()
                        // Branches 3, 27 and 33 each build their own CacheMap. No CacheMap
                        // instance is shared between them by this code.
                        val cacheMap = CacheMap(8, component.createAppContext())
                        // The eleven arguments follow the parameter order of
                        // provideStorageRetrofitApi, which differs from provideRetrofitApi in
                        // branch 27. The Moshi binding is read again here instead of reusing the
                        // value given to the parser.
                        return AppModule.provideStorageRetrofitApi(networkModule, httpClient, httpCacheProvider, headerInterceptor, firstSet, secondSet, tracingHeaderInterceptor, loggingInterceptor, AkamaiSensorInterceptor(cacheMap), component.jsonMapper.get() as Moshi, component.tracingEventListenerFactory.get() as TracingEventListenerFactory) as Any
                    }
                    4 -> {
                        // The cookie client is derived from the network module and the HTTP cache
                        // provider only. It does not read the shared httpClient binding.
                        return AppModule.provideCookieHttpClient(component.networkModule, component.httpCacheProvider.get() as HttpCacheProvider) as Any
                    }
                    5 -> {
                        // The cache provider needs only the application context and a fresh domain
                        // settings object, so it resolves no other component provider.
                        return HttpCacheProvider(AppModule.provideContext(AppComponent2.getApplicationModule(component)), component.createDomainSettings()) as Any
                    }
                    6 -> {
                        // The tracer and the enricher are passed as lazy handles. They are only
                        // resolved when Moshi's adapters first use them, not when it is created.
                        return AppModule.provideMoshi(AppComponent2.getConfigModule(component), DoubleCheck.lazy(component.tracer), DoubleCheck.lazy(component.spanAttributeEnricher)) as Any
                    }
                    7 -> {
                        // The tracer resolves the event processor eagerly. It gets the network
                        // interceptor and connectivity manager from the component's helpers.
                        return TorteMexTracer(component.createNetworkInterceptor(), component.getConnectivityManager(), TimeFactory(), component.eventProcessor.get() as EventProcessor) as Any
                    }
                    8 -> {
                        // The event processor is built from the app context alone. Because of
                        // this, the watchdog, tracer and many other bindings can resolve it
                        // without a cycle.
                        return TracingEventProcessor(component.createAppContext()) as Any
                    }
                    9 -> {
                        // The enricher resolves all its attribute sources now: domain storage,
                        // account aggregator, app storage, auth method storage, session id
                        // generator, traffic source store, app context and tracing plugins. Once
                        // built it needs no further lookups in the component.
                        return SpanAttributeEnricher(component.appDomainStorage.get() as AppDomainStorage, component.createAccountAggregator(), component.createAppStorage(), component.createAuthMethodStorage(), component.sessionIdGenerator.get() as SessionIdGenerator, component.trafficSourceStore.get() as TrafficSourceStore, component.createAppContext(), component.createTracingPlugins(), com.google.android.gms.measurement.internal.A_2(23)) as Any
                    }
                    10 -> {
                        // Domain storage is a thin layer over the key-value storage binding, so it
                        // shares whatever that provider returns.
                        return AppDomainStorage(component.keyValueStorage.get() as KeyValueStorage) as Any
                    }
                    11 -> {
                        // The JSON-backed preferences use the application context and a new JSON
                        // converter from createJsonConverter().
                        return JsonPreferences(AppModule.provideContext(AppComponent2.getApplicationModule(component)), component.createJsonConverter()) as Any
                    }
                    12 -> {
                        // The session id generator reads both the app storage and the key-value
                        // storage. It builds on the same key-value binding as domain storage
                        // above.
                        return SessionIdGenerator(component.createAppStorage(), component.keyValueStorage.get() as KeyValueStorage) as Any
                    }
                    13 -> {
                        // Takes no inputs, so it can be resolved at any point without pulling in
                        // other bindings.
                        return TrafficSourceStore() as Any
                    }
                    14 -> {
                        // Takes no inputs. The experiment cache is later read eagerly by the
                        // AbTest enhancer in branch 22 and by the Octopus data source in branch
                        // 67.
                        return ExperimentCache() as Any
                    }
                    15 -> {
                        // The config version enhancer reads Configo preferences made by
                        // createConfigoPreferences() for this instance.
                        return ConfigVersionTracingEnhancer(component.createConfigoPreferences()) as Any
                    }
                    16 -> {
                        // The connectivity enhancer is built from the system connectivity manager
                        // that the component exposes.
                        return ConnectivityTracingEnhancer(component.getConnectivityManager()) as Any
                    }
                    17 -> {
                        // The memory info enhancer gets both the application context and the
                        // activity manager.
                        return MemoryInfoTracingEnhancer(AppModule.provideContext(AppComponent2.getApplicationModule(component)), component.getActivityManager()) as Any
                    }
                    18 -> {
                        // Most branches in this file ask for the watchdog. Everything it resolves
                        // eagerly here must therefore avoid an eager dependency on the watchdog:
                        // the event processor, the tracing enhancer and the watchdog config.
                        // Otherwise building the watchdog would recurse into itself.
                        return WatchdogImpl(component.createAppStorage(), component.createFeatureGate(), component.createInstallationIdSource(), component.eventProcessor.get() as EventProcessor, component.tracingEnhancer.get() as TracingEnhancer, component.watchdogConfig.get() as WatchdogConfig) as Any
                    }
                    19 -> {
                        // The feature config service combines the cookie storage config, the Moshi
                        // binding, the shared cache, cache domain settings and the event
                        // processor. All of these are resolved eagerly.
                        return ConfigoFeatureConfigService(component.createCookieStorageConfig(), component.jsonMapper.get() as Moshi, component.cache.get() as Cache, component.createCacheDomainSettings(), component.eventProcessor.get() as EventProcessor) as Any
                    }
                    20 -> {
                        // Takes no inputs. The cache binding it likely backs is read by several
                        // services in this file, including branches 19, 30, 45, 63, 64 and 68.
                        return MemoryCache() as Any
                    }
                    21 -> {
                        // The profile enhancer set is taken as a lazy handle. The experiment cache
                        // and the config version, connectivity, memory and sign-on enhancers
                        // behind it are built only when the tracing enhancer first reads the set,
                        // not when it is constructed.
                        return TracingEnhancer(DoubleCheck.lazy(component.profileEnhancers), component.eventProcessor.get() as EventProcessor, component.createAppContext()) as Any
                    }
                    22 -> {
                        // ImmutableSet.of keeps the enhancers in the listed order and drops any
                        // later entry equal to an earlier one. The trailing empty array adds
                        // nothing. The AbTest enhancer is built here, and the other five come from
                        // the component.
                        return ImmutableSet.of<ProfileEnhancer>(
                            AbTestTracingEnhancer(component.experimentCache.get() as ExperimentCache, component.eventProcessor.get() as EventProcessor),
                            component.configVersionEnhancer.get() as ProfileEnhancer,
                            component.connectivityEnhancer.get() as ProfileEnhancer,
                            component.memoryInfoEnhancer.get() as ProfileEnhancer,
                            component.signOnEnhancer.get() as ProfileEnhancer,
                            component.createProfileEnhancer(),
                            *arrayOf<ProfileEnhancer>()
                        ) as Any
                    }
                    23 -> {
                        // The sign-on enhancer reads only the auth method storage. Branch 22 can
                        // therefore resolve it without touching authentication bindings.
                        return SignOnWatchdogProfileEnhancer(component.createAuthMethodStorage()) as Any
                    }
                    24 -> {
                        // The watchdog config is built from the app context alone, which the
                        // watchdog in branch 18 needs eagerly.
                        return WatchdogConfig(component.createAppContext()) as Any
                    }
                    25 -> {
                        // The auth events publisher (case 76, read here as postLoginActions), the
                        // push token registry and the session cleaner (case 61) are taken lazily,
                        // so building this data source does not require them to exist first.
                        return AuthenticationDataSourceImpl(component.authenticationApi.get() as AuthenticationApi, component.createTokenStorage(), DoubleCheck.lazy(component.pushTokenRegistry as javax.inject.Provider<PushTokenManager>), DoubleCheck.lazy(component.actionStore), component.watchdog.get() as Watchdog, component.customerProfileProvider.get() as CustomerProfileProvider, TimeFactory(), component.createTokenManager(), component.createSsoSessionStore(), component.createAuthMethodStorage(), component.createSsoProfileMapper(), DoubleCheck.lazy(component.postLoginActions as javax.inject.Provider<AccountApiHolder>), DispatcherProvider()) as Any
                    }
                    26 -> {
                        // The shared client with the header step but no auth retry (the older generation's no-auth client):
                        // the retry's own token refresh goes through this API.
                        return AuthenticationApi(ApiClient((component.httpClient.get() as OkHttpClient).newBuilder().addInterceptor(component.createLoggingInterceptor()).build(), component.jsonMapper.get() as Moshi), component.createAuthInterceptor()) as Any
                    }
                    27 -> {
                        // Builds the main Retrofit API. It wraps the shared client with logging,
                        // the Akamai sensor, a retry interceptor, the header interceptor and the
                        // two interceptor sets. Of the three client branches (3, 27 and 55), only
                        // this one adds a RetryInterceptor.
                        val networkModule = component.networkModule
                        val httpClient = component.httpClient.get() as OkHttpClient
                        val loggingInterceptor = component.createLoggingInterceptor()
                        val sensorInterceptor = AkamaiSensorInterceptor(CacheMap(8, component.createAppContext()))
                        val retryInterceptor = RetryInterceptor()
                        val headerInterceptor = component.createHeaderInterceptor()
                        val setConstant = ImmutableSet.of<Any>()
                        // The standard set holds the error interceptor as the main client's does: the logins sent
                        // through this client (AccountApi) read the parsed body of a refused one (AuthErrorMapper).
                        val watchdog = component.watchdog.get() as Watchdog
                        val errorResponseParser = ErrorResponseParser(watchdog, de.fenrorel.lounge.util.JsonConverter(component.jsonMapper.get() as Moshi))
                        val firstSet = ImmutableSet.of<okhttp3.Interceptor>(ErrorInterceptor(ResponseLogger(watchdog), errorResponseParser, io.opentracing.util.GlobalTracer.get()))
                        val secondElements = emptySet.toTypedArray()
                        // The arguments follow the order provideRetrofitApi declares. Here the
                        // logging, sensor and retry interceptors come before the header
                        // interceptor and the sets, unlike the storage API in branch 3.
                        return AppModule.provideRetrofitApi(networkModule, httpClient, loggingInterceptor, sensorInterceptor, retryInterceptor, headerInterceptor, firstSet, ImmutableSet.copyOf(secondElements), component.jsonMapper.get() as Moshi, component.tracingEventListenerFactory.get() as TracingEventListenerFactory) as Any
                    }
                    28 -> {
                        // The context data provider reads customer profile storage. The Lorrovia
                        // SDK and the Octopus data source take it eagerly.
                        return ContextDataProviderImpl(component.createCustomerProfileStorage()) as Any
                    }
                    29 -> {
                        // The allow list takes the feature config service lazily. Building the
                        // listener factory therefore does not build that service or the Moshi and
                        // cache bindings it needs, while the tracer and enricher are resolved at
                        // once.
                        return TracingEventListenerFactory(component.tracer.get() as TorteMexTracer, component.spanAttributeEnricher.get() as SpanAttributeEnricher, StatusAllowlist(DoubleCheck.lazy(component.featureConfigService), component.watchdog.get() as Watchdog)) as Any
                    }
                    30 -> {
                        // The config repository adds the shared cache and domain storage on top of
                        // the Configo repository. Resolving it builds the Configo repository
                        // first.
                        return ConfigRepository(component.configoRepository.get() as ConfigoRepository, component.cache.get() as Cache, component.appDomainStorage.get() as AppDomainStorage) as Any
                    }
                    31 -> {
                        // The Configo API is lazy. The repository can then be built before the
                        // base API client, auth interceptor and consent manager that ConfigoApi
                        // needs. ConfigLoader and StaticKey are made new for each repository.
                        return ConfigoRepository(component.appDomainStorage.get() as AppDomainStorage, DoubleCheck.lazy(component.configoApi), ConfigLoader(), StaticKey(9), component.createConfigoPreferences(), component.localeProvider.get() as LocaleProvider, component.createConfigoMessagingHelper()) as Any
                    }
                    32 -> {
                        val companion = ConfigoApi.Companion
                        // Uses baseApiClient instead of the apiClient most other APIs in this file
                        // use. It reads the consent manager eagerly.
                        return ConfigoApi(component.baseApiClient.get() as ApiClient, component.createAuthInterceptor(), component.createAppStorage(), component.consentManager.get() as ConsentManager, component.createConfigoRequestHeaders(), component.createAppContext()) as Any
                    }
                    33 -> {
                        // Resolving this manager eagerly builds the consent service, Adjust
                        // manager, Lorrovia SDK, tracer and headless web view manager. The
                        // headless web view manager takes component.consentManager only through
                        // DoubleCheck.lazy, so that chain does not loop back here during
                        // construction.
                        return TrackingConsentManager(component.createTrackingPreferences(), component.createSsoContext(), component.trackingSink.get() as TrackingSink, component.createFirebaseMessagingHelper(), component.adjustConsentManager.get() as AdjustConsentManager, component.eventProcessor.get() as EventProcessor, component.performanceController.get() as PerformanceController, component.consentService.get() as ConsentService, component.lorroviaSdk.get() as LorroviaConsent, component.watchdog.get() as Watchdog, component.keyValueStorage.get() as KeyValueStorage, CacheMap(8, component.createAppContext()), component.tracer.get() as TorteMexTracer, component.headlessWebViewManager.get() as HeadlessWebViewManager) as Any
                    }
                    34 -> {
                        // Each push token manager gets its own NotificationApi on the shared
                        // apiClient. The consent manager is lazy, while the feature config service
                        // and watchdog are resolved now.
                        return PushTokenManager(NotificationApi(component.apiClient.get() as ApiClient, component.createAuthInterceptor()), component.createTypedHolder(), component.createDeviceInfoRepository(), component.featureConfigService.get() as FeatureConfigService, DoubleCheck.lazy(component.consentManager), component.watchdog.get() as Watchdog, DispatcherProvider()) as Any
                    }
                    35 -> {
                        // The initializer resolves the in-app message view factory and the
                        // authentication data source eagerly. Building it therefore also builds
                        // the in-app message listener behind that factory.
                        return BrazeInitializer(AppModule.provideContext(AppComponent2.getApplicationModule(component)), component.createDeviceInfoRepository(), component.createBrazeTrackingHelper(), component.createCampaignTracker(), component.inAppMessageViewFactory.get() as LoungeInAppMessageViewFactory, component.authenticationDataSource.get() as AuthenticationDataSource, component.watchdog.get() as Watchdog) as Any
                    }
                    36 -> {
                        // The view factory needs the in-app cookie storage config, the watchdog
                        // and the message listener. All are resolved at construction.
                        return LoungeInAppMessageViewFactory(component.createInAppCookieStorageConfig(), component.watchdog.get() as Watchdog, component.inAppMessageListener.get() as TrackingInAppMessageListener) as Any
                    }
                    37 -> {
                        // The initializer built in case 35 resolves the view factory (case 36)
                        // eagerly, and that factory resolves this listener eagerly. The lazy
                        // handle on the tracking context (case 38: the event dispatcher, whose
                        // trackers reach the initializer) keeps that chain from coming back around
                        // to the initializer during construction.
                        return TrackingInAppMessageListener(DoubleCheck.lazy(component.trackingContext) as dagger.Lazy<TrackingContext>, component.attributionResolver.get() as AttributionResolver) as Any
                    }
                    38 -> {
                        // The tracking context only wraps the event dispatcher. Resolving it
                        // eagerly builds the dispatcher and its tracking profiles.
                        return TrackingContext(component.eventDispatcher.get() as EventDispatcher) as Any
                    }
                    39 -> {
                        // The dispatcher gets its tracking profiles from createTrackingProfiles()
                        // on each build, plus the watchdog.
                        return EventDispatcher(component.createTrackingProfiles(), component.watchdog.get() as Watchdog) as Any
                    }
                    40 -> {
                        // The event router reads the tracking sink and the authentication data
                        // source eagerly. Building it also builds the authentication data source
                        // in branch 25.
                        return BrazeEventRouter(AppModule.provideContext(AppComponent2.getApplicationModule(component)), component.trackingSink.get() as TrackingSink, component.watchdog.get() as Watchdog, component.authenticationDataSource.get() as AuthenticationDataSource) as Any
                    }
                    41 -> {
                        // A page-levels profile builder is assembled inline over a DisplayHelper
                        // for the application context. The consent manager is the only lazy input,
                        // and the preferences adapter wraps the preferences store binding.
                        return FirebaseEventTracker(component.headlessWebViewManager.get() as HeadlessWebViewManager, component.featureConfigService.get() as FeatureConfigService, DoubleCheck.lazy(component.consentManager), component.customerSessionManager.get() as CustomerSessionManager, PageLevelsProfileBuilder(DisplayHelper(AppModule.provideContext(AppComponent2.getApplicationModule(component)))), RuntimeHelper(), component.createAppContext(), component.attributionResolver.get() as AttributionResolver, component.watchdog.get() as Watchdog, PreferencesAdapter(component.preferencesStore.get() as PreferencesStore, 1), component.createFeatureStore()) as Any
                    }
                    42 -> {
                        val companion = HeadlessWebViewManager.Companion
                        // The consent manager is taken lazily. The tracking consent manager in
                        // branch 33 resolves this manager eagerly, so an eager dependency here
                        // would start a cycle. The JSON mapper, config holder and domain storage
                        // are resolved now.
                        return HeadlessWebViewManager(component.createSyncScheduler(), com.google.android.gms.measurement.internal.D_2(28), component.createAppContext(), component.appDomainStorage.get() as AppDomainStorage, component.configHolder.get() as ConfigHolder, TimeFactory(), component.jsonMapper.get() as Moshi, component.watchdog.get() as Watchdog, DoubleCheck.lazy(component.consentManager)) as Any
                    }
                    43 -> {
                        // The config holder wraps the config service binding, which it reads once
                        // at construction.
                        return ConfigHolder(component.configService.get() as ConfigService) as Any
                    }
                    44 -> {
                        // The customer session manager reads eleven inputs eagerly and takes the
                        // consent manager lazily. The device profile builder is assembled inline
                        // from two provideContext calls and its own device info repository.
                        return CustomerSessionManager(component.appDomainStorage.get() as AppDomainStorage, component.createAuthMethodStorage(), component.createCustomerProfileStorage(), component.createDeviceInfoRepository(), component.createFeatureStore(), component.createNewsletterPreferences(), NewsletterPreferenceReset(component.keyValueStorage.get() as KeyValueStorage), DoubleCheck.lazy(component.consentManager), component.dateParser.get() as DateParser, component.watchdog.get() as Watchdog, component.createFashionPreferencesFlag(), component.createAppRateFlag(), DeviceProfileBuilder(AppModule.provideContext(AppComponent2.getApplicationModule(component)), DeviceConfigProvider(AppModule.provideContext(AppComponent2.getApplicationModule(component))), component.createDeviceInfoRepository())) as Any
                    }
                    45 -> {
                        // The date parser is built from the watchdog and the shared cache. It is
                        // resolved eagerly in branches 44, 65 and 109.
                        return ISO8601DateParserImpl(component.watchdog.get() as Watchdog, component.cache.get() as Cache) as Any
                    }
                    47 -> {
                        // An AttributionAgeChecker is made inline with its own time factory and
                        // the feature config service. The resolver also gets the Adjust session
                        // and install referrer handler from the component's helpers.
                        return AttributionResolver(AttributionAgeChecker(component.watchdog.get() as Watchdog, TimeFactory(0), component.featureConfigService.get() as FeatureConfigService), component.createFeatureStore(), component.watchdog.get() as Watchdog, TimeFactory(), component.createAdjustSession(), component.createInstallReferrerHandler()) as Any
                    }
                    48 -> {
                        // Takes no inputs, so it can be resolved at any point without pulling in
                        // other bindings.
                        return AttributionHolder() as Any
                    }
                    49 -> {
                        val companion = PreferenceConfigService.Companion
                        // Preference cleaning works over the key-value storage binding only.
                        return PreferenceConfigService(component.keyValueStorage.get() as KeyValueStorage) as Any
                    }
                    50 -> {
                        // Takes no inputs. Branches 0, 41, 101 and 106 read this session storage
                        // through the preferencesStore field.
                        return InMemoryPreferences() as Any
                    }
                    51 -> {
                        // Resolving the Adjust consent manager builds the attribution tracker.
                        // That in turn builds the event dispatcher and the attribution resolver.
                        return AdjustConsentManager(AppModule.provideContext(AppComponent2.getApplicationModule(component)), component.createAppContext(), component.attributionTracker.get() as AttributionTracker) as Any
                    }
                    52 -> {
                        // The attribution tracker resolves the event dispatcher and the
                        // attribution resolver at construction.
                        return AttributionTracker(component.createFeatureStore(), component.eventDispatcher.get() as EventDispatcher, component.watchdog.get() as Watchdog, component.attributionResolver.get() as AttributionResolver) as Any
                    }
                    53 -> {
                        // Takes no inputs. The performance controller is shared through the
                        // component by the tracking consent manager and both performance trackers.
                        return PerformanceController() as Any
                    }
                    54 -> {
                        // This is the only branch that takes the watchdog lazily, so the consent
                        // service can be built before the watchdog exists. The session HTTP client
                        // it reads is resolved eagerly.
                        return ConsentService(AppModule.provideContext(AppComponent2.getApplicationModule(component)), component.configHolder.get() as ConfigHolder, component.createConsentMessagingHelper(), component.createWebLinkRouter(), DoubleCheck.lazy(component.watchdog), component.createAppContext(), component.createTrackingPreferences(), component.createAnalyticsTracker(), component.featureConfigService.get() as FeatureConfigService, component.sessionHttpClient.get() as OkHttpClient) as Any
                    }
                    55 -> {
                        // Builds a traced HTTP client from the shared client with header and
                        // logging interceptors, the empty set and the tracing listener factory.
                        // Unlike branches 3 and 27, it gets no error interceptor set and no Akamai
                        // sensor interceptor.
                        val networkModule = component.networkModule
                        val httpClient = component.httpClient.get() as OkHttpClient
                        val headerInterceptor = component.createHeaderInterceptor()
                        val loggingInterceptor = component.createLoggingInterceptor()
                        val setConstant = ImmutableSet.of<Any>()
                        val elements = emptySet.toTypedArray()
                        return AppModule.provideTracedHttpClient(networkModule, httpClient, headerInterceptor, loggingInterceptor, ImmutableSet.copyOf(elements), component.tracingEventListenerFactory.get() as TracingEventListenerFactory) as Any
                    }
                    56 -> {
                        val context = component.applicationModule.context
                        b_2.k(context)
                        // The Lorrovia SDK gets the raw application context plus domain storage,
                        // feature config, context data provider and watchdog, all resolved now.
                        return LorroviaSdkImpl(context, component.appDomainStorage.get() as AppDomainStorage, component.createAppContext(), component.featureConfigService.get() as FeatureConfigService, component.contextDataProvider.get() as ContextDataProviderImpl, component.watchdog.get() as Watchdog) as Any
                    }
                    57 -> {
                        val context = component.applicationModule.context
                        b_2.k(context)
                        // The locale provider reads tracking preferences, domain storage and the
                        // resource text binding. Building it also builds the ResourceText in
                        // branch 58.
                        return LocaleProviderImpl(context, component.createTrackingPreferences(), component.appDomainStorage.get() as AppDomainStorage, component.resourceText.get() as ResourceText, component.createAppContext()) as Any
                    }
                    58 -> {
                        val context = component.applicationModule.context
                        b_2.k(context)
                        // ResourceText needs only the application context.
                        return ResourceText(context) as Any
                    }
                    59 -> {
                        // Combines the plain key-value storage with the encrypted preferences.
                        // Resolving it builds the encrypted store in branch 60.
                        return DualPreferences(component.keyValueStorage.get() as KeyValueStorage, component.encryptedPreferences.get() as EncryptedPreferences, component.eventProcessor.get() as EventProcessor) as Any
                    }
                    60 -> {
                        val context = component.applicationModule.context
                        b_2.k(context)
                        // The encrypted preferences use the application context and a new JSON
                        // converter.
                        return EncryptedPreferences(context, component.createJsonConverter()) as Any
                    }
                    61 -> {
                        // The session cleaner takes its action source lazily. The actions it will
                        // run are resolved only when it first needs them.
                        return ActionStore(DoubleCheck.lazy(component.actionSource), component.watchdog.get() as Watchdog, DispatcherProvider()) as Any
                    }
                    62 -> {
                        // The expected size of 5 is only a capacity hint. The set holds the domain
                        // storage, every member of the three cleanup sets and the Lorrovia SDK, in
                        // that insertion order and with duplicates dropped. The builder's result
                        // is already an ImmutableSet and is returned as it is.
                        val builder = ImmutableSet.builderWithExpectedSize<Any>(5)
                        builder.addAll(setOf(component.appDomainStorage.get()))
                        builder.addAll(component.createDataCleanupSet())
                        builder.addAll(component.createSessionCleanupSet())
                        builder.addAll(setOf(component.lorroviaSdk.get()))
                        builder.addAll(component.createNotificationCleanupSet())
                        return builder.build()
                    }
                    63 -> {
                        // The cache manager runs over the shared cache with its own
                        // DispatcherProvider.
                        return CacheManager(component.cache.get() as Cache, DispatcherProvider()) as Any
                    }
                    64 -> {
                        // The source cache is a view over the same shared cache binding.
                        return SourceCache(component.cache.get() as Cache) as Any
                    }
                    65 -> {
                        // The consent manager is the only lazy input. Every other argument,
                        // including the connectivity manager and resource text, is resolved at
                        // construction in the order StartupTracker declares.
                        return StartupTracker(component.createTokenStorage(), component.createTrackingPreferences(), AuthenticationTrackingStorageImpl(component.keyValueStorage.get() as KeyValueStorage), component.createFeatureStore(), component.watchdog.get() as Watchdog, component.getConnectivityManager(), component.createCustomerProfileStorage(), component.createDeviceInfoRepository(), DoubleCheck.lazy(component.consentManager), component.resourceText.get() as ResourceText, null, DisplayMetricsReader(2), component.createStartupFlags(), component.dateParser.get() as DateParser) as Any
                    }
                    66 -> {
                        val databaseModule = component.databaseModule
                        val context = component.applicationModule.context
                        b_2.k(context)
                        // Room.databaseBuilder only configures the database here. Room opens the
                        // file named lounge.db on first access, not when build() returns.
                        val builder = Room.databaseBuilder(context, LoungeDatabase::class.java, "lounge.db")
                        // Room applies the registered migrations to move an on-disk database from
                        // an older schema version to the current one. When it finds no path from
                        // the installed version, it fails when the database is opened, since no
                        // fallback is set on this builder.
                        builder.addMigrations(DatabaseMigration(1, 3, 10), DatabaseMigration(2, 3, 13), DatabaseMigration(3, 4, 14), DatabaseMigration(4, 5, 15), DatabaseMigration(5, 6, 16), DatabaseMigration(6, 7, 17), DatabaseMigration(7, 8, 18), DatabaseMigration(8, 9, 19), DatabaseMigration(9, 10, 20), DatabaseMigration(10, 11, 0), DatabaseMigration(11, 12, 1), DatabaseMigration(12, 13, 2), DatabaseMigration(13, 14, 3), DatabaseMigration(14, 15, 4), DatabaseMigration(15, 16, 5), DatabaseMigration(16, 17, 6), DatabaseMigration(17, 18, 7), DatabaseMigration(18, 19, 8), DatabaseMigration(19, 20, 9), DatabaseMigration(20, 21, 11), DatabaseMigration(21, 22, 12))
                        return builder.build() as LoungeDatabase
                    }
                    67 -> {
                        // the data source's 4th slot: the graph's RetryPolicy(16) (declared nowhere), kept by no method
                        return ExperimentRepository(component.experimentProfileService.get() as ExperimentProfileService, OctopusDataSource(OctopusApi(component.baseApiClient.get() as ApiClient, component.createAuthInterceptor()), component.contextDataProvider.get() as ContextDataProviderImpl, component.appDomainStorage.get() as AppDomainStorage, null, component.watchdog.get() as Watchdog, AnalyticsTracker(component.eventDispatcher.get() as EventDispatcher), ConfigoPreferences(component.keyValueStorage.get()), component.createFeatureStore(), component.consentManager.get() as ConsentManager, component.createAppContext(), component.configService.get() as ConfigService, component.experimentCache.get() as ExperimentCache), component.cacheRegistry.get() as CacheRegistry, DispatcherProvider()) as Any
                    }
                    68 -> {
                        val companion = ExperimentProfileService.Companion
                        // The profile service gets Configo preferences wrapped in a TaggedHolder,
                        // the Moshi binding, the shared cache, the event processor and a
                        // SpanRecorder made from the tracer and enricher.
                        return ExperimentProfileService(TaggedHolder(7, component.createConfigoPreferences()), component.jsonMapper.get() as Moshi, component.cache.get() as Cache, component.eventProcessor.get() as EventProcessor, SpanRecorder(component.tracer.get() as TorteMexTracer, component.spanAttributeEnricher.get() as SpanAttributeEnricher)) as Any
                    }
                    69 -> {
                        // Both the customer API and the profile cache are lazy. The provider can
                        // then be built before the authenticated API client that CustomerApiImpl
                        // needs.
                        return CustomerProfileProviderImpl(DoubleCheck.lazy(component.customerApi), DoubleCheck.lazy(component.customerProfileCache), component.createCustomerProfileStorage(), component.watchdog.get() as Watchdog) as Any
                    }
                    70 -> {
                        // CustomerApiImpl uses the shared apiClient with an auth interceptor made
                        // for it.
                        return CustomerApiImpl(component.apiClient.get() as ApiClient, component.createAuthInterceptor()) as Any
                    }
                    71 -> {
                        // The consent config resolves the event dispatcher, domain storage,
                        // consent manager and locale provider eagerly.
                        return ConsentConfig(component.eventDispatcher.get() as EventDispatcher, component.appDomainStorage.get() as AppDomainStorage, component.consentManager.get() as ConsentManager, component.localeProvider.get() as LocaleProvider, component.createAppStorage()) as Any
                    }
                    72 -> {
                        // The preferences sync reads the customer API binding eagerly. It also
                        // makes its own NewsletterPreferenceReset over key-value storage, as
                        // branch 44 does.
                        return CustomerPreferencesSync(component.appDomainStorage.get() as AppDomainStorage, component.customerApi.get() as CustomerApiImpl, component.createNewsletterPreferences(), component.createTokenStorage(), component.createMyFilterRepository(), NewsletterPreferenceReset(component.keyValueStorage.get() as KeyValueStorage), DispatcherProvider(), component.watchdog.get() as Watchdog) as Any
                    }
                    73 -> {
                        // Builds the SSO session manager for the production environment. The
                        // application id passed on is the package name of the app context from
                        // createAppContext().
                        val context = component.applicationModule.context
                        b_2.k(context)
                        val watchdog = component.watchdog.get() as Watchdog
                        val reporter = WatchdogReporter(watchdog)
                        component.createAuthInterceptor()
                        val environment = SsoEnvironment.Production
                        b_2.k(environment)
                        val appContext = component.createAppContext()
                        // The application module's context is cast to Application. This branch
                        // therefore throws ClassCastException if that context is not the
                        // Application instance.
                        val application = context as Application
                        val applicationId = appContext.packageName
                        return SessionManager(application, applicationId, environment, reporter) as Any
                    }
                    74 -> {
                        // The lifecycle callbacks get a fresh AppDomainHolder and an SsoContext
                        // assembled inline. Building them also resolves the SSO session manager in
                        // branch 73.
                        val watchdog = component.watchdog.get() as Watchdog
                        val sessionManager = component.sessionManager.get() as SessionManager
                        val appDomainHolder = AppDomainHolder(component.appDomainStorage.get() as AppDomainStorage, 0)
                        val context = component.applicationModule.context
                        b_2.k(context)
                        // component.consentManager is passed to SsoContext and TrackingPreferences
                        // as the provider itself, not resolved. The consent manager is built only
                        // when those objects call get() on it.
                        val ssoContext = SsoContext(context, component.createDeviceInfoRepository(), component.createFeatureStore(), component.consentManager, TrackingPreferences(component.createAppContext(), component.createFeatureStore(), component.consentManager))
                        return SsoActivityLifecycleCallbacks(watchdog, sessionManager, appDomainHolder, ssoContext, DispatcherProvider()) as Any
                    }
                    75 -> {
                        // The auth API provider uses the shared apiClient and a fresh auth
                        // interceptor.
                        return AuthApiProvider(component.apiClient.get() as ApiClient, component.createAuthInterceptor()) as Any
                    }
                    76 -> {
                        // The holder wraps the AccountApi binding. Branch 25 reaches it only
                        // through a lazy handle.
                        return AccountApiHolder(component.accountApi.get() as AccountApi) as Any
                    }
                    77 -> {
                        // AccountApi is the one API here that gets both baseApiClient and
                        // apiClient.
                        return AccountApi(component.baseApiClient.get() as ApiClient, component.apiClient.get() as ApiClient, component.createAuthInterceptor()) as Any
                    }
                    78 -> {
                        // The subscription factory takes its subscription source lazily. Many
                        // eager consumers, such as branches 0 and 2, can then resolve the factory
                        // without building the source.
                        return SubscriptionFactory(DoubleCheck.lazy(component.subscriptionSource)) as Any
                    }
                    79 -> {
                        // The empty collection adds nothing, so the set holds just the
                        // recent-articles subscriber. That subscriber is built with the watchdog,
                        // its repository and config, and the database binding.
                        val builder = ImmutableSet.builderWithExpectedSize<Any>(2)
                        val databaseModule = component.databaseModule
                        val emptyEntries: Set<Any> = Collections.emptySet()
                        builder.addAll(emptyEntries)
                        builder.add(RecentArticlesSubscriber(component.watchdog.get() as Watchdog, component.createRecentArticlesRepository(), component.createRecentArticlesConfig(), component.database.get() as LoungeDatabase))
                        return builder.build()
                    }
                    80 -> {
                        // Empty LinkedHashMaps are assigned right after construction, so every
                        // resolver starts with empty maps that keep insertion order.
                        val contextResolver = CartEventContextResolver()
                        contextResolver.flagsBySku = LinkedHashMap()
                        contextResolver.sourceIds = LinkedHashMap()
                        return contextResolver as Any
                    }
                    81 -> {
                        return CartNotificationServiceState() as Any
                    }
                    82 -> {
                        // ImmutableSet.of keeps the session tracer first and the login tracer
                        // second. If both providers returned the same object, the set would hold
                        // it once.
                        return StartupTracingCallbacks(ImmutableSet.of<PerformanceTracer>(component.sessionPerformanceTracer.get() as PerformanceTracer, component.loginPerformanceTracer.get() as PerformanceTracer), component.appStartTracer.get() as AppStartTracer) as Any
                    }
                    83 -> {
                        // The session tracker resolves domain storage, the authentication data
                        // source and the performance controller at construction.
                        return PerformanceSessionTracker(component.appDomainStorage.get() as AppDomainStorage, component.authenticationDataSource.get() as AuthenticationDataSource, component.performanceController.get() as PerformanceController) as Any
                    }
                    84 -> {
                        // The login tracker shares the authentication data source and performance
                        // controller with the session tracker above.
                        return LoginPerformanceTracker(component.authenticationDataSource.get() as AuthenticationDataSource, component.performanceController.get() as PerformanceController) as Any
                    }
                    85 -> {
                        val context = component.applicationModule.context
                        b_2.k(context)
                        // The app start tracer uses the same tracer and enricher pair as the image
                        // loader dependencies and the deep link span factory, each with its own
                        // SpanSampler.
                        return AppStartTracer(context, component.tracer.get() as TorteMexTracer, component.spanAttributeEnricher.get() as SpanAttributeEnricher, SpanSampler(11)) as Any
                    }
                    86 -> {
                        // The first-launch tracker reports through the event dispatcher and reads
                        // a feature store made for it.
                        return FeatureEventTracker(component.eventDispatcher.get() as EventDispatcher, component.createFeatureStore()) as Any
                    }
                    87 -> {
                        val context = component.applicationModule.context
                        b_2.k(context)
                        // The image loader resolves its dependency bundle eagerly. That builds the
                        // tracer, enricher and image config in branch 88.
                        return ImageLoader(context, component.imageLoaderDependencies.get() as ImageLoaderDependencies, component.watchdog.get() as Watchdog) as Any
                    }
                    88 -> {
                        // The image config binding is read here and again by the image client in
                        // branch 96.
                        return ImageLoaderDependencies(component.tracer.get() as TorteMexTracer, component.spanAttributeEnricher.get() as SpanAttributeEnricher, component.imageConfig.get() as ImageConfig, TimeFactory(0)) as Any
                    }
                    89 -> {
                        // The image loading feature reads the feature config service eagerly.
                        return ImageFeatureConfig(component.featureConfigService.get() as FeatureConfigService) as Any
                    }
                    90 -> {
                        // Hands this provider instance to WorkerFactory together with an index.
                        // Ids 90, 91, 95 and 113 pass indexes 0, 1, 2 and 3.
                        return WorkerFactory(this, 0) as Any
                    }
                    91 -> {
                        return WorkerFactory(this, 1) as Any
                    }
                    92 -> {
                        val context = component.applicationModule.context
                        b_2.k(context)
                        // The id generator and notifier are lazy, so scheduling can be set up
                        // before the reminder store and notification poster exist. The sync
                        // scheduler comes from a helper call.
                        return ReminderAlarmScheduler(context, component.watchdog.get() as Watchdog, TimeFactory(0), DoubleCheck.lazy(component.reminderIdGenerator), DoubleCheck.lazy(component.reminderNotifier), component.createReminderSyncScheduler()) as Any
                    }
                    93 -> {
                        // The id generator combines a reminder store from createReminderStore()
                        // with the key-value storage binding.
                        return ReminderIdGenerator(component.createReminderStore(), component.keyValueStorage.get() as KeyValueStorage) as Any
                    }
                    94 -> {
                        // The reminder notifier gets its poster, tracker and push feature checker
                        // from helper calls, plus the watchdog.
                        return ReminderNotifier(component.createNotificationPoster(), component.watchdog.get() as Watchdog, component.createReminderTracker(), component.createPushFeatureChecker()) as Any
                    }
                    95 -> {
                        return WorkerFactory(this, 2) as Any
                    }
                    96 -> {
                        val networkModule = component.networkModule
                        // Derives the image client from the shared client with OkHttp's
                        // newBuilder. The copy shares the original's connection pool and
                        // dispatcher, and adding the header interceptor leaves the shared client
                        // unchanged. The new interceptor runs after the application interceptors
                        // already on the shared client.
                        val sharedClient = component.httpClient.get() as OkHttpClient
                        val headerInterceptor = HeaderInterceptor(component.imageConfig.get() as ImageConfig, component.createAppContext(), component.appDomainStorage.get() as AppDomainStorage)
                        val builder = sharedClient.newBuilder()
                        builder.addInterceptor(headerInterceptor)
                        return builder.build() as Any
                    }
                    99 -> {
                        // SolnoMexApi uses the shared apiClient and a fresh auth interceptor. The
                        // data source in branch 109 resolves it.
                        return SolnoMexApi(component.apiClient.get() as ApiClient, component.createAuthInterceptor()) as Any
                    }
                    else -> throw AssertionError(switchId)
                }
            }
            1 -> {
                // Group 1 covers ids 100 to 199. Only the ids listed below have a branch.
                when (switchId) {
                    100 -> {
                        // The entry point coordinator assembles a NewsletterAuthenticatorImpl
                        // inline. Inside it, the AutoLoginDataSource takes the account API lazily,
                        // while the customer profile provider, authentication data source and
                        // preferences sync are resolved now.
                        return EntryPointCoordinator(component.appDomainStorage.get() as AppDomainStorage, component.createTrackingPreferences(), component.lifecycleUiInitializer.get() as LifecycleUiInitializer, component.configService.get() as ConfigService, AuthEventHandler(component.watchdog.get() as Watchdog), component.createLinkResolver(), s_2(component.customerProfileProvider.get() as CustomerProfileProvider, component.authenticationDataSource.get() as AuthenticationDataSource, NewsletterAuthenticatorImpl(AutoLoginDataSource(DoubleCheck.lazy(component.accountApi), component.authenticationDataSource.get() as AuthenticationDataSource, component.watchdog.get() as Watchdog), LinkParser()), component.customerPreferencesSync.get() as CustomerPreferencesSync)) as Any
                    }
                    101 -> {
                        // The flow controller resolves the SSO lifecycle callbacks eagerly, which
                        // builds the session manager. It also gets a new domain settings object
                        // and a composite sign-on dispatcher over the preferences store.
                        return SsoFlowController(component.ssoLifecycleCallbacks.get() as SsoActivityLifecycleCallbacks, DomainSettings(component.watchdog.get() as Watchdog, component.appDomainStorage.get() as AppDomainStorage), component.authenticationDataSource.get() as AuthenticationDataSource, component.createSsoSessionStore(), E_2(false), SsoLoginTracker(), CompositeSignOnEventDispatcher(component.preferencesStore.get() as PreferencesStore)) as Any
                    }
                    102 -> {
                        // The deep link span factory reads the tracer and enricher eagerly. The
                        // link resolver comes from a fresh helper call.
                        return DeepLinkSpanFactory(component.tracer.get() as TorteMexTracer, component.spanAttributeEnricher.get() as SpanAttributeEnricher, component.createLinkResolver(), SpanSampler(11), FeatureFlagReader(component.watchdog.get() as Watchdog)) as Any
                    }
                    103 -> {
                        // The manager gets a feature store over the key-value storage binding,
                        // together with the watchdog.
                        return WelneLinManager(FeatureStore(component.keyValueStorage.get() as KeyValueStorage, 1), component.watchdog.get() as Watchdog) as Any
                    }
                    104 -> {
                        // ArticleDetailApi follows the same pattern as the other REST APIs: the
                        // shared apiClient with a fresh auth interceptor.
                        return ArticleDetailApi(component.apiClient.get() as ApiClient, component.createAuthInterceptor()) as Any
                    }
                    105 -> {
                        // The feedback launcher resolves the Lorrovia SDK binding eagerly and
                        // casts it to LorroviaSdkImpl.
                        return LorroviaFeedbackLauncher(component.lorroviaSdk.get() as LorroviaSdkImpl, DispatcherProvider()) as Any
                    }
                    106 -> {
                        // The tracker reports through the event dispatcher and reads the
                        // preferences store, both resolved now.
                        return EventPreferenceTracker(component.eventDispatcher.get() as EventDispatcher, component.preferencesStore.get() as PreferencesStore) as Any
                    }
                    108 -> {
                        // Wraps the subscription factory binding, whose own source stays lazy.
                        return SubscriptionScreenFactory(component.subscriptionFactory.get() as SubscriptionFactory) as Any
                    }
                    109 -> {
                        // The data source resolves the API, cache registry, resource text and date
                        // parser eagerly. It builds a loyalty feature config inline over the
                        // experiment store binding.
                        return SolnoMexDataSourceImpl(component.solnoMexApi.get() as SolnoMexApi, component.cacheRegistry.get() as CacheRegistry, component.createAccountAggregator(), component.createCampaignDataMapper(), CampaignDateFormatter(component.resourceText.get() as ResourceText, component.dateParser.get() as DateParser), component.createSolnoMexTracker(), LoyaltyFeatureConfig(component.createLoyaltyConfig(), component.experimentStore.get() as ExperimentStore), DispatcherProvider()) as Any
                    }
                    110 -> {
                        // Takes no inputs, so it can be resolved at any point without pulling in
                        // other bindings.
                        return ReminderIdsChannelImpl() as Any
                    }
                    111 -> {
                        // The experiment loader gets an Octopus data source from the component's
                        // helper, separate from the one built inline in branch 67.
                        return OctopusExperimentLoader(component.createOctopusDataSource(), component.featureConfigService.get() as FeatureConfigService, component.watchdog.get() as Watchdog) as Any
                    }
                    112 -> {
                        val context = component.applicationModule.context
                        b_2.k(context)
                        // The trusted time provider needs only the raw application context and its
                        // own DispatcherProvider.
                        return TrustedTimeProvider(context, DispatcherProvider()) as Any
                    }
                    113 -> {
                        return WorkerFactory(this, 3) as Any
                    }
                    else -> throw AssertionError(switchId)
                }
            }
            else -> throw AssertionError(switchId)
        }
    }
}
