package de.fenrorel.lounge.settings.ui;

import app.feedback3.BannerHelper;

import app.consent.tracking.ConsentManager;

import obrivan.DeepLinkSpanFactory;

import analytics.ActivityComponent;
import app.di3.AppComponent;

import feedback.FeedbackSdk;

import app.ui.base.BaseHostActivity;

import settings.IntentHandler;

import lazy.LazyFactory;

import app.webview.ContextAvailableListener;

import app.resources2.ResourceText;

import settings.AddWidgetActivityInjector;

import startup.AppStartTracer;

import app.subscription.SubscriptionFactory;

import androidx.fragment.app.Fragment;

import de.fenrorel.lounge.tracing.watchdog.Watchdog;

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
            // The generated component must be both an AddWidgetActivityInjector and an
            // ActivityComponent, or this cast throws.
            ActivityComponent activityComponent = (ActivityComponent) (AddWidgetActivityInjector) generatedComponent();
            AppComponent appComponent = activityComponent.appComponent;
            hostNavigator = appComponent.hostNavigator();
            // Host service and helper are wrapped rather than fetched here, so their providers are
            // not asked at setup time.
            lazyHostService = LazyFactory.lazyOf(appComponent.hostServiceProvider);
            lazyHostHelper = LazyFactory.lazyOf(appComponent.hostHelperProvider);
            hostDialogs = appComponent.hostDialogs();
            appConfig = appComponent.appConfig();
            activityHelper = activityComponent.activityHelper();
            bannerHelper = new BannerHelper(13);
            hostErrorHandler = appComponent.hostErrorHandler();
            configValueProvider = appComponent.configValueProvider();
            watchdog = (Watchdog) appComponent.watchdogProvider.get();
            consentManager = (ConsentManager) appComponent.consentManagerProvider.get();
            resourceText = (ResourceText) appComponent.resourceTextProvider.get();
            FeedbackSdk feedbackSdk = (FeedbackSdk) appComponent.feedbackSdkProvider.get();
            hostIntentResolver = appComponent.hostIntentResolver();
            hostLogger = appComponent.hostLogger();
            subscriptionFactory = (SubscriptionFactory) appComponent.subscriptionFactoryProvider.get();
            activityTracker = activityComponent.activityTracker();
            // Sits inside the guard, so the host is initialized once per activity instance.
            appComponent.initializeHost();
            deepLinkSpanFactory = (DeepLinkSpanFactory) appComponent.deepLinkSpanFactoryProvider.get();
            appStartTracer = (AppStartTracer) appComponent.appStartTracerProvider.get();
            intentHandler = new IntentHandler(11);
            hostPermissions = appComponent.hostPermissions();
        }
    }
}
