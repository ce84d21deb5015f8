package de.fenrorel.lounge.plusmembership.ui.subscriptionsuccesspage;

import actions.ActivityAction;

import tracking.AppTracker;

import plusinject.SubscriptionSuccessActivityInjector;

import common.ModeProvider;

import preferences.PreferenceStore;

import base.BaseFragmentActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import config.ConfigStore;

import de.fenrorel.lounge.tracing.watchdog.Watchdog;

import auth.AuthStateHolder;

import di.ActivityComponentImpl;
import di.AppComponentImpl;

/**
 * Hosts SubscriptionSuccessFragment; the base class fields are filled by injectActivity once a
 * context is available.
 */
public final class SubscriptionSuccessActivity extends BaseFragmentActivity {

    public static final int NO_VALUE = 0;

    public boolean injected = false;

    @Override
    public final Fragment createFragment() {
        SubscriptionSuccessFragment.Companion.getClass();
        // The fragment is created without arguments.
        return new SubscriptionSuccessFragment();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        util.AppUtils.setUpActivity(this, false, new ActivityAction(17, this));
    }

    @Override
    public final void injectActivity() {
        // Runs only once per instance, even if the listener or another caller invokes it again.
        if (!injected) {
            injected = true;
            ActivityComponentImpl component = (ActivityComponentImpl) (SubscriptionSuccessActivityInjector) generatedComponent();
            AppComponentImpl hiltComponentImpl = component.appComponent;
            activityStarter = hiltComponentImpl.activityStarter();
            // The session and notification managers are wrapped lazily and are only created on
            // first use.
            lazySessionManager = inject.Lazies.lazy(hiltComponentImpl.sessionManagerProvider);
            lazyNotificationManager = inject.Lazies.lazy(hiltComponentImpl.notificationManagerProvider);
            screenRouter = hiltComponentImpl.screenRouter();
            localeProvider = hiltComponentImpl.localeProvider();
            activityNavigator = component.activityNavigator();
            // A new ModeProvider is made on each injection, not taken from the component.
            modeProvider = new ModeProvider(15);
            errorHandler = hiltComponentImpl.errorHandler();
            connectivityMonitor = hiltComponentImpl.connectivityMonitor();
            watchdog = (Watchdog) hiltComponentImpl.watchdogProvider.get();
            appTracker = (AppTracker) hiltComponentImpl.appTrackerProvider.get();
            configStore = (ConfigStore) hiltComponentImpl.configStoreProvider.get();
            PreferenceStore preferenceStore = (PreferenceStore) hiltComponentImpl.preferenceStoreProvider.get();
            deepLinkHandler = hiltComponentImpl.deepLinkHandler();
            themeApplier = hiltComponentImpl.themeApplier();
            analyticsClient = (analytics.AnalyticsClient) hiltComponentImpl.analyticsClientProvider.get();
            appRouter = hiltComponentImpl.appRouter();
            authStateHolder = (AuthStateHolder) hiltComponentImpl.authStateHolderProvider.get();
            snackbarPresenter = hiltComponentImpl.snackbarPresenter();
            lifecycleObserver = hiltComponentImpl.lifecycleObserver();
        }
    }

    public SubscriptionSuccessActivity() {
        super();
        // Registered in the constructor so the listener is in place before any context is
        // available.
        addOnContextAvailableListener(context -> { SubscriptionSuccessActivity.this.injectActivity(); });
    }
}
