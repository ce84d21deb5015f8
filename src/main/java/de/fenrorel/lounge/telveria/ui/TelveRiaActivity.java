package de.fenrorel.lounge.telveria.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import app.analytics.config.ConfigValueProvider;
import app.consent.Logger2;
import app.di3.AppComponent2;
import app.di3.ViewModelComponent;
import app.feedback3.BannerHelper;
import app.resources2.ResourceText;
import app.ui.base.BaseHostActivity;
import base.IntentDataProvider;
import app.ui.base.SystemBarStyle;
import dagger.internal.DoubleCheck;
import obrivan.DeepLinkSpanFactory;
import injector.CountryChooserActivityInjector;
import app.webview.ContextAvailableListener;
import startup.AppStartTracer;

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

    /** Opens the country chooser; the deep link, if any, is its redirect link (createInitialFragment). */
    public static Intent createIntent(Context context, Uri deeplink) {
        Intent intent = new Intent(context, TelveRiaActivity.class);
        intent.setData(deeplink);
        return intent;
    }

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
        // hands the intent's deep link to the fragment's argument (its redirect link)
        fragment.setRedirectLink(data);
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

    /** The fields are filled by inject() once the activity has a context; no views to set up. */
    @Override
    public final void setupViews() {
    }

    /**
     * Copies every dependency from the activity and singleton components into the inherited
     * fields; repeat calls do nothing.
     */
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The generated component is the activity component, which reaches both
            // activity-scoped bindings and its singletonComponent. The inherited fields take the
            // same bindings, in the same order, as SolnoMexActivity's.
            ViewModelComponent activityComponent = (ViewModelComponent) (CountryChooserActivityInjector) generatedComponent();
            AppComponent2 singletonComponent = activityComponent.singletonComponent;
            trackingStorage = singletonComponent.numbers();
            appStartTracker = DoubleCheck.lazy(singletonComponent.appStartTracker);
            reattributionTracker = DoubleCheck.lazy(singletonComponent.reattributionTracker);
            voucherDelegate = singletonComponent.configProvider();
            voucherNavigator = singletonComponent.voucherNavigator();
            pendingLinkStorage = activityComponent.createSessionController();
            notifier = new BannerHelper(13);
            linkTracker = singletonComponent.linkTracker();
            authManager = singletonComponent.authManager();
            watchdog = singletonComponent.watchdogProvider.get();
            consentManager = singletonComponent.consentManagerProvider.get();
            linkRouter = (ResourceText) singletonComponent.resourceTextProvider.get();
            singletonComponent.recentViewsProvider.get();
            installReferrerProvider = singletonComponent.installReferrerProvider();
            signOnDelegate = singletonComponent.signOnDelegate();
            lorroviaSdk = singletonComponent.lorroviaProvider.get();
            trafficSourceTracer = activityComponent.createTrafficSourceState();
            singletonComponent.createAppContext();
            deepLinkTracer = (DeepLinkSpanFactory) singletonComponent.deepLinkSpanFactoryProvider.get();
            startupToBackground = (AppStartTracer) singletonComponent.appStartTracerProvider.get();
            isNewsletterLink = new ConfigValueProvider(11);
            authTokenService = singletonComponent.authTokenService();
            // The first commit's names of these fields wait in TelveRiaActivityPending.
        }
    }
}
