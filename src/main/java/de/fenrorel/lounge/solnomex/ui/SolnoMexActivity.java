/*
 * Home screen activity built on HomeActivity, whose home tab is the campaign overview fragment.
 * The static createIntent and start build the intents that open it, start adding a fresh task, an
 * optional success message and an optional deep link. setupViews fills the inherited collaborator
 * fields and the local navigationHelper from the generated activity component, once per instance,
 * and assembles a BottomBarPresenter field by field before handing it to presenter.
 */
package de.fenrorel.lounge.solnomex.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import app.checkout.AnalyticsTracker;

import app.consent.ConsentManager;

import app.analytics.config.ConfigValueProvider;

import injectors.MyLoungeActivityInjector;

import app.cart3.CartManager;


import app.host.ComponentHost;

import dagger.internal.DoubleCheck;

import app.di3.AppComponent2;
import app.di3.ViewModelComponent;

import app.bottombar.BottomBarPresenter;
import app.bottombar.HomeActivity;

import com.google.android.gms.measurement.internal.E_2;


import app.resources2.ResourceText;

import app.feedback3.BannerHelper;

import app.webview.ContextAvailableListener;

import app.address.AppDomainLinkHandler;



import obrivan.DeepLinkSpanFactory;

import startup.AppStartTracer;

import search.config.SearchFeatureGate;


import app.consent2.EventDispatcher;

import dispatchers.DispatcherProvider;

import cart.support.CartHelper;

import app.tracking.events.WelneLinTracker;

public class SolnoMexActivity extends HomeActivity {
    /**
     * Assigned in the static block rather than at its declaration, so it is not a compile-time
     * constant and is read from this class at run time.
     */
    public static final int STABILITY;
    /**
     * The only field written by setupViews that this class declares; the rest are inherited.
     */
    public ComponentHost navigationHelper;
    /**
     * Set before any assignment, so setupViews does its work on the first call only.
     */
    public boolean injected = false;

    static {
        STABILITY = 0;
    }

    public SolnoMexActivity() {
        // The listener is added in the constructor so it is in place before the activity gets its
        // context; it is built with this activity and the value 1.
        addOnContextAvailableListener(new ContextAvailableListener(this, 1));
    }

    /** The intent that opens the home feed (the splash's and the app navigator's home page). */
    public static Intent createIntent(Context context) {
        return new Intent(context, SolnoMexActivity.class);
    }

    /**
     * Opens the home feed as TaggedWrapper.openSolnoMex does: a new task, with the message that its
     * SolnoMexFragment shows once and the deep link, each only when non-null.
     */
    public static void start(Context context, String successMessage, Uri uri) {
        Intent intent = new Intent(context, SolnoMexActivity.class);
        // NEW_TASK with CLEAR_TASK clears the target task and starts the home feed as its root,
        // and NEW_TASK also lets a non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (successMessage != null) {
            // The extra key must match the one the receiving screen reads, and it is left out when
            // the message is null.
            intent.putExtra("successMessage", successMessage);
        }
        if (uri != null) {
            intent.setData(uri);
        }
        context.startActivity(intent);
    }

    /** The home tab shows the campaign overview. */
    @Override
    public Fragment buildHomeTabFragment() {
        return new SolnoMexFragment();
    }

    // Fills the activity's dependencies from the generated component, only once.
    @Override
    public final void setupViews() {
        if (!this.injected) {
            this.injected = true;
            // The component is cast through MyLoungeActivityInjector to ViewModelComponent, so
            // generatedComponent must return an object of both types or a ClassCastException
            // follows.
            ViewModelComponent activityComponent = (ViewModelComponent) (MyLoungeActivityInjector) generatedComponent();
            AppComponent2 applicationComponent = activityComponent.singletonComponent;
            trackingStorage = applicationComponent.numbers();
            // These two are wrapped with DoubleCheck.lazy rather than fetched here, unlike the
            // providers read with get() below.
            appStartTracker = DoubleCheck.lazy(applicationComponent.appStartTracker);
            reattributionTracker = DoubleCheck.lazy(applicationComponent.reattributionTracker);
            voucherDelegate = applicationComponent.configProvider();
            voucherNavigator = applicationComponent.voucherNavigator();
            // Session controller, traffic source state and request factory come from the activity
            // component; most other values come from its singleton component.
            pendingLinkStorage = activityComponent.createSessionController();
            notifier = new BannerHelper(13);
            linkTracker = applicationComponent.linkTracker();
            authManager = applicationComponent.authManager();
            watchdog = applicationComponent.watchdogProvider.get();
            consentManager = applicationComponent.consentManagerProvider.get();
            // linkRouter, bottomBarPresenter.resourceProvider and bottomBarPresenter.androidResourceProvider are
            // each read from resourceTextProvider by separate get() calls.
            linkRouter = (ResourceText) applicationComponent.resourceTextProvider.get();
            applicationComponent.recentViewsProvider.get();
            installReferrerProvider = applicationComponent.installReferrerProvider();
            signOnDelegate = applicationComponent.signOnDelegate();
            lorroviaSdk = applicationComponent.lorroviaProvider.get();
            trafficSourceTracer = activityComponent.createTrafficSourceState();
            applicationComponent.createAppContext();
            deepLinkTracer = (DeepLinkSpanFactory) applicationComponent.deepLinkSpanFactoryProvider.get();
            startupToBackground = (AppStartTracer) applicationComponent.appStartTracerProvider.get();
            isNewsletterLink = new ConfigValueProvider(11);
            authTokenService = applicationComponent.authTokenService();
            SearchFeatureGate featureFlagProvider = applicationComponent.createFeatureFlagProvider();
            // The presenter is constructed with a feature flag provider and then has its remaining
            // fields set one by one; it is stored in presenter only after all are filled.
            BottomBarPresenter bottomBarPresenter = new BottomBarPresenter(featureFlagProvider);
            bottomBarPresenter.rxUtilProvider = new E_2(false);
            AppDomainLinkHandler appDomainLinkHandler = (AppDomainLinkHandler) applicationComponent.appDomainLinkHandlerProvider.get();
            bottomBarPresenter.appNavigator = applicationComponent.createAppNavigator();
            bottomBarPresenter.resourceProvider = (ResourceText) applicationComponent.resourceTextProvider.get();
            bottomBarPresenter.errorMessageMapper = applicationComponent.createReturnPolicy();
            bottomBarPresenter.trackingBus = (EventDispatcher) applicationComponent.eventDispatcherProvider.get();
            bottomBarPresenter.watchdog = applicationComponent.watchdogProvider.get();
            // This value is taken from the retained component reached through the activity
            // component, not from the singleton component.
            bottomBarPresenter.preconditions = activityComponent.retainedComponent.trackerProvider.get();
            bottomBarPresenter.dispatchers = new DispatcherProvider();
            bottomBarPresenter.cartService = (CartManager) applicationComponent.cartManagerProvider.get();
            bottomBarPresenter.welneLinController = applicationComponent.welneLinManagerProvider.get();
            bottomBarPresenter.getRemainingCartFormattedTime = activityComponent.createRequestFactory();
            bottomBarPresenter.androidResourceProvider = (ResourceText) applicationComponent.resourceTextProvider.get();
            presenter = bottomBarPresenter;
            // The analytics tracker gets its own eventDispatcherProvider.get() result, separate
            // from the presenter's trackingBus read above.
            tracker = new AnalyticsTracker((EventDispatcher) applicationComponent.eventDispatcherProvider.get(), 8);
            cartHelper = new CartHelper(5);
            catalogNavigator = applicationComponent.catalogNavigator();
            pdpNavigator = applicationComponent.errorReporter();
            webViewNavigator = applicationComponent.createWebLinkRouter();
            linkService = applicationComponent.createLinkResolver();
            // welneLinController is read from welneLinManagerProvider again, apart from the
            // presenter's copy from its own get() call.
            welneLinController = applicationComponent.welneLinManagerProvider.get();
            // The dispatcher is read through activityComponent.singletonComponent, the same
            // component already held in applicationComponent.
            welneLinTracker = new WelneLinTracker((EventDispatcher) activityComponent.singletonComponent.eventDispatcherProvider.get(), 5);
            darkModeManager = applicationComponent.createDeviceSettings();
            // storeController gets a SearchFeatureGate from its own createFeatureFlagProvider
            // call, separate from the one passed to BottomBarPresenter.
            storeController = applicationComponent.createFeatureFlagProvider();
            // searchNavigator and navigationHelper are two ComponentHost objects built with 11 and
            // 2 respectively.
            searchNavigator = new ComponentHost(11);
            navigationHelper = new ComponentHost(2);
        }
    }
}
