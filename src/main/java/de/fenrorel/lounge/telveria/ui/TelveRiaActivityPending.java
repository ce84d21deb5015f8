package de.fenrorel.lounge.telveria.ui;

import component.ActivityComponentImpl;
import component.SingletonComponentImpl;
import connectivity.ConnectivityMonitor;
import de.fenrorel.lounge.tracing.watchdog.Watchdog;
import obrivan.DeepLinkSpanFactory;
import di.scoping.InstanceFactory;
import handler.EventHandler;
import locale.LocaleManager;
import navigation.Navigator;
import startup.AppStartTracer;
import theme.ThemeManager;

// TelveRiaActivity.inject() as the first commit names the inherited fields (appPreferences,
// lazyTracker, lazyConsentManager, appSettings, ... screenTracker) and their component bindings;
// the present base activities hold them under other names (SolnoMexActivity's), which inject() now
// fills by position. Back to inject() if those names return.
abstract class TelveRiaActivityPending {
    static void inject(TelveRiaActivity activity, ActivityComponentImpl activityComponent) {
            // The generated component is cast to ActivityComponentImpl to reach both
            // activity-scoped bindings and its singletonComponent.
            SingletonComponentImpl singletonComponent = activityComponent.singletonComponent;
            activity.appPreferences = singletonComponent.appPreferences();
            activity.lazyTracker = S9.b_2.a(singletonComponent.trackerProvider);
            activity.lazyConsentManager = S9.b_2.a(singletonComponent.consentManagerProvider);
            activity.appSettings = singletonComponent.appSettings();
            activity.resourceProvider = singletonComponent.resourceProvider();
            activity.activityNavigator = activityComponent.activityNavigator();
            activity.instanceFactory = new InstanceFactory(13);
            activity.featureToggles = singletonComponent.featureToggles();
            activity.configRepository = singletonComponent.configRepository();
            activity.watchdog = (Watchdog) singletonComponent.watchdogProvider.get();
            activity.navigator = (Navigator) singletonComponent.navigatorProvider.get();
            activity.themeManager = (ThemeManager) singletonComponent.themeManagerProvider.get();
            LocaleManager localeManager = (LocaleManager) singletonComponent.localeManagerProvider.get();
            activity.userSession = singletonComponent.userSession();
            activity.notificationHelper = singletonComponent.notificationHelper();
            activity.connectivityMonitor = (ConnectivityMonitor) singletonComponent.connectivityMonitorProvider.get();
            activity.dialogPresenter = activityComponent.dialogPresenter();
            singletonComponent.applicationScope();
            activity.deepLinkSpanFactory = (DeepLinkSpanFactory) singletonComponent.deepLinkSpanFactoryProvider.get();
            activity.appStartTracer = (AppStartTracer) singletonComponent.appStartTracerProvider.get();
            activity.eventHandler = new EventHandler(11);
            activity.screenTracker = singletonComponent.screenTracker();
    }
}
