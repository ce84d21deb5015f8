package de.fenrorel.lounge.settings.ui;

import app.feedback3.BannerHelper;



import app.di3.ViewModelComponent;
import app.di3.AppComponent2;

import dagger.internal.DoubleCheck;

import app.ui.base.BaseHostActivity;

import app.analytics.config.ConfigValueProvider;

import app.webview.ContextAvailableListener;


import settings.AddWidgetActivityInjector;


import androidx.fragment.app.Fragment;


public final class AddWidgetActivity extends BaseHostActivity {
    /**
     * Guards setupViews so the fields below are assigned only on the first call.
     */
    public boolean injected = false;

    public AddWidgetActivity() {
        super();
        // Registered in the constructor so the listener is in place before any context becomes
        // available.
        addOnContextAvailableListener(new ContextAvailableListener(this, 8));
    }

    @Override
    public final Fragment createInitialFragment() {
        return new AddWidgetFragment();
    }

    @Override
    public final void setupViews() {
        // Later calls return at once and keep the fields already set, so repeated setup never
        // swaps in new instances.
        if (!injected) {
            injected = true;
            // The generated component must be both an AddWidgetActivityInjector and the activity
            // component, or this cast throws. The fields are DeepLinkBaseActivity's, filled in the
            // order (and from the same graph members) as the other hosts of that base.
            ViewModelComponent activityComponent = (ViewModelComponent) (AddWidgetActivityInjector) generatedComponent();
            AppComponent2 appComponent = activityComponent.singletonComponent;
            trackingStorage = appComponent.numbers();
            // The attribution trackers are wrapped rather than fetched here, so their providers are
            // not asked at setup time.
            appStartTracker = DoubleCheck.lazy(appComponent.appStartTracker);
            reattributionTracker = DoubleCheck.lazy(appComponent.reattributionTracker);
            voucherDelegate = appComponent.configProvider();
            voucherNavigator = appComponent.voucherNavigator();
            pendingLinkStorage = activityComponent.createSessionController();
            notifier = new BannerHelper(13);
            linkTracker = appComponent.linkTracker();
            authManager = appComponent.authManager();
            watchdog = appComponent.watchdog.get();
            consentManager = appComponent.consentProvider.get();
            linkRouter = appComponent.linkRouter.get();
            appComponent.recentViewsProvider.get();
            installReferrerProvider = appComponent.installReferrerProvider();
            signOnDelegate = appComponent.signOnDelegate();
            lorroviaSdk = appComponent.lorroviaProvider.get();
            trafficSourceTracer = activityComponent.createTrafficSourceState();
            // Sits inside the guard, so it runs once per activity instance.
            appComponent.pushStorage();
            deepLinkTracer = appComponent.deepLinkProvider.get();
            startupToBackground = appComponent.startupProvider.get();
            isNewsletterLink = new ConfigValueProvider(11);
            authTokenService = appComponent.authTokenService();
        }
    }
}
