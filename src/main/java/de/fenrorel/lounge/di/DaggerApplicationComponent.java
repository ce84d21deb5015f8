/*
 * Builds and holds the application-wide object graph. The builder collects a Context and default
 * module instances. The constructor wires every provider in two passes. The public accessors and
 * inject methods then hand out objects or fill the fields of framework-created classes. Providers
 * wrapped in DoubleCheck cache one instance for the component's life, while plain factory fields
 * and the private get helpers create fresh objects on each call. Several bindings form a cycle
 * through authentication, session cleanup, cart and the authenticated HTTP stack, which is broken
 * with DelegateFactory placeholders that are filled later in initialize.
 */
package de.fenrorel.lounge.di;

import android.content.Context;
import android.renderscript.RenderScript;
import android.view.inputmethod.InputMethodManager;

import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;
import com.squareup.moshi.Moshi;
import com.squareup.picasso.Picasso;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import de.fenrorel.lounge.AppInfoProvider;
import de.fenrorel.lounge.AppLifecycleListenerImpl;
import de.fenrorel.lounge.AppLifecycleListenerImpl_Factory;
import de.fenrorel.lounge.BaseApp_MembersInjector;
import de.fenrorel.lounge.FullApp;
import de.fenrorel.lounge.FullApp_MembersInjector;
import de.fenrorel.lounge.GoogleTagManager_Factory;
import de.fenrorel.lounge.InstantAppDataMigrator;
import de.fenrorel.lounge.InstantAppDataMigrator_Factory;
import de.fenrorel.lounge.LoungeActivityLifecycleCallbacks;
import de.fenrorel.lounge.LoungeReferrerReceiver;
import de.fenrorel.lounge.LoungeReferrerReceiver_MembersInjector;
import de.fenrorel.lounge.cart.CartNavigator;
import de.fenrorel.lounge.cart.CartNavigatorImpl;
import de.fenrorel.lounge.cart.data.CartApi_Factory;
import de.fenrorel.lounge.cart.domain.CartDomainConverter_Factory;
import de.fenrorel.lounge.cart.domain.CartRoomConverter_Factory;
import de.fenrorel.lounge.cart.domain.CartService;
import de.fenrorel.lounge.cart.domain.CartServiceImpl_Factory;
import de.fenrorel.lounge.cart.notification.CartNotificationManager_Factory;
import de.fenrorel.lounge.catalog.CatalogApi;
import de.fenrorel.lounge.catalog.CatalogNavigator;
import de.fenrorel.lounge.catalog.domain.CatalogService;
import de.fenrorel.lounge.catalog.domain.CatalogServiceImpl;
import de.fenrorel.lounge.catalog.ui.CatalogNavigatorImpl;
import de.fenrorel.lounge.config.DeviceConfigProvider;
import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.config.FirebaseFeatureToggleService_Factory;
import de.fenrorel.lounge.core.SessionCleaner;
import de.fenrorel.lounge.core.SessionCleaner_Factory;
import de.fenrorel.lounge.core.SessionCleanupTask;
import de.fenrorel.lounge.core.auth.AuthenticationDataSource;
import de.fenrorel.lounge.core.auth.AuthenticationDataSource_Factory;
import de.fenrorel.lounge.core.auth.AuthenticationModule;
import de.fenrorel.lounge.core.auth.AuthenticationModule_ApiFactory;
import de.fenrorel.lounge.core.auth.AuthenticationModule_CustomerApiFactory;
import de.fenrorel.lounge.core.auth.CustomerProfileProvider;
import de.fenrorel.lounge.core.auth.CustomerProfileProvider_Factory;
import de.fenrorel.lounge.core.auth.FingerprintHelper_Factory;
import de.fenrorel.lounge.core.auth.LoginCredentialsStorage_Factory;
import de.fenrorel.lounge.core.auth.NewsletterAuthenticator_Factory;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.auth.TokenStorage_Factory;
import de.fenrorel.lounge.core.cache.ObjectStoreManager;
import de.fenrorel.lounge.core.cache.ObjectStoreManager_Factory;
import de.fenrorel.lounge.core.cache.RxObjectCache;
import de.fenrorel.lounge.core.data.rest.OkHttpCache;
import de.fenrorel.lounge.core.data.rest.OkHttpCache_Factory;
import de.fenrorel.lounge.core.data.rest.RetrofitProvider;
import de.fenrorel.lounge.core.di.JsonModule;
import de.fenrorel.lounge.core.di.JsonModule_ProvideMoshiFactory;
import de.fenrorel.lounge.core.di.RestModule;
import de.fenrorel.lounge.core.di.RestModule_InterceptorsFactory;
import de.fenrorel.lounge.core.di.RestModule_OkHttpBuilderFactory;
import de.fenrorel.lounge.core.di.RestModule_ProvideNoAuthOkHttpClientFactory;
import de.fenrorel.lounge.core.di.RestModule_ProvideOkHttpClientFactory;
import de.fenrorel.lounge.core.di.RestModule_ProvideRetrofitProviderFactory;
import de.fenrorel.lounge.core.di.RestModule_ProvideRetrofitProviderInternalFactory;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.core.ui.DeepLinkNavigator;
import de.fenrorel.lounge.core.ui.DeepLinkNavigator_Factory;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.data.AndroidResourceProvider_Factory;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.data.AppPreferences_Factory;
import de.fenrorel.lounge.data.EncryptedPreferencesStorage;
import de.fenrorel.lounge.data.EncryptedPreferencesStorage_Factory;
import de.fenrorel.lounge.data.PreferencesStorage;
import de.fenrorel.lounge.data.PreferencesStorage_Factory;
import de.fenrorel.lounge.data.SessionStorage;
import de.fenrorel.lounge.data.SessionStorage_Factory;
import de.fenrorel.lounge.data.TimeFactory_Factory;
import de.fenrorel.lounge.data.converter.ConfigConverter_Factory;
import de.fenrorel.lounge.data.converter.CountryDomainConverter_Factory;
import de.fenrorel.lounge.data.rest.AuthenticationApi;
import de.fenrorel.lounge.data.rest.ConfigApi_Factory;
import de.fenrorel.lounge.data.rest.CustomerApi;
import de.fenrorel.lounge.data.rest.NotificationApi_Factory;
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;
import de.fenrorel.lounge.data.rest.http.HttpApiHeaderInterceptor_Factory;
import de.fenrorel.lounge.data.rest.http.HttpAuthenticationInterceptor_Factory;
import de.fenrorel.lounge.data.rest.http.LiveApiEndpointProvider;
import de.fenrorel.lounge.data.rest.http.LiveApiEndpointProvider_Factory;
import de.fenrorel.lounge.data.rest.http.LiveApiEndpointSelector;
import de.fenrorel.lounge.data.rest.http.LiveApiEndpointSelector_Factory;
import de.fenrorel.lounge.data.room.LoungeDatabase;
import de.fenrorel.lounge.data.room.campaign.LocalCampaignsDataSource_Factory;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig_Factory;
import de.fenrorel.lounge.links.LinkResolver;
import de.fenrorel.lounge.links.LinkResolver_Factory;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.links.LinkService_Factory;
import de.fenrorel.lounge.links.LinkToAppDomainMapper_Factory;
import de.fenrorel.lounge.links.LinkTracker;
import de.fenrorel.lounge.links.NativeLinkResolver;
import de.fenrorel.lounge.links.NativeLinkResolver_Factory;
import de.fenrorel.lounge.links.UniversalLinkResolver;
import de.fenrorel.lounge.links.UniversalLinkResolver_Factory;
import de.fenrorel.lounge.solnomex.util.ReminderJobCreator_Factory;
import de.fenrorel.lounge.notification.NotificationRegistrationHandler;
import de.fenrorel.lounge.notification.NotificationRegistrationHandlerImpl_Factory;
import de.fenrorel.lounge.pdp.PdpNavigatorImpl;
import de.fenrorel.lounge.pdp.ui.PdpNavigator;
import de.fenrorel.lounge.recent.RecentArticlesDataSource_Factory;
import de.fenrorel.lounge.settings.SettingsRedirectActivity;
import de.fenrorel.lounge.settings.SettingsRedirectActivity_MembersInjector;
import de.fenrorel.lounge.tracing.Bucketer_Factory;
import de.fenrorel.lounge.tracing.MonitoringUserIdStorage_Factory;
import de.fenrorel.lounge.tracing.OkHttpTracingInterceptor_Factory;
import de.fenrorel.lounge.tracing.TraceErrorWhitelistMatcher_Factory;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracing.WatchdogBaseProfileBuilder_Factory;
import de.fenrorel.lounge.tracing.Watchdog_Factory;
import de.fenrorel.lounge.tracking.AbTestController;
import de.fenrorel.lounge.tracking.AppStartTracker_Factory;
import de.fenrorel.lounge.tracking.AttributionParser;
import de.fenrorel.lounge.tracking.AttributionParser_Factory;
import de.fenrorel.lounge.tracking.AttributionProvider;
import de.fenrorel.lounge.tracking.AttributionProvider_Factory;
import de.fenrorel.lounge.tracking.ReattributionTracker_Factory;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.tracking.TrackingBus_Factory;
import de.fenrorel.lounge.tracking.TrackingDispatcher;
import de.fenrorel.lounge.tracking.TrackingStorage;
import de.fenrorel.lounge.tracking.TrackingStorage_Factory;
import de.fenrorel.lounge.tracking.UserAttributesTracker_Factory;
import de.fenrorel.lounge.tracking.accengage.Accengage;
import de.fenrorel.lounge.tracking.accengage.AccengageTrackingDispatcher_Factory;
import de.fenrorel.lounge.tracking.gtm.GtmBaseProfileBuilder;
import de.fenrorel.lounge.tracking.gtm.GtmBaseProfileBuilder_Factory;
import de.fenrorel.lounge.tracking.gtm.GtmTrackingDispatcher;
import de.fenrorel.lounge.tracking.gtm.GtmTrackingDispatcher_Factory;
import de.fenrorel.lounge.tracking.notification.NotificationTracker;
import de.fenrorel.lounge.tracking.tool.AccengageImpl_Factory;
import de.fenrorel.lounge.tracking.tool.AdjustTrackingDispatcher_Factory;
import de.fenrorel.lounge.tracking.tool.ApptimizeTestController;
import de.fenrorel.lounge.tracking.tool.ApptimizeTracker_Factory;
import de.fenrorel.lounge.tracking.tool.ApptimizeTrackingDispatcher_Factory;
import de.fenrorel.lounge.tracking.tool.BranchIo;
import de.fenrorel.lounge.tracking.tool.BranchIoImpl;
import de.fenrorel.lounge.ui.AppConfigManager;
import de.fenrorel.lounge.ui.AppConfigManagerImpl_Factory;
import de.fenrorel.lounge.ui.AppNavigatorImpl;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.RxUtilProvider_Factory;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.ViewInitializer_Factory;
import de.fenrorel.lounge.ui.base.BaseActivity;
import de.fenrorel.lounge.ui.base.BaseActivity_MembersInjector;
import de.fenrorel.lounge.ui.base.BaseFragment;
import de.fenrorel.lounge.ui.base.BaseFragment_MembersInjector;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;
import de.fenrorel.lounge.ui.common.MessageDialog;
import de.fenrorel.lounge.ui.common.MessageDialog_MembersInjector;
import de.fenrorel.lounge.ui.common.Notifier;
import de.fenrorel.lounge.ui.common.PicassoImageHandler;
import de.fenrorel.lounge.ui.main.UniversalLinkActivity;
import de.fenrorel.lounge.ui.main.UniversalLinkActivity_MembersInjector;
import de.fenrorel.lounge.ui.notification.AccengageUrlWrapper;
import de.fenrorel.lounge.ui.notification.FirebaseMessageListenerService;
import de.fenrorel.lounge.ui.notification.FirebaseMessageListenerService_MembersInjector;
import de.fenrorel.lounge.ui.notification.NotificationBuilder;
import de.fenrorel.lounge.ui.notification.NotificationBuilderImpl;
import de.fenrorel.lounge.ui.notification.NotificationBuilderImpl_Factory;
import de.fenrorel.lounge.ui.notification.NotificationChannelInitializer_Factory;
import de.fenrorel.lounge.ui.notification.PhoenixNotificationHandler;
import de.fenrorel.lounge.ui.splash.SplashActivity;
import de.fenrorel.lounge.ui.splash.SplashActivity_MembersInjector;
import de.fenrorel.lounge.ui.splash.SplashPresenter;
import de.fenrorel.lounge.ui.splash.SplashPresenter_Factory;
import de.fenrorel.lounge.ui.util.HiddenCampaignUtil;
import de.fenrorel.lounge.ui.util.HiddenCampaignUtil_Factory;
import de.fenrorel.lounge.ui.util.KeyboardUtil;
import de.fenrorel.lounge.ui.util.LocaleProvider;
import de.fenrorel.lounge.ui.util.LocaleProvider_Factory;
import de.fenrorel.lounge.ui.vouchercode.VoucherCodeFragment;
import de.fenrorel.lounge.ui.vouchercode.VoucherCodeFragment_MembersInjector;
import de.fenrorel.lounge.util.AndroidUtils;
import de.fenrorel.lounge.util.AndroidUtils_Factory;
import de.fenrorel.lounge.util.JsonConverter;
import de.fenrorel.lounge.util.JsonConverter_Factory;
import de.fenrorel.lounge.voucher.VoucherDateParser;
import de.fenrorel.lounge.voucher.VoucherNavigator;
import de.fenrorel.lounge.voucher.VoucherStorage;
import de.fenrorel.lounge.webview.LoungeCookieManager_Factory;
import de.fenrorel.lounge.webview.WebViewNavigator;
import de.fenrorel.lounge.webview.WebViewNavigatorImpl;
import de.fenrorel.lounge.widget.WidgetDataUpdateNotifier_Factory;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The constructor is private, so instances come only from builder() and Builder.build, which run
 * all wiring before returning.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

    /**
     * Cached by DoubleCheck. Token, cookie, tracking, voucher, encrypted and login-credential
     * storage all read through this one shared preferences store.
     */
    private Provider<PreferencesStorage> preferencesStorageProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    /**
     * Unscoped module factory over the context. appInfoProvider() bypasses it and asks
     * fullAppModule directly on every call.
     */
    private FullAppModule_AppInfoProviderFactory appInfoProvider;

    /**
     * Wraps the builder's Context so factories can depend on it as a Provider; every get returns
     * that same Context.
     */
    private Provider<Context> contextProvider;

    private AdjustTrackingDispatcher_Factory adjustTrackingDispatcherProvider;

    private GoogleTagManager_Factory googleTagManagerProvider;

    private Provider<FeatureToggleService> featureToggleServiceProvider;

    private WatchdogBaseProfileBuilder_Factory watchdogBaseProfileBuilderProvider;

    private MonitoringUserIdStorage_Factory monitoringUserIdStorageProvider;

    /**
     * Cached. The same watchdog instance reaches tracking, HTTP tracing, links, Picasso, the
     * application and the injected activities and presenter.
     */
    private Provider<Watchdog> watchdogProvider;

    private Provider<Moshi> provideMoshiProvider;

    private JsonConverter_Factory jsonConverterProvider;

    /**
     * Unscoped, so each get builds a new TrackingStorage. getTrackingStorage builds its own
     * instances separately from this provider.
     */
    private TrackingStorage_Factory trackingStorageProvider;

    /**
     * Cached, so the attribution state assembled from preferences, toggles, tracking storage and
     * the watchdog lives in one object per component.
     */
    private Provider<AttributionProvider> attributionProvider;

    private TokenStorage_Factory tokenStorageProvider;

    private AndroidServicesModule_ProvideConnectivityManagerFactory provideConnectivityManagerProvider;

    private Provider<GtmBaseProfileBuilder> gtmBaseProfileBuilderProvider;

    private Provider<GtmTrackingDispatcher> gtmTrackingDispatcherProvider;

    private AccengageImpl_Factory accengageImplProvider;

    private Provider<Accengage> accengageProvider;

    private AndroidServicesModule_ProvideTelephonyManagerFactory provideTelephonyManagerProvider;

    private Provider<AndroidResourceProvider> androidResourceProvider;

    private Provider<LocaleProvider> localeProvider;

    private AccengageTrackingDispatcher_Factory accengageTrackingDispatcherProvider;

    /**
     * Set of the four tracking dispatchers handed to the tracking bus. SetFactory itself does not
     * cache the set it returns.
     */
    private Provider<Set<TrackingDispatcher>> setOfTrackingDispatcherProvider;

    private Provider<TrackingBus> trackingBusProvider;

    private Provider<OkHttpCache> okHttpCacheProvider;

    private HttpApiHeaderInterceptor_Factory httpApiHeaderInterceptorProvider;

    private TraceErrorWhitelistMatcher_Factory traceErrorWhitelistMatcherProvider;

    private OkHttpTracingInterceptor_Factory okHttpTracingInterceptorProvider;

    /**
     * Interceptor collection contributed by RestModule from the header and tracing interceptors.
     * It is cached, so the same collection is reused for every client built from the shared OkHttp
     * builder.
     */
    private Provider<Set<Interceptor>> interceptorsProvider;

    /**
     * Set view over interceptorsProvider that feeds the OkHttp builder shared by the no-auth and
     * authenticated clients.
     */
    private Provider<Set<Interceptor>> setOfInterceptorProvider;

    private RestModule_OkHttpBuilderFactory okHttpBuilderProvider;

    /**
     * Client built from the shared builder without the authentication interceptor. It backs the
     * internal Retrofit used by the authentication and config APIs.
     */
    private Provider<OkHttpClient> provideNoAuthOkHttpClientProvider;

    /**
     * Retrofit over the no-auth client. retrofitProviderNoAuth returns it, and the authentication
     * and config APIs use it, which keeps both out of the authentication cycle.
     */
    private Provider<RetrofitProvider> provideRetrofitProviderInternalProvider;

    private LiveApiEndpointSelector_Factory liveApiEndpointSelectorProvider;

    private Provider<AuthenticationApi> apiProvider;

    /**
     * Starts as a DelegateFactory because the hidden-campaign utility needs it before the
     * authenticated Retrofit exists. It is later replaced by the cached real provider.
     */
    private Provider<CustomerApi> customerApiProvider;

    private Provider<HiddenCampaignUtil> hiddenCampaignUtilProvider;

    /**
     * Cached database shared by the cart service, the campaign and recent-article sources, the
     * widget notifier and the database() accessor.
     */
    private Provider<LoungeDatabase> databaseProvider;

    /**
     * Cached app lifecycle listener. The FullApp, the activity lifecycle callbacks and, through a
     * raw cast, the view initializer all receive this one instance.
     */
    private Provider<AppLifecycleListenerImpl> appLifecycleListenerImplProvider;

    /**
     * Job creators contributed as a collection by CoreModule. They are merged with the reminder
     * job creator into the set the JobManager is built with.
     */
    private CoreModule_JobCreatorsFactory jobCreatorsProvider;

    private Provider<JobManager> jobManagerProvider;

    /**
     * Authenticated client: the same builder as the no-auth client plus
     * HttpAuthenticationInterceptor, which ties it to the authentication data source.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Begins as a DelegateFactory handed to the notification and cart APIs, then is replaced by
     * the cached real Retrofit. Those earlier holders still reach the real one through the
     * delegate.
     */
    private Provider<RetrofitProvider> provideRetrofitProvider;

    /**
     * Session cleanup tasks contributed as one collection. It depends on cart, notification
     * registration, cookies, preferences, authentication, the object store, the HTTP cache, the
     * GTM profile, recent articles and the customer profile.
     */
    private FullAppSessionCleanupModule_TasksFactory tasksProvider;

    /**
     * Placeholder at first, needed by the session cleanup tasks. It is reassigned to the cached
     * real provider once the customer API exists.
     */
    private Provider<CustomerProfileProvider> customerProfileProvider;

    /**
     * Placeholder at first, because the cleanup tasks need it while the real data source needs the
     * session cleaner built from those tasks.
     */
    private Provider<AuthenticationDataSource> authenticationDataSourceProvider;

    /**
     * The same Context as contextProvider, kept for accessors and helpers that construct objects
     * directly. It is assigned late in initialize.
     */
    private Context context;

    /**
     * Kept after construction because getInputMethodManager calls the module's proxy method
     * directly on each request.
     */
    private AndroidServicesModule androidServicesModule;

    private AppConfigManagerImpl_Factory appConfigManagerImplProvider;

    private Provider<AppConfigManager> appConfigManagerProvider;

    /**
     * Cached runtime configuration shared by the cart converter, config converter and settings
     * redirect activity.
     */
    private Provider<AppRuntimeConfig> appRuntimeConfigProvider;

    private AppStartTracker_Factory appStartTrackerProvider;

    private ApptimizeTracker_Factory apptimizeTrackerProvider;

    private CartApi_Factory cartApiProvider;

    private CartDomainConverter_Factory cartDomainConverterProvider;

    private CartNotificationManager_Factory cartNotificationManagerProvider;

    private CartServiceImpl_Factory cartServiceImplProvider;

    /**
     * Cached. The cleanup tasks, the cart notification manager and cartService() all receive this
     * one CartService.
     */
    private Provider<CartService> cartServiceProvider;

    private ConfigApi_Factory configApiProvider;

    private ConfigConverter_Factory configConverterProvider;

    /**
     * Kept because notifier() asks this module for a Notifier on every call.
     */
    private CoreModule coreModule;

    private CountryDomainConverter_Factory countryDomainConverterProvider;

    private DeepLinkNavigator_Factory deepLinkNavigatorProvider;

    /**
     * Cached encrypted storage layered on the plain preferences and app info. Login credentials
     * are stored through it.
     */
    private Provider<EncryptedPreferencesStorage> encryptedPreferencesStorageProvider;

    private FingerprintHelper_Factory fingerprintHelperProvider;

    /**
     * Assigned in initialize2. appInfoProvider() dereferences it, so that accessor depends on
     * construction having finished.
     */
    private FullAppModule fullAppModule;

    private HttpAuthenticationInterceptor_Factory httpAuthenticationInterceptorProvider;

    private InstantAppDataMigrator_Factory instantAppDataMigratorProvider;

    private LinkResolver_Factory linkResolverProvider;

    private LinkService_Factory linkServiceProvider;

    private LinkToAppDomainMapper_Factory linkToAppDomainMapperProvider;

    private LocalCampaignsDataSource_Factory localCampaignsDataSourceProvider;

    private LoginCredentialsStorage_Factory loginCredentialsStorageProvider;

    private LoungeCookieManager_Factory loungeCookieManagerProvider;

    private NewsletterAuthenticator_Factory newsletterAuthenticatorProvider;

    private NotificationApi_Factory notificationApiProvider;

    private NotificationBuilderImpl_Factory notificationBuilderImplProvider;

    /**
     * Feeds the reminder job creator. The notificationBuilder() accessor does not use it and
     * builds its own implementation per call.
     */
    private NotificationModule_NotificationBuilderFactory notificationBuilderProvider;

    private NotificationChannelInitializer_Factory notificationChannelInitializerProvider;

    /**
     * Kept for notificationBuilder(), which calls the module's binding method directly.
     */
    private NotificationModule notificationModule;

    private NotificationRegistrationHandlerImpl_Factory notificationRegistrationHandlerImplProvider;

    private Provider<NotificationRegistrationHandler> notificationRegistrationHandlerProvider;

    /**
     * Cached store. rxCache() wraps it in a new RxObjectCache per call, so all those caches share
     * one underlying store.
     */
    private Provider<ObjectStoreManager> objectStoreManagerProvider;

    private AndroidServicesModule_ProvideNotificationManagerFactory provideNotificationManagerProvider;

    /**
     * Cached Picasso. It is the only provider set in initialize2 because it captures
     * watchdogProvider from the first pass.
     */
    private Provider<Picasso> providePicassoProvider;

    private Provider<RenderScript> provideRenderScriptProvider;

    private ReattributionTracker_Factory reattributionTrackerProvider;

    private RecentArticlesDataSource_Factory recentArticlesDataSourceProvider;

    private ReminderJobCreator_Factory reminderJobCreatorProvider;

    private SessionCleaner_Factory sessionCleanerProvider;

    private Provider<SessionStorage> sessionStorageProvider;

    /**
     * JobCreator set combining CoreModule's collection with the reminder creator, read by the
     * JobManager factory.
     */
    private Provider<Set<JobCreator>> setOfJobCreatorProvider;

    /**
     * Set over the cleanup task collection. It is consumed by the session cleaner factory and,
     * through a Lazy, by userResourceManager.
     */
    private Provider<Set<SessionCleanupTask>> setOfSessionCleanupTaskProvider;

    private UserAttributesTracker_Factory userAttributesTrackerProvider;

    /**
     * Cached view initializer shared by every injected presenter.
     */
    private Provider<ViewInitializer> viewInitializerProvider;

    private WidgetDataUpdateNotifier_Factory widgetDataUpdateNotifierProvider;

    /**
     * Each call returns the same bus, cached by DoubleCheck.
     */
    @Override
    public TrackingBus trackingBus() {
        return trackingBusProvider.get();
    }

    /**
     * Builds a new LinkTracker per call with a fresh LinkService, AttributionParser and
     * NotificationTracker. The bus, attribution provider and watchdog are the shared cached
     * instances.
     */
    @Override
    public LinkTracker linkTracker() {
        return new LinkTracker(trackingBusProvider.get(),
                getLinkService(),
                new AttributionParser(),
                getNotificationTracker(),
                attributionProvider.get(),
                watchdogProvider.get());
    }

    @Override
    public Watchdog watchdog() {
        return watchdogProvider.get();
    }

    /**
     * Returns the cached profile builder that GTM dispatching, user-attribute tracking and session
     * cleanup share.
     */
    @Override
    public GtmBaseProfileBuilder gtmBaseProfileBuilder() {
        return gtmBaseProfileBuilderProvider.get();
    }

    @Override
    public AttributionProvider attributionProvider() {
        return attributionProvider.get();
    }

    /**
     * Returns the real cached provider, since the field was reassigned from its placeholder during
     * construction.
     */
    @Override
    public CustomerProfileProvider customerProfileProvider() {
        return customerProfileProvider.get();
    }

    @Override
    public Accengage accengage() {
        return accengageProvider.get();
    }

    /**
     * New controller per call with no dependencies from this component.
     */
    @Override
    public AbTestController abTestController() {
        return new ApptimizeTestController();
    }

    /**
     * New BranchIoImpl per call, each with its own DeepLinkNavigator.
     */
    @Override
    public BranchIo branchIo() {
        return getBranchIoImpl();
    }

    /**
     * New RxUtilProvider per call; nothing here caches it.
     */
    @Override
    public RxUtilProvider rx() {
        return new RxUtilProvider();
    }

    @Override
    public AppConfigManager appconfigManager() {
        return appConfigManagerProvider.get();
    }

    @Override
    public AndroidResourceProvider resourceProvider() {
        return androidResourceProvider.get();
    }

    /**
     * Authenticated Retrofit. After construction this field is the real cached provider, not the
     * placeholder.
     */
    @Override
    public RetrofitProvider retrofitProvider() {
        return provideRetrofitProvider.get();
    }

    /**
     * Retrofit without the authentication interceptor, for calls that must not depend on the
     * authentication data source.
     */
    @Override
    public RetrofitProvider retrofitProviderNoAuth() {
        return provideRetrofitProviderInternalProvider.get();
    }

    /**
     * Builds a new selector and endpoint provider per call, separate from the factory chain that
     * feeds the API bindings.
     */
    @Override
    public ApiEndpointSelector phoenixEndpointSelector() {
        return getLiveApiEndpointSelector();
    }

    /**
     * New converter per call over the one cached Moshi instance.
     */
    @Override
    public JsonConverter jsonConverter() {
        return new JsonConverter(provideMoshiProvider.get());
    }

    @Override
    public LocaleProvider localeProvider() {
        return localeProvider.get();
    }

    @Override
    public AppRuntimeConfig appRuntimeConfig() {
        return appRuntimeConfigProvider.get();
    }

    /**
     * New DeviceConfigProvider per call over the application Context.
     */
    @Override
    public DeviceConfigProvider deviceConfigProvider() {
        return new DeviceConfigProvider(context);
    }

    @Override
    public SessionStorage sessionStorage() {
        return sessionStorageProvider.get();
    }

    @Override
    public AppPreferences appPreferences() {
        return appPreferencesProvider.get();
    }

    @Override
    public PreferencesStorage preferences() {
        return preferencesStorageProvider.get();
    }

    @Override
    public EncryptedPreferencesStorage encryptedPreferences() {
        return encryptedPreferencesStorageProvider.get();
    }

    @Override
    public LoungeDatabase database() {
        return databaseProvider.get();
    }

    @Override
    public JobManager jobManager() {
        return jobManagerProvider.get();
    }

    /**
     * Returns the cached ViewInitializer shared with every injected presenter.
     */
    @Override
    public ViewInitializer viewInitializer() {
        return viewInitializerProvider.get();
    }

    @Override
    public HiddenCampaignUtil hiddenCampaignsUtil() {
        return hiddenCampaignUtilProvider.get();
    }

    @Override
    public FeatureToggleService featureToggleService() {
        return featureToggleServiceProvider.get();
    }

    /**
     * Passes a freshly built NotificationBuilderImpl through the module's binding method, so each
     * call yields whatever the module returns for a new implementation.
     */
    @Override
    public NotificationBuilder notificationBuilder() {
        return NotificationModule_NotificationBuilderFactory.proxyNotificationBuilder(notificationModule, getNotificationBuilderImpl());
    }

    /**
     * Returns the Context stored during initialize; it is the same object the builder received.
     */
    @Override
    public Context context() {
        return context;
    }

    @Override
    public AppNavigator appNavigator() {
        return getAppNavigatorImpl();
    }

    /**
     * New KeyboardUtil per call, wrapping an InputMethodManager requested from the module at that
     * moment.
     */
    @Override
    public KeyboardUtil keyboardUtil() {
        return new KeyboardUtil(getInputMethodManager());
    }

    /**
     * Asks coreModule for a Notifier on every call. No caching happens in this class.
     */
    @Override
    public Notifier notifier() {
        return CoreModule_NotifierFactory.proxyNotifier(coreModule);
    }

    @Override
    public RenderScript renderScript() {
        return provideRenderScriptProvider.get();
    }

    /**
     * Builds a new SessionCleaner whose task set is behind DoubleCheck.lazy. The tasks, which
     * reach back into authentication, cart and profile, are assembled only when the cleaner first
     * reads them, and then kept for that cleaner.
     */
    @Override
    public SessionCleaner userResourceManager() {
        return new SessionCleaner(DoubleCheck.lazy(setOfSessionCleanupTaskProvider));
    }

    @Override
    public AuthenticationDataSource authDataSource() {
        return authenticationDataSourceProvider.get();
    }

    /**
     * Calls the module directly rather than through appInfoProvider, the field. It reads
     * fullAppModule, so it only works after initialize2 has run.
     */
    @Override
    public AppInfoProvider appInfoProvider() {
        return FullAppModule_AppInfoProviderFactory.proxyAppInfoProvider(fullAppModule, context);
    }

    /**
     * New cache wrapper per call; all wrappers share the cached ObjectStoreManager.
     */
    @Override
    public RxObjectCache rxCache() {
        return new RxObjectCache(objectStoreManagerProvider.get());
    }

    /**
     * New CatalogServiceImpl per call; see getCatalogServiceImpl for what it is built from.
     */
    @Override
    public CatalogService catalogService() {
        return getCatalogServiceImpl();
    }

    @Override
    public CatalogNavigator catalogViewFactory() {
        return getCatalogNavigatorImpl();
    }

    /**
     * New navigator per call with no dependencies; the cart and web view navigators below behave
     * the same way.
     */
    @Override
    public PdpNavigator pdpNavigator() {
        return new PdpNavigatorImpl();
    }

    @Override
    public CartNavigator cartNavigator() {
        return new CartNavigatorImpl();
    }

    @Override
    public CartService cartService() {
        return cartServiceProvider.get();
    }

    @Override
    public WebViewNavigator webViewNavigator() {
        return new WebViewNavigatorImpl();
    }

    @Override
    public void inject(MessageDialog messageDialog) {
        injectMessageDialog(messageDialog);
    }

    /**
     * Java picks the inject overload by the argument's static type. A SplashActivity passed as a
     * BaseActivity therefore receives only the BaseActivity fields.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
        injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(BaseFragment baseFragment) {
        injectBaseFragment(baseFragment);
    }

    @Override
    public void inject(VoucherCodeFragment voucherCodeFragment) {
        injectVoucherCodeFragment(voucherCodeFragment);
    }

    /**
     * Fills both BaseApp and FullApp fields; see injectFullApp.
     */
    @Override
    public void inject(FullApp fullApp) {
        injectFullApp(fullApp);
    }

    @Override
    public void inject(LoungeReferrerReceiver loungeReferrerReceiver) {
        injectLoungeReferrerReceiver(loungeReferrerReceiver);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(SettingsRedirectActivity settingsRedirectActivity) {
        injectSettingsRedirectActivity(settingsRedirectActivity);
    }

    @Override
    public void inject(UniversalLinkActivity universalLinkActivity) {
        injectUniversalLinkActivity(universalLinkActivity);
    }

    /**
     * The service gets the shared registration handler and the real authentication data source.
     */
    @Override
    public void inject(FirebaseMessageListenerService firebaseMessageListenerService) {
        injectFirebaseMessageListenerService(firebaseMessageListenerService);
    }

    /**
     * Runs once from the constructor. Statements are ordered so each provider exists before any
     * factory that captures it, with DelegateFactory placeholders where a cycle makes that
     * impossible. The unchecked suppression covers the raw Provider and DelegateFactory casts
     * below.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Must come first because nearly every Android-facing factory below captures
        // contextProvider. build has already rejected a null Context.
        this.contextProvider = InstanceFactory.create(builder.context);
        // DoubleCheck.provider caches the first result, so all consumers share one
        // PreferencesStorage. Unwrapped factories such as the two that follow create objects on
        // each get.
        this.preferencesStorageProvider = DoubleCheck.provider(PreferencesStorage_Factory.create(contextProvider));
        this.appPreferencesProvider = DoubleCheck.provider(AppPreferences_Factory.create(preferencesStorageProvider));
        // Unscoped: each get asks fullAppModule again for an AppInfoProvider built on the context.
        this.appInfoProvider = FullAppModule_AppInfoProviderFactory.create(builder.fullAppModule, contextProvider);
        this.adjustTrackingDispatcherProvider = AdjustTrackingDispatcher_Factory.create(appPreferencesProvider, appInfoProvider);
        this.googleTagManagerProvider = GoogleTagManager_Factory.create(contextProvider, appPreferencesProvider);
        // The toggle service factory takes no providers, so it has no dependencies inside this
        // component. It is cached and reused by many bindings below.
        this.featureToggleServiceProvider = DoubleCheck.provider(FirebaseFeatureToggleService_Factory.create());
        this.watchdogBaseProfileBuilderProvider = WatchdogBaseProfileBuilder_Factory.create(contextProvider);
        this.monitoringUserIdStorageProvider = MonitoringUserIdStorage_Factory.create(preferencesStorageProvider);
        // Needs the toggle service, app info, base profile builder and user-id storage, all
        // created just above. Moving it earlier would pass uninitialized fields.
        this.watchdogProvider = DoubleCheck.provider(Watchdog_Factory.create(contextProvider,
                featureToggleServiceProvider, appInfoProvider, watchdogBaseProfileBuilderProvider,
                monitoringUserIdStorageProvider));
        // Cached Moshi used by the JSON converter, both Retrofit instances and the hidden-campaign
        // utility.
        this.provideMoshiProvider = DoubleCheck.provider(JsonModule_ProvideMoshiFactory.create(builder.jsonModule));
        this.jsonConverterProvider = JsonConverter_Factory.create(provideMoshiProvider);
        this.trackingStorageProvider = TrackingStorage_Factory.create(preferencesStorageProvider, watchdogProvider, jsonConverterProvider);
        // Created after tracking storage and the watchdog, which it captures. The parser, time
        // factory and bucketer factories are created inline and are not cached here.
        this.attributionProvider = DoubleCheck.provider(AttributionProvider_Factory.create(appPreferencesProvider,
                featureToggleServiceProvider, trackingStorageProvider, watchdogProvider, AttributionParser_Factory.create(),
                TimeFactory_Factory.create(), Bucketer_Factory.create()));
        this.tokenStorageProvider = TokenStorage_Factory.create(preferencesStorageProvider);
        // Unscoped: the connectivity manager is requested from AndroidServicesModule each time the
        // GTM profile builder factory asks.
        this.provideConnectivityManagerProvider = AndroidServicesModule_ProvideConnectivityManagerFactory.create(builder.androidServicesModule, contextProvider);
        this.gtmBaseProfileBuilderProvider = DoubleCheck.provider(GtmBaseProfileBuilder_Factory.create(tokenStorageProvider, appPreferencesProvider,
                appInfoProvider, watchdogProvider, provideConnectivityManagerProvider));
        // Cached GTM dispatcher. The set below, the app lifecycle listener and the session cleanup
        // tasks, through the profile builder, share its collaborators.
        this.gtmTrackingDispatcherProvider = DoubleCheck.provider(GtmTrackingDispatcher_Factory.create(appPreferencesProvider,
                googleTagManagerProvider, attributionProvider, gtmBaseProfileBuilderProvider, trackingStorageProvider));
        this.accengageImplProvider = AccengageImpl_Factory.create(contextProvider, featureToggleServiceProvider);
        // Wraps the unscoped AccengageImpl factory in DoubleCheck, so every consumer of
        // accengageProvider shares one AccengageImpl. accengageImplProvider is used only here.
        this.accengageProvider = DoubleCheck.provider(accengageImplProvider);
        this.provideTelephonyManagerProvider = AndroidServicesModule_ProvideTelephonyManagerFactory.create(builder.androidServicesModule, contextProvider);
        this.androidResourceProvider = DoubleCheck.provider(AndroidResourceProvider_Factory.create(contextProvider));
        // Cached locale provider built from telephony, preferences and resources. It is shared by
        // config conversion, country conversion and the injected activities and fragments.
        this.localeProvider = DoubleCheck.provider(LocaleProvider_Factory.create(contextProvider, provideTelephonyManagerProvider,
                appPreferencesProvider, androidResourceProvider));
        this.accengageTrackingDispatcherProvider = AccengageTrackingDispatcher_Factory.create(accengageProvider, contextProvider, localeProvider);
        // builder(4, 0) declares four individual providers and no collection providers, matching
        // the four addProvider calls that follow.
        this.setOfTrackingDispatcherProvider = SetFactory.<TrackingDispatcher>builder(4, 0)
                .addProvider(adjustTrackingDispatcherProvider)
                .addProvider(ApptimizeTrackingDispatcher_Factory.create())
                .addProvider(gtmTrackingDispatcherProvider)
                .addProvider(accengageTrackingDispatcherProvider)
                .build();
        // The bus is cached. Whatever dispatcher set it receives stays with it for the component's
        // life.
        this.trackingBusProvider = DoubleCheck.provider(TrackingBus_Factory.create(setOfTrackingDispatcherProvider));
        this.okHttpCacheProvider = DoubleCheck.provider(OkHttpCache_Factory.create(contextProvider));
        this.httpApiHeaderInterceptorProvider = HttpApiHeaderInterceptor_Factory.create(appPreferencesProvider);
        this.traceErrorWhitelistMatcherProvider = TraceErrorWhitelistMatcher_Factory.create(featureToggleServiceProvider);
        this.okHttpTracingInterceptorProvider = OkHttpTracingInterceptor_Factory.create(traceErrorWhitelistMatcherProvider, watchdogProvider);
        this.interceptorsProvider = DoubleCheck.provider(RestModule_InterceptorsFactory.create(builder.restModule,
                httpApiHeaderInterceptorProvider, okHttpTracingInterceptorProvider));
        // builder(0, 1): no individual providers and one collection provider, the RestModule
        // interceptor collection.
        this.setOfInterceptorProvider = SetFactory.<Interceptor>builder(0, 1).addCollectionProvider(interceptorsProvider).build();
        // Unscoped, so the module is asked for a builder each time a client is created. Both
        // clients start from the same cache and interceptor set.
        this.okHttpBuilderProvider = RestModule_OkHttpBuilderFactory.create(builder.restModule, okHttpCacheProvider,
                setOfInterceptorProvider);
        // Cached no-auth client; only the internal Retrofit below depends on it.
        this.provideNoAuthOkHttpClientProvider = DoubleCheck.provider(RestModule_ProvideNoAuthOkHttpClientFactory.create(builder.restModule,
                okHttpBuilderProvider));
        this.provideRetrofitProviderInternalProvider = DoubleCheck.provider(RestModule_ProvideRetrofitProviderInternalFactory.create(
                builder.restModule, provideNoAuthOkHttpClientProvider, provideMoshiProvider));
        // Not cached here. The endpoint selector and its endpoint provider are rebuilt whenever a
        // dependent factory asks.
        this.liveApiEndpointSelectorProvider = LiveApiEndpointSelector_Factory.create(LiveApiEndpointProvider_Factory.create());
        // The raw Provider cast lets the LiveApiEndpointSelector factory stand where the module
        // expects a provider of the selector type. Using the no-auth Retrofit means no placeholder
        // is needed here.
        this.apiProvider = DoubleCheck.provider(AuthenticationModule_ApiFactory.create(
                builder.authenticationModule, provideRetrofitProviderInternalProvider, (Provider) this.liveApiEndpointSelectorProvider));
        // Placeholder for the authenticated Retrofit. The notification and cart APIs need it now,
        // but the real one depends on the authentication data source, whose session cleaner
        // reaches cart and notification bindings.
        this.provideRetrofitProvider = new DelegateFactory<>();
        this.notificationApiProvider = NotificationApi_Factory.create(this.provideRetrofitProvider, (Provider) this.liveApiEndpointSelectorProvider);
        this.notificationRegistrationHandlerImplProvider = NotificationRegistrationHandlerImpl_Factory.create(notificationApiProvider,
                accengageProvider, contextProvider, appPreferencesProvider, featureToggleServiceProvider);
        // Cached registration handler obtained through NotificationModule's binding method.
        // Cleanup tasks, the lifecycle listener, the authentication data source and the messaging
        // service share it.
        this.notificationRegistrationHandlerProvider = DoubleCheck.provider(NotificationModule_NotificationRegistrationHandlerFactory.create(builder.notificationModule,
                notificationRegistrationHandlerImplProvider));
        this.cartApiProvider = CartApi_Factory.create(this.provideRetrofitProvider, (Provider) liveApiEndpointSelectorProvider);
        this.appRuntimeConfigProvider = DoubleCheck.provider(AppRuntimeConfig_Factory.create());
        // Placeholder, because the hidden-campaign utility and, through it, the cart converter
        // must exist before the authenticated Retrofit that CustomerApi is built on.
        this.customerApiProvider = new DelegateFactory<>();
        this.hiddenCampaignUtilProvider = DoubleCheck.provider(HiddenCampaignUtil_Factory.create(appPreferencesProvider,
                provideMoshiProvider, customerApiProvider, RxUtilProvider_Factory.create()));
        this.cartDomainConverterProvider = CartDomainConverter_Factory.create(appRuntimeConfigProvider, hiddenCampaignUtilProvider, TimeFactory_Factory.create());
        // Cached Room database supplied by CoreModule from the context.
        this.databaseProvider = DoubleCheck.provider(CoreModule_DatabaseFactory.create(builder.coreModule, contextProvider));
        this.cartServiceImplProvider = CartServiceImpl_Factory.create(cartApiProvider, cartDomainConverterProvider, jsonConverterProvider,
                RxUtilProvider_Factory.create(), TimeFactory_Factory.create(), CartRoomConverter_Factory.create(), databaseProvider);
        // Cached, so the cleanup task that touches the cart and the cart notification manager act
        // on the same service.
        this.cartServiceProvider = DoubleCheck.provider(cartServiceImplProvider);
        this.loungeCookieManagerProvider = LoungeCookieManager_Factory.create(preferencesStorageProvider);
        // Placeholder: the session cleanup tasks below need the authentication data source, while
        // the data source needs the session cleaner built from those tasks.
        this.authenticationDataSourceProvider = new DelegateFactory<>();
        this.objectStoreManagerProvider = DoubleCheck.provider(ObjectStoreManager_Factory.create());
        this.localCampaignsDataSourceProvider = LocalCampaignsDataSource_Factory.create(databaseProvider);
        this.recentArticlesDataSourceProvider = RecentArticlesDataSource_Factory.create(localCampaignsDataSourceProvider, databaseProvider);
        // Placeholder: the cleanup tasks need the customer profile, but the real profile provider
        // needs CustomerApi, which hangs off the authenticated Retrofit.
        this.customerProfileProvider = new DelegateFactory<>();
        // Captures the authentication and customer-profile placeholders. They are only read when
        // the task set is requested, which must happen after their delegates are set.
        this.tasksProvider = FullAppSessionCleanupModule_TasksFactory.create(builder.fullAppSessionCleanupModule,
                cartServiceProvider, notificationRegistrationHandlerProvider, loungeCookieManagerProvider, appPreferencesProvider,
                authenticationDataSourceProvider, objectStoreManagerProvider, okHttpCacheProvider, gtmBaseProfileBuilderProvider,
                recentArticlesDataSourceProvider, customerProfileProvider);
        // builder(0, 1): the whole task list comes from one collection provider.
        this.setOfSessionCleanupTaskProvider = SetFactory.<SessionCleanupTask>builder(0, 1).addCollectionProvider(tasksProvider).build();
        // Unscoped: each get builds a new SessionCleaner over the same task set factory.
        this.sessionCleanerProvider = SessionCleaner_Factory.create(setOfSessionCleanupTaskProvider);
        this.encryptedPreferencesStorageProvider = DoubleCheck.provider(EncryptedPreferencesStorage_Factory.create(preferencesStorageProvider,
                appInfoProvider));
        this.loginCredentialsStorageProvider = LoginCredentialsStorage_Factory.create(encryptedPreferencesStorageProvider, preferencesStorageProvider);
        this.fingerprintHelperProvider = FingerprintHelper_Factory.create(contextProvider);
        // Cyclic dependencies: the placeholders created above are now wired to their real providers
        DelegateFactory<AuthenticationDataSource> authenticationDataSourceDelegate = (DelegateFactory) this.authenticationDataSourceProvider;
        // Builds the real cached data source, then the placeholder is pointed at it. The field is
        // reassigned, so factories created after this use the DoubleCheck directly, while the
        // tasks provider keeps the delegate forwarding to the same instance.
        this.authenticationDataSourceProvider = DoubleCheck.provider(AuthenticationDataSource_Factory.create(
                apiProvider, tokenStorageProvider, jsonConverterProvider, appPreferencesProvider,
                notificationRegistrationHandlerProvider, sessionCleanerProvider, loginCredentialsStorageProvider,
                fingerprintHelperProvider, featureToggleServiceProvider));
        // Before this call, get on the placeholder throws IllegalStateException. No code during
        // wiring may resolve the authentication data source earlier.
        authenticationDataSourceDelegate.setDelegatedProvider(this.authenticationDataSourceProvider);
        // Built on the real data source. This interceptor is what makes the authenticated HTTP
        // stack part of the authentication cycle.
        this.httpAuthenticationInterceptorProvider = HttpAuthenticationInterceptor_Factory.create(authenticationDataSourceProvider, watchdogProvider);
        // Authenticated client built from the same OkHttp builder as the no-auth client, with the
        // authentication interceptor added.
        this.provideOkHttpClientProvider = DoubleCheck.provider(RestModule_ProvideOkHttpClientFactory.create(builder.restModule,
                okHttpBuilderProvider, httpAuthenticationInterceptorProvider));
        DelegateFactory<RetrofitProvider> provideRetrofitDelegate = (DelegateFactory) this.provideRetrofitProvider;
        this.provideRetrofitProvider = DoubleCheck.provider(RestModule_ProvideRetrofitProviderFactory.create(builder.restModule,
                provideOkHttpClientProvider, provideMoshiProvider));
        // From here on, the notification and cart APIs created earlier resolve through the
        // delegate to the same cached Retrofit that retrofitProvider() returns.
        provideRetrofitDelegate.setDelegatedProvider(this.provideRetrofitProvider);
        DelegateFactory<CustomerApi> customerApiDelegate = (DelegateFactory) this.customerApiProvider;
        // Passes the reassigned provideRetrofitProvider, which by now is the real cached Retrofit
        // rather than the placeholder.
        this.customerApiProvider = DoubleCheck.provider(AuthenticationModule_CustomerApiFactory.create(builder.authenticationModule,
                provideRetrofitProvider, (Provider) liveApiEndpointSelectorProvider));
        // The hidden-campaign utility, created with the placeholder, now reaches this cached
        // CustomerApi.
        customerApiDelegate.setDelegatedProvider(this.customerApiProvider);
        this.userAttributesTrackerProvider = UserAttributesTracker_Factory.create(trackingBusProvider, gtmBaseProfileBuilderProvider, appPreferencesProvider);
        DelegateFactory<CustomerProfileProvider> customerProfileDelegate = (DelegateFactory) this.customerProfileProvider;
        // Reads customerApiProvider after its reassignment, so it uses the real cached API
        // directly.
        this.customerProfileProvider = DoubleCheck.provider(CustomerProfileProvider_Factory.create(customerApiProvider, jsonConverterProvider,
                userAttributesTrackerProvider, hiddenCampaignUtilProvider, loginCredentialsStorageProvider, appPreferencesProvider));
        // The cleanup tasks holding the placeholder now resolve to this cached profile provider.
        // This is the last delegate to be filled.
        customerProfileDelegate.setDelegatedProvider(this.customerProfileProvider);
        // Stored late, so accessors reading context are only valid once construction has finished.
        this.context = builder.context;
        // Config API on the no-auth Retrofit, like the authentication API.
        this.configApiProvider = ConfigApi_Factory.create(provideRetrofitProviderInternalProvider, (Provider) this.liveApiEndpointSelectorProvider);
        this.configConverterProvider = ConfigConverter_Factory.create(this.appRuntimeConfigProvider, this.localeProvider);
        this.countryDomainConverterProvider = CountryDomainConverter_Factory.create(this.localeProvider);
        // All providers passed here are final: the authentication and profile fields were
        // reassigned to their real DoubleCheck providers above.
        this.appConfigManagerImplProvider = AppConfigManagerImpl_Factory.create(this.appPreferencesProvider, this.jsonConverterProvider,
                this.configApiProvider, this.configConverterProvider, this.authenticationDataSourceProvider, this.customerProfileProvider,
                this.localeProvider, this.countryDomainConverterProvider, this.trackingBusProvider, this.watchdogProvider);
        this.appConfigManagerProvider = DoubleCheck.provider(this.appConfigManagerImplProvider);
        this.apptimizeTrackerProvider = ApptimizeTracker_Factory.create(trackingBusProvider);
        // Unscoped reattribution tracker. Activities receive it behind DoubleCheck.lazy, so it is
        // built only when first used.
        this.reattributionTrackerProvider = ReattributionTracker_Factory.create(trackingStorageProvider, trackingBusProvider,
                attributionProvider);
        this.cartNotificationManagerProvider = CartNotificationManager_Factory.create(contextProvider, cartServiceProvider,
                authenticationDataSourceProvider);
        this.widgetDataUpdateNotifierProvider = WidgetDataUpdateNotifier_Factory.create(contextProvider, databaseProvider);
        this.sessionStorageProvider = DoubleCheck.provider(SessionStorage_Factory.create());
        this.provideNotificationManagerProvider = AndroidServicesModule_ProvideNotificationManagerFactory.create(builder.androidServicesModule,
                contextProvider);
        this.notificationChannelInitializerProvider = NotificationChannelInitializer_Factory.create(provideNotificationManagerProvider,
                androidResourceProvider);
        this.appStartTrackerProvider = AppStartTracker_Factory.create(trackingBusProvider, trackingStorageProvider, appInfoProvider);
        // Cached listener. It gathers the trackers, cart notifications, widget updates,
        // notification channel setup, registration handler and GTM dispatching used during the app
        // lifecycle.
        this.appLifecycleListenerImplProvider = DoubleCheck.provider(AppLifecycleListenerImpl_Factory.create(appPreferencesProvider, contextProvider,
                apptimizeTrackerProvider, reattributionTrackerProvider, cartNotificationManagerProvider, widgetDataUpdateNotifierProvider,
                accengageProvider, sessionStorageProvider, notificationChannelInitializerProvider, notificationRegistrationHandlerProvider,
                gtmTrackingDispatcherProvider, appStartTrackerProvider, googleTagManagerProvider, appInfoProvider));
        this.jobCreatorsProvider = CoreModule_JobCreatorsFactory.create(builder.coreModule);
        // Factory chain for the LinkService bindings. getLinkResolver builds its own resolver
        // instances independently of this chain.
        this.linkResolverProvider = LinkResolver_Factory.create(NativeLinkResolver_Factory.create(), UniversalLinkResolver_Factory.create());
        this.linkServiceProvider = LinkService_Factory.create(appPreferencesProvider, watchdogProvider, linkResolverProvider);
        this.deepLinkNavigatorProvider = DeepLinkNavigator_Factory.create(contextProvider, appInfoProvider, AndroidUtils_Factory.create(),
                watchdogProvider, linkServiceProvider);
        this.notificationBuilderImplProvider = NotificationBuilderImpl_Factory.create(deepLinkNavigatorProvider);
        // Passes the implementation through NotificationModule's binding method. Only the reminder
        // job creator below uses this provider.
        this.notificationBuilderProvider = NotificationModule_NotificationBuilderFactory.create(builder.notificationModule, notificationBuilderImplProvider);
        this.reminderJobCreatorProvider = ReminderJobCreator_Factory.create(notificationBuilderProvider, linkServiceProvider, watchdogProvider,
                Bucketer_Factory.create());
        // builder(1, 1): one individual provider, the reminder creator, plus one collection
        // provider, CoreModule's creators.
        this.setOfJobCreatorProvider = SetFactory.<JobCreator>builder(1, 1).addCollectionProvider(jobCreatorsProvider)
                .addProvider(reminderJobCreatorProvider)
                .build();
        // Cached JobManager built from the context, the merged creator set and app info.
        this.jobManagerProvider = DoubleCheck.provider(CoreModule_JobManagerFactory.create(builder.coreModule, contextProvider, setOfJobCreatorProvider,
                appInfoProvider));
        this.newsletterAuthenticatorProvider = NewsletterAuthenticator_Factory.create(authenticationDataSourceProvider, featureToggleServiceProvider);
        this.linkToAppDomainMapperProvider = LinkToAppDomainMapper_Factory.create(watchdogProvider);
        this.instantAppDataMigratorProvider = InstantAppDataMigrator_Factory.create(contextProvider, preferencesStorageProvider, appInfoProvider);
        // The raw cast lets the AppLifecycleListenerImpl provider stand where the initializer
        // expects another provider type. It is cached and shared by every presenter.
        this.viewInitializerProvider = DoubleCheck.provider(ViewInitializer_Factory.create(appPreferencesProvider, (Provider) appLifecycleListenerImplProvider,
                appConfigManagerProvider, authenticationDataSourceProvider, newsletterAuthenticatorProvider, linkToAppDomainMapperProvider,
                instantAppDataMigratorProvider, linkServiceProvider));
        // Modules stored for accessors that call their proxy methods directly after construction.
        this.notificationModule = builder.notificationModule;
        this.androidServicesModule = builder.androidServicesModule;
        this.coreModule = builder.coreModule;
        // Cached RenderScript from AndroidModule, created on first request.
        this.provideRenderScriptProvider = DoubleCheck.provider(AndroidModule_ProvideRenderScriptFactory.create(builder.androidModule, contextProvider));
    }

    /**
     * Must run after initialize: the Picasso binding captures watchdogProvider, and
     * appInfoProvider() depends on fullAppModule being set here.
     */
    private void initialize2(final Builder builder) {
        this.fullAppModule = builder.fullAppModule;
        this.providePicassoProvider = DoubleCheck.provider(AndroidModule_ProvidePicassoFactory.create(builder.androidModule, contextProvider, watchdogProvider));
    }

    private InputMethodManager getInputMethodManager() {
        // Not cached: each call asks AndroidServicesModule for the system service using the stored
        // context.
        return AndroidServicesModule_ProvideInputMethodManagerFactory.proxyProvideInputMethodManager(androidServicesModule,
                context);
    }

    /**
     * New resolvers per call; the LinkResolver factory chain in initialize is separate.
     */
    private LinkResolver getLinkResolver() {
        return new LinkResolver(new NativeLinkResolver(),
                new UniversalLinkResolver());
    }

    private AppNavigatorImpl getAppNavigatorImpl() {
        return new AppNavigatorImpl(context);
    }

    /**
     * New navigator per call, with its own AndroidUtils and LinkService, plus app info requested
     * from the module.
     */
    private DeepLinkNavigator getDeepLinkNavigator() {
        return new DeepLinkNavigator(context,
                appInfoProvider(),
                new AndroidUtils(),
                watchdogProvider.get(),
                getLinkService());
    }

    /**
     * New LinkService per call over cached preferences and watchdog and a new resolver.
     */
    private LinkService getLinkService() {
        return new LinkService(appPreferencesProvider.get(),
                watchdogProvider.get(),
                getLinkResolver());
    }

    private NotificationTracker getNotificationTracker() {
        return new NotificationTracker(trackingBusProvider.get());
    }

    private BranchIoImpl getBranchIoImpl() {
        return new BranchIoImpl(getDeepLinkNavigator(), featureToggleServiceProvider.get(), watchdogProvider.get());
    }

    private NotificationBuilderImpl getNotificationBuilderImpl() {
        return new NotificationBuilderImpl(getDeepLinkNavigator());
    }

    /**
     * New TrackingStorage per call, built outside the provider chain with a new JsonConverter.
     */
    private TrackingStorage getTrackingStorage() {
        return new TrackingStorage(preferencesStorageProvider.get(), watchdogProvider.get(), jsonConverter());
    }

    private VoucherStorage getVoucherStorage() {
        return new VoucherStorage(this.preferencesStorageProvider.get());
    }

    /**
     * New VoucherNavigator per call: module-supplied notifier, new voucher storage, shared locale
     * provider and a new date parser.
     */
    private VoucherNavigator getVoucherNavigator() {
        return new VoucherNavigator(notifier(), getVoucherStorage(), localeProvider.get(), new VoucherDateParser());
    }

    /**
     * New callbacks object per call around the one cached lifecycle listener.
     */
    private LoungeActivityLifecycleCallbacks getLoungeActivityLifecycleCallbacks() {
        return new LoungeActivityLifecycleCallbacks(appLifecycleListenerImplProvider.get(), watchdogProvider.get());
    }

    /**
     * Reads providePicassoProvider, which is only set by initialize2.
     */
    private PicassoImageHandler getPicassoImageHandler() {
        return new PicassoImageHandler(providePicassoProvider.get());
    }

    private InstantAppDataMigrator getInstantAppDataMigrator() {
        return new InstantAppDataMigrator(context, preferencesStorageProvider.get(), appInfoProvider());
    }

    private LiveApiEndpointSelector getLiveApiEndpointSelector() {
        return new LiveApiEndpointSelector(new LiveApiEndpointProvider());
    }

    /**
     * New service per call: a new RxObjectCache over the shared store, a new CatalogApi, a new
     * JsonConverter, and the cached hidden-campaign utility and preferences.
     */
    private CatalogServiceImpl getCatalogServiceImpl() {
        return new CatalogServiceImpl(rxCache(),
                getCatalogApi(),
                jsonConverter(),
                hiddenCampaignUtilProvider.get(),
                appPreferencesProvider.get());
    }

    private CatalogNavigatorImpl getCatalogNavigatorImpl() {
        return new CatalogNavigatorImpl(getLinkService());
    }

    /**
     * Uses provideRetrofitProvider after construction, so it is the authenticated cached Retrofit.
     */
    private CatalogApi getCatalogApi() {
        return new CatalogApi(provideRetrofitProvider.get(), getLiveApiEndpointSelector());
    }

    private TokenStorage getTokenStorage() {
        return new TokenStorage(preferencesStorageProvider.get());
    }

    /**
     * The presenter is created without arguments and then receives its dependencies through member
     * injection.
     */
    private SplashPresenter getSplashPresenter() {
        return injectSplashPresenter(SplashPresenter_Factory.newSplashPresenter());
    }

    private AccengageUrlWrapper getAccengageUrlWrapper() {
        return new AccengageUrlWrapper(new PhoenixNotificationHandler());
    }

    /**
     * Both passes must run in this order; splitting them only divides the work, not the dependency
     * order.
     */
    private DaggerApplicationComponent(Builder builder) {
        initialize(builder);
        initialize2(builder);
    }

    /**
     * Entry point for callers; the only setter is context, and build supplies every module.
     */
    public static ApplicationComponent.Builder builder() {
        return new Builder();
    }

    /**
     * A MessageDialog receives only the cached resource provider.
     */
    private MessageDialog injectMessageDialog(MessageDialog instance) {
        MessageDialog_MembersInjector.injectResourceProvider(instance, androidResourceProvider.get());
        return instance;
    }

    /**
     * Each call builds a new TrackingStorage, VoucherNavigator, LinkTracker, DeviceConfigProvider
     * and BranchIoImpl for this activity; the other fields are shared cached instances.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
        BaseActivity_MembersInjector.injectTrackingStorage(instance, getTrackingStorage());
        // DoubleCheck.lazy builds the tracker on its first get and reuses it for this activity;
        // another injection gets a separate Lazy.
        BaseActivity_MembersInjector.injectAppStartTracker(instance, DoubleCheck.lazy(this.appStartTrackerProvider));
        BaseActivity_MembersInjector.injectReattributionTracker(instance, DoubleCheck.lazy(this.reattributionTrackerProvider));
        BaseActivity_MembersInjector.injectAccengage(instance, this.accengageProvider.get());
        BaseActivity_MembersInjector.injectVoucherNavigator(instance, getVoucherNavigator());
        BaseActivity_MembersInjector.injectNotifier(instance, notifier());
        BaseActivity_MembersInjector.injectLocaleProvider(instance, this.localeProvider.get());
        BaseActivity_MembersInjector.injectLinkTracker(instance, linkTracker());
        BaseActivity_MembersInjector.injectFeatureToggleService(instance, this.featureToggleServiceProvider.get());
        BaseActivity_MembersInjector.injectDeviceConfigProvider(instance, deviceConfigProvider());
        BaseActivity_MembersInjector.injectBranchIo(instance, getBranchIoImpl());
        return instance;
    }

    private BaseFragment injectBaseFragment(BaseFragment instance) {
        BaseFragment_MembersInjector.injectNotifier(instance, notifier());
        return instance;
    }

    /**
     * The superclass notifier is set here too, because this overload replaces the BaseFragment
     * injector instead of calling it.
     */
    private VoucherCodeFragment injectVoucherCodeFragment(VoucherCodeFragment instance) {
        BaseFragment_MembersInjector.injectNotifier(instance, notifier());
        VoucherCodeFragment_MembersInjector.injectVoucherStorage(instance, this.getVoucherStorage());
        VoucherCodeFragment_MembersInjector.injectVoucherDateParser(instance, new VoucherDateParser());
        VoucherCodeFragment_MembersInjector.injectLocaleProvider(instance, this.localeProvider.get());
        return instance;
    }

    /**
     * BaseApp fields are set first, then FullApp fields. Both groups share cached providers with
     * the rest of the graph.
     */
    private FullApp injectFullApp(FullApp instance) {
        BaseApp_MembersInjector.injectLifecycleCallbacks(instance, this.getLoungeActivityLifecycleCallbacks());
        BaseApp_MembersInjector.injectAppLifecycleListener(instance, this.appLifecycleListenerImplProvider.get());
        BaseApp_MembersInjector.injectWatchdog(instance, this.watchdogProvider.get());
        BaseApp_MembersInjector.injectImageHandler(instance, this.getPicassoImageHandler());
        // Getting the hidden-campaign utility here runs through the CustomerApi delegate, which is
        // already filled because injection only happens after construction.
        FullApp_MembersInjector.injectHiddenCampaignUtil(instance, this.hiddenCampaignUtilProvider.get());
        FullApp_MembersInjector.injectInstantAppDataMigrator(instance, this.getInstantAppDataMigrator());
        // First get creates the JobManager with the merged job-creator set.
        FullApp_MembersInjector.injectJobManager(instance, this.jobManagerProvider.get());
        return instance;
    }

    /**
     * The receiver gets shared preferences and its own AttributionParser.
     */
    private LoungeReferrerReceiver injectLoungeReferrerReceiver(LoungeReferrerReceiver instance) {
        LoungeReferrerReceiver_MembersInjector.injectAppPreferences(instance, this.appPreferencesProvider.get());
        LoungeReferrerReceiver_MembersInjector.injectAttributionParser(instance, new AttributionParser());
        return instance;
    }

    /**
     * Sets Presenter fields. The presenter gets a new RxUtilProvider, AppNavigatorImpl and
     * TokenStorage, and the cached view initializer, resources, bus and watchdog.
     */
    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
        Presenter_MembersInjector.injectRxUtilProvider(instance, this.rx());
        Presenter_MembersInjector.injectViewInitializer(instance, this.viewInitializerProvider.get());
        Presenter_MembersInjector.injectAppNavigator(instance, this.getAppNavigatorImpl());
        Presenter_MembersInjector.injectResourceProvider(instance, this.androidResourceProvider.get());
        Presenter_MembersInjector.injectTrackingBus(instance, this.trackingBusProvider.get());
        Presenter_MembersInjector.injectWatchdog(instance, this.watchdogProvider.get());
        Presenter_MembersInjector.injectTokenStorage(instance, this.getTokenStorage());
        return instance;
    }

    /**
     * Repeats every BaseActivity field, then adds the presenter. Keep the repeated block in step
     * with injectBaseActivity when base fields change.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        BaseActivity_MembersInjector.injectTrackingStorage(instance, this.getTrackingStorage());
        BaseActivity_MembersInjector.injectAppStartTracker(instance, DoubleCheck.lazy(this.appStartTrackerProvider));
        BaseActivity_MembersInjector.injectReattributionTracker(instance, DoubleCheck.lazy(this.reattributionTrackerProvider));
        BaseActivity_MembersInjector.injectAccengage(instance, this.accengageProvider.get());
        BaseActivity_MembersInjector.injectVoucherNavigator(instance, this.getVoucherNavigator());
        BaseActivity_MembersInjector.injectNotifier(instance, this.notifier());
        BaseActivity_MembersInjector.injectLocaleProvider(instance, this.localeProvider.get());
        BaseActivity_MembersInjector.injectLinkTracker(instance, this.linkTracker());
        BaseActivity_MembersInjector.injectFeatureToggleService(instance, this.featureToggleServiceProvider.get());
        BaseActivity_MembersInjector.injectDeviceConfigProvider(instance, this.deviceConfigProvider());
        BaseActivity_MembersInjector.injectBranchIo(instance, this.getBranchIoImpl());
        // The presenter is built fresh per activity injection, so activities never share one.
        SplashActivity_MembersInjector.injectPresenter(instance, this.getSplashPresenter());
        return instance;
    }

    /**
     * Repeats the BaseActivity fields, then adds the settings-specific link service, config
     * manager, runtime config, web view navigator and Rx utilities.
     */
    private SettingsRedirectActivity injectSettingsRedirectActivity(SettingsRedirectActivity instance) {
        BaseActivity_MembersInjector.injectTrackingStorage(instance, this.getTrackingStorage());
        BaseActivity_MembersInjector.injectAppStartTracker(instance, DoubleCheck.lazy(this.appStartTrackerProvider));
        BaseActivity_MembersInjector.injectReattributionTracker(instance, DoubleCheck.lazy(this.reattributionTrackerProvider));
        BaseActivity_MembersInjector.injectAccengage(instance, this.accengageProvider.get());
        BaseActivity_MembersInjector.injectVoucherNavigator(instance, this.getVoucherNavigator());
        BaseActivity_MembersInjector.injectNotifier(instance, this.notifier());
        BaseActivity_MembersInjector.injectLocaleProvider(instance, this.localeProvider.get());
        BaseActivity_MembersInjector.injectLinkTracker(instance, this.linkTracker());
        BaseActivity_MembersInjector.injectFeatureToggleService(instance, this.featureToggleServiceProvider.get());
        BaseActivity_MembersInjector.injectDeviceConfigProvider(instance, this.deviceConfigProvider());
        BaseActivity_MembersInjector.injectBranchIo(instance, this.getBranchIoImpl());
        SettingsRedirectActivity_MembersInjector.injectLinkService(instance, this.getLinkService());
        SettingsRedirectActivity_MembersInjector.injectAppConfigManager(instance, this.appConfigManagerProvider.get());
        SettingsRedirectActivity_MembersInjector.injectAppConfig(instance, this.appRuntimeConfigProvider.get());
        SettingsRedirectActivity_MembersInjector.injectWebViewNavigator(instance, new WebViewNavigatorImpl());
        SettingsRedirectActivity_MembersInjector.injectRxUtilProvider(instance, this.rx());
        return instance;
    }

    /**
     * Repeats the BaseActivity fields, then adds the watchdog and a new DeepLinkNavigator for
     * resolving the incoming link.
     */
    private UniversalLinkActivity injectUniversalLinkActivity(UniversalLinkActivity instance) {
        BaseActivity_MembersInjector.injectTrackingStorage(instance, this.getTrackingStorage());
        BaseActivity_MembersInjector.injectAppStartTracker(instance, DoubleCheck.lazy(this.appStartTrackerProvider));
        BaseActivity_MembersInjector.injectReattributionTracker(instance, DoubleCheck.lazy(this.reattributionTrackerProvider));
        BaseActivity_MembersInjector.injectAccengage(instance, this.accengageProvider.get());
        BaseActivity_MembersInjector.injectVoucherNavigator(instance, this.getVoucherNavigator());
        BaseActivity_MembersInjector.injectNotifier(instance, this.notifier());
        BaseActivity_MembersInjector.injectLocaleProvider(instance, this.localeProvider.get());
        BaseActivity_MembersInjector.injectLinkTracker(instance, this.linkTracker());
        BaseActivity_MembersInjector.injectFeatureToggleService(instance, this.featureToggleServiceProvider.get());
        BaseActivity_MembersInjector.injectDeviceConfigProvider(instance, this.deviceConfigProvider());
        BaseActivity_MembersInjector.injectBranchIo(instance, this.getBranchIoImpl());
        UniversalLinkActivity_MembersInjector.injectWatchdog(instance, this.watchdogProvider.get());
        UniversalLinkActivity_MembersInjector.injectDeepLinkNavigator(instance, getDeepLinkNavigator());
        return instance;
    }

    private FirebaseMessageListenerService injectFirebaseMessageListenerService(FirebaseMessageListenerService instance) {
        // The URL wrapper is new per injection. The registration handler and authentication data
        // source are the cached instances.
        FirebaseMessageListenerService_MembersInjector.injectUrlWrapper(instance, this.getAccengageUrlWrapper());
        FirebaseMessageListenerService_MembersInjector.injectRegistrationHandler(instance, this.notificationRegistrationHandlerProvider.get());
        FirebaseMessageListenerService_MembersInjector.injectAuthenticationDataSource(instance, this.authenticationDataSourceProvider.get());
        return instance;
    }

    /**
     * No module setters exist here, so build always supplies default module instances. Only the
     * Context comes from the caller.
     */
    private static final class Builder implements ApplicationComponent.Builder {
        private FullAppModule fullAppModule;

        private JsonModule jsonModule;

        private AndroidServicesModule androidServicesModule;

        private RestModule restModule;

        private AuthenticationModule authenticationModule;

        private NotificationModule notificationModule;

        private CoreModule coreModule;

        private FullAppSessionCleanupModule fullAppSessionCleanupModule;

        private AndroidModule androidModule;

        private Context context;

        /**
         * Returns this builder so context(...).build() can be chained.
         */
        @Override
        public DaggerApplicationComponent.Builder context(Context context) {
            // Preconditions.checkNotNull throws NullPointerException for a null context at the
            // setter.
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public ApplicationComponent build() {
            // Missing modules get default instances; with no module setters, every module is
            // created here.
            if (fullAppModule == null) {
                fullAppModule = new FullAppModule();
            }
            if (jsonModule == null) {
                jsonModule = new JsonModule();
            }
            if (androidServicesModule == null) {
                androidServicesModule = new AndroidServicesModule();
            }
            if (restModule == null) {
                restModule = new RestModule();
            }
            if (authenticationModule == null) {
                authenticationModule = new AuthenticationModule();
            }
            if (notificationModule == null) {
                notificationModule = new NotificationModule();
            }
            if (coreModule == null) {
                coreModule = new CoreModule();
            }
            if (fullAppSessionCleanupModule == null) {
                fullAppSessionCleanupModule = new FullAppSessionCleanupModule();
            }
            if (androidModule == null) {
                androidModule = new AndroidModule();
            }
            // The Context is the only required input. Without it build fails with
            // IllegalStateException naming the Context class, before any wiring starts.
            if (context == null) {
                throw new IllegalStateException(Context.class.getCanonicalName()
                        + " must be set");
            }
            // Construction runs both initialize passes, so the returned component is fully wired.
            return new DaggerApplicationComponent(this);
        }
    }
}
