package de.fenrorel.lounge.telveria.ui;

import aj.i_2;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseHostActivity;
import base.IntentDataProvider;
import app.ui.base.SystemBarStyle;

import component.ActivityComponentImpl;
import component.SingletonComponentImpl;

import connectivity.ConnectivityMonitor;

import consent.Logger2;

import de.fenrorel.lounge.tracing.watchdog.Watchdog;

import obrivan.DeepLinkSpanFactory;

import di.scoping.InstanceFactory;

import handler.EventHandler;

import injector.CountryChooserActivityInjector;

import app.webview.ContextAvailableListener;

import locale.LocaleManager;

import navigation.Navigator;

import startup.AppStartTracer;

import theme.ThemeManager;

/**
 * Hosts the country chooser and passes the launching intent's deep link to its fragment.
 */
public final class TelveRiaActivity extends BaseHostActivity implements Logger2, IntentDataProvider {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Guards inject so that the fields are assigned only once per activity instance.
     */
    public boolean injected = false;

    public final SystemBarStyle filterConfig;

    public TelveRiaActivity() {
        super();
        // Registered in the constructor so the listener is in place before the activity receives
        // its context.
        addOnContextAvailableListener(new ContextAvailableListener(this, 3));
        // Built once in the constructor; getActivityOptions returns this same instance on every
        // call.
        filterConfig = new SystemBarStyle(

                254,


                
                false,

                false

        );
    }

    @Override
    public final Fragment createInitialFragment() {
        // This is null when the intent carries no data, and null is handed to the fragment
        // unchanged.
        Uri data = getIntent().getData();
        TelveRiaFragment fragment = new TelveRiaFragment();
        // Entry 0 must be the delegated property that backs deepLinkArgument, or the value is
        // stored under the wrong property.
        i_2 property = TelveRiaFragment.$$delegatedProperties[0];
        // hands the intent's deep link to the fragment's argument delegate
        fragment.deepLinkArgument.setValue(fragment, property, data);
        return fragment;
    }

    @Override
    public final Uri getIntentData() {
        return getIntent().getData();
    }

    @Override
    public final SystemBarStyle getActivityOptions() {
        return filterConfig;
    }

    /**
     * Copies every dependency from the activity and singleton components into the inherited
     * fields; repeat calls do nothing.
     */
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The generated component is cast to ActivityComponentImpl to reach both
            // activity-scoped bindings and its singletonComponent.
            ActivityComponentImpl activityComponent = (ActivityComponentImpl) (CountryChooserActivityInjector) generatedComponent();
            SingletonComponentImpl singletonComponent = activityComponent.singletonComponent;
            appPreferences = singletonComponent.appPreferences();
            lazyTracker = S9.b_2.a(singletonComponent.trackerProvider);
            lazyConsentManager = S9.b_2.a(singletonComponent.consentManagerProvider);
            appSettings = singletonComponent.appSettings();
            resourceProvider = singletonComponent.resourceProvider();
            activityNavigator = activityComponent.activityNavigator();
            instanceFactory = new InstanceFactory(13);
            featureToggles = singletonComponent.featureToggles();
            configRepository = singletonComponent.configRepository();
            watchdog = (Watchdog) singletonComponent.watchdogProvider.get();
            navigator = (Navigator) singletonComponent.navigatorProvider.get();
            themeManager = (ThemeManager) singletonComponent.themeManagerProvider.get();
            LocaleManager localeManager = (LocaleManager) singletonComponent.localeManagerProvider.get();
            userSession = singletonComponent.userSession();
            notificationHelper = singletonComponent.notificationHelper();
            connectivityMonitor = (ConnectivityMonitor) singletonComponent.connectivityMonitorProvider.get();
            dialogPresenter = activityComponent.dialogPresenter();
            singletonComponent.applicationScope();
            deepLinkSpanFactory = (DeepLinkSpanFactory) singletonComponent.deepLinkSpanFactoryProvider.get();
            appStartTracer = (AppStartTracer) singletonComponent.appStartTracerProvider.get();
            eventHandler = new EventHandler(11);
            screenTracker = singletonComponent.screenTracker();
        }
    }
}
