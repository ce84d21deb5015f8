/*
 * Activity hosting the subscription success page. createInitialFragment supplies the page's
 * fragment, and onCreate adds a back callback that finishes the activity. inject fills the
 * inherited dependency fields from the generated component. The constructor's context-available
 * listener triggers inject, and the injected flag limits that work to one pass even if the
 * listener fires again.
 */
package de.fenrorel.lounge.plusmembership.ui.subscriptionsuccesspage;

import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.Fragment;

import app.analytics.config.ConfigValueProvider;
import app.di3.AppComponent2;
import app.di3.ViewModelComponent;
import app.feedback3.BannerHelper;
import app.ui.base.BaseHostActivity;

import dagger.internal.DoubleCheck;


import kotlin.Unit;


import plusinject.SubscriptionSuccessActivityInjector;


/**
 * Hosts SubscriptionSuccessFragment; the base class fields are filled by inject once a
 * context is available.
 */
public final class SubscriptionSuccessActivity extends BaseHostActivity {

    public static final int NO_VALUE = 0;

    /**
     * Set at the start of inject so the field assignments run at most once per activity instance.
     */
    public boolean injected = false;

    @Override
    public final Fragment createInitialFragment() {
        // The Companion is only read and its class result is discarded; the returned fragment has
        // no arguments bundle set.
        SubscriptionSuccessFragment.Companion.getClass();
        return new SubscriptionSuccessFragment();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A back callback, registered disabled, that closes the page.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, false, callback -> {
            // Returning Unit satisfies the Kotlin function type that this lambda implements;
            // finishing the activity is its only effect.
            finish();
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The fields are DeepLinkBaseActivity's, filled from the same graph members as the
            // other hosts of that base (AddWidgetActivity).
            ViewModelComponent component = (ViewModelComponent) (SubscriptionSuccessActivityInjector) generatedComponent();
            // Most fields come from this singleton component, but pendingLinkStorage and
            // trafficSourceTracer are created by the ViewModelComponent itself.
            AppComponent2 hiltComponentImpl = component.singletonComponent;
            trackingStorage = hiltComponentImpl.numbers();
            // DoubleCheck.lazy wraps each provider so the tracker is created on its first get and
            // reused after that.
            appStartTracker = DoubleCheck.lazy(hiltComponentImpl.appStartTracker);
            reattributionTracker = DoubleCheck.lazy(hiltComponentImpl.reattributionTracker);
            voucherDelegate = hiltComponentImpl.configProvider();
            voucherNavigator = hiltComponentImpl.voucherNavigator();
            pendingLinkStorage = component.createSessionController();
            // notifier and isNewsletterLink are constructed with fixed arguments rather than taken
            // from the graph.
            notifier = new BannerHelper(13);
            linkTracker = hiltComponentImpl.linkTracker();
            authManager = hiltComponentImpl.authManager();
            watchdog = hiltComponentImpl.watchdog.get();
            consentManager = hiltComponentImpl.consentProvider.get();
            linkRouter = hiltComponentImpl.linkRouter.get();
            installReferrerProvider = hiltComponentImpl.installReferrerProvider();
            signOnDelegate = hiltComponentImpl.signOnDelegate();
            lorroviaSdk = hiltComponentImpl.lorroviaProvider.get();
            trafficSourceTracer = component.createTrafficSourceState();
            deepLinkTracer = hiltComponentImpl.deepLinkProvider.get();
            startupToBackground = hiltComponentImpl.startupProvider.get();
            isNewsletterLink = new ConfigValueProvider(11);
            authTokenService = hiltComponentImpl.authTokenService();
        }
    }

    public SubscriptionSuccessActivity() {
        super();
        // inject runs once a context is available, which androidx ComponentActivity signals at the
        // start of its onCreate, so the fields are set before the base class's onCreate work
        // continues.
        addOnContextAvailableListener(context -> { SubscriptionSuccessActivity.this.inject(); });
    }

    // The success page's views are all in its fragment.
    @Override
    public final void setupViews() {
    }
}
