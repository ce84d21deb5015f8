package de.fenrorel.lounge.solnomex.ui;

import app.checkout.AnalyticsTracker;

import app.consent.ConsentManager;

import app.analytics.config.ConfigValueProvider;

import injectors.MyLoungeActivityInjector;

import app.cart3.CartManager;

import app.ui.base.Tracker;

import navigation.ComponentHost;

import providers.LazyProviders;

import analytics.ActivityComponent;
import analytics.ApplicationComponent;

import app.bottombar.BottomBarPresenter;
import app.bottombar.HomeActivity;

import com.google.android.gms.measurement.internal.E_2;

import de.fenrorel.lounge.tracing.watchdog.Watchdog;

import app.resources2.ResourceText;

import app.feedback3.BannerHelper;

import app.webview.ContextAvailableListener;

import app.address.AppDomainLinkHandler;

import settings.AppSettings;

import signon.SignOnRegistry;

import obrivan.DeepLinkSpanFactory;

import startup.AppStartTracer;

import featureflags.FeatureFlagProvider;

import welnelin.WelneLinManager;

import app.consent2.EventDispatcher;

import dispatchers.DispatcherProvider;

import cart.support.CartHelper;

import app.tracking.events.WelneLinTracker;

public final class SolnoMexActivity extends HomeActivity {
    public static final int STABILITY;
    public ComponentHost navigationHelper;
    public boolean injected = false;

    static {
        STABILITY = 0;
    }

    public SolnoMexActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available during onCreate.
        addOnContextAvailableListener(new ContextAvailableListener(this, 1));
    }

    // Fills the activity's dependencies from the generated component, only once.
    @Override
    public final void setupViews() {
        // The flag is set before injecting, so a second setupViews call leaves every field as
        // first assigned.
        if (!this.injected) {
            this.injected = true;
            // The injector from generatedComponent must also be an ActivityComponent, or this cast
            // fails.
            ActivityComponent activityComponent = (ActivityComponent) (MyLoungeActivityInjector) generatedComponent();
            ApplicationComponent applicationComponent = activityComponent.applicationComponent;
            timeBuckets = applicationComponent.createTimeBuckets();
            // These two are wrapped with LazyProviders.lazy rather than fetched here, unlike the
            // providers read with get() below.
            myFilterProvider = LazyProviders.lazy(applicationComponent.myFilterProvider);
            appRateProvider = LazyProviders.lazy(applicationComponent.appRateProvider);
            filterHistory = applicationComponent.createFilterHistory();
            secureStore = applicationComponent.createSecureStore();
            sessionController = activityComponent.createSessionController();
            notifier = new BannerHelper(13);
            catalogDataSource = applicationComponent.createCatalogDataSource();
            deviceIdProvider = applicationComponent.createDeviceIdProvider();
            watchdog = (Watchdog) applicationComponent.watchdogProvider.get();
            consentProvider = (ConsentManager) applicationComponent.consentManagerProvider.get();
            // resourceText, bottomBarPresenter.resources and bottomBarPresenter.resourceText are
            // each read from resourceTextProvider by separate get() calls.
            resourceText = (ResourceText) applicationComponent.resourceTextProvider.get();
            AppSettings appSettings = (AppSettings) applicationComponent.appSettingsProvider.get();
            recentViews = applicationComponent.createRecentViews();
            syncManager = applicationComponent.createSyncManager();
            signOnRegistry = (SignOnRegistry) applicationComponent.signOnRegistryProvider.get();
            lorroviaSdkProvider = activityComponent.createLorroviaSdkProvider();
            applicationComponent.createAppContext();
            deepLinkSpanFactory = (DeepLinkSpanFactory) applicationComponent.deepLinkSpanFactoryProvider.get();
            appStartTracer = (AppStartTracer) applicationComponent.appStartTracerProvider.get();
            configValueProvider = new ConfigValueProvider(11);
            referralSourceTracker = applicationComponent.createReferralSourceTracker();
            FeatureFlagProvider featureFlagProvider = applicationComponent.createFeatureFlagProvider();
            // The presenter is filled field by field and assigned to presenter only at the end, so
            // that field never holds a partly built presenter.
            BottomBarPresenter bottomBarPresenter = new BottomBarPresenter(featureFlagProvider);
            bottomBarPresenter.measurementState = new E_2(false);
            AppDomainLinkHandler appDomainLinkHandler = (AppDomainLinkHandler) applicationComponent.appDomainLinkHandlerProvider.get();
            // This is a separate createSecureStore call from the one that set the activity's
            // secureStore.
            bottomBarPresenter.secureStore = applicationComponent.createSecureStore();
            bottomBarPresenter.resources = (ResourceText) applicationComponent.resourceTextProvider.get();
            bottomBarPresenter.returnPolicy = applicationComponent.createReturnPolicy();
            bottomBarPresenter.eventDispatcher = (EventDispatcher) applicationComponent.eventDispatcherProvider.get();
            bottomBarPresenter.watchdog = (Watchdog) applicationComponent.watchdogProvider.get();
            // The tracker comes from the activity component's retainedComponent, not from the
            // application component.
            bottomBarPresenter.tracker = (Tracker) activityComponent.retainedComponent.trackerProvider.get();
            bottomBarPresenter.dispatcherProvider = new DispatcherProvider();
            bottomBarPresenter.cartManager = (CartManager) applicationComponent.cartManagerProvider.get();
            bottomBarPresenter.welneLinManager = (WelneLinManager) applicationComponent.welneLinManagerProvider.get();
            bottomBarPresenter.requestFactory = activityComponent.createRequestFactory();
            bottomBarPresenter.resourceText = (ResourceText) applicationComponent.resourceTextProvider.get();
            presenter = bottomBarPresenter;
            analyticsTracker = new AnalyticsTracker((EventDispatcher) applicationComponent.eventDispatcherProvider.get(), 8);
            marketingTracker = new CartHelper(5);
            catalogNavigator = applicationComponent.createCatalogNavigator();
            pdpNavigator = applicationComponent.createPdpNavigator();
            webViewNavigator = applicationComponent.createWebViewNavigator();
            linkService = applicationComponent.createLinkService();
            welneLinController = (WelneLinManager) applicationComponent.welneLinManagerProvider.get();
            // The dispatcher is read through activityComponent.applicationComponent, the same
            // component already held in applicationComponent.
            discoveryTracker = new WelneLinTracker((EventDispatcher) activityComponent.applicationComponent.eventDispatcherProvider.get(), 5);
            darkModeManager = applicationComponent.createDarkModeManager();
            // storeController gets a FeatureFlagProvider from its own createFeatureFlagProvider
            // call, separate from the one passed to BottomBarPresenter.
            storeController = applicationComponent.createFeatureFlagProvider();
            searchNavigationHelper = new ComponentHost(11);
            navigationHelper = new ComponentHost(2);
        }
    }
}
