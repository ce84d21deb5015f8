/*
 * Performs one-time field injection for the two concrete activities that share this base. The
 * constructor fixes a target number, and setupViews casts this to the activity type for that
 * number. It then reaches the app-level component through the activity component that
 * createComponent returns, and assigns each dependency field from that component's providers and
 * factories. Target 0 wires a CartNotificationActivity, including a CartNotificationPresenter
 * assembled from cart collaborators. Any other value wires a SplashActivity, which gets the same
 * shared fields plus darkModeManager. The injected flag makes every call after the first a no-op.
 */
package app.cart.notification;

import app.cart3.CartManager;
import app.cart3.CartRepository;
import app.cart.CartLoader;
import app.tracking.events.WelneLinTracker;
import app.address.AppDomainLinkHandler;
import app.subscription.SubscriptionFactory;
import app.resources2.ResourceText;
import app.ui.base.DeepLinkBaseActivity;
import app.feedback3.BannerHelper;
import app.analytics.config.ConfigValueProvider;
import app.di3.AppComponent2;
import app.di3.ViewModelComponent;
import app.splash.TrackingListener;
import dagger.internal.DoubleCheck;
import cart.support.CartHelper;
import feedback2.LorroviaSdk;
import dispatchers.DispatcherProvider;
import obrivan.DeepLinkSpanFactory;
import startup.AppStartTracer;
import app.cart.state.CartState;
import com.google.android.gms.measurement.internal.E_2;
import de.fenrorel.lounge.cart.notification.CartNotificationActivity;
import de.fenrorel.lounge.ui.splash.SplashActivity;

/**
 * Subclasses must pass the target that matches their runtime class: case 0 casts this to
 * CartNotificationActivity and every other value casts it to SplashActivity, so a mismatch fails
 * with ClassCastException on the first setupViews call.
 */
public abstract class InjectableActivity extends DeepLinkBaseActivity {

    /**
     * Selects the injection branch: 0 for the cart notification activity, any other value for the
     * splash activity. It is final, so the branch cannot change for the object's lifetime.
     */
    public final int injectionTarget;
    /**
     * Only ever set to true here, so injection happens at most once per activity instance.
     */
    public boolean injected;

    public InjectableActivity(int injectionTarget) {
        super();
        this.injectionTarget = injectionTarget;
    }

    // Fills the dependencies of the concrete activity chosen by injectionTarget, once.
    @Override
    public final void setupViews() {
        switch (injectionTarget) {
            case 0:
                if (!injected) {
                    // The flag is set before any assignment, so a later or re-entrant call skips
                    // injection even if an assignment below throws part way through.
                    injected = true;
                    // createComponent runs once per activity on this path. Its result is viewed
                    // first as the activity component type and then as a ViewModelComponent, which
                    // holds the app component and the activity-level factories.
                    ActivityOptions2 activityComponent = (ActivityOptions2) this.createComponent();
                    CartNotificationActivity activity = (CartNotificationActivity) this;
                    ViewModelComponent hiltComponent = (ViewModelComponent) activityComponent;
                    // Every app-scoped provider and factory used below is reached through this
                    // single component field.
                    AppComponent2 appComponent = hiltComponent.component;
                    activity.trackingStorage = appComponent.numbers();
                    // DoubleCheck.lazy wraps the provider so the value is created on the first get
                    // and then cached, which defers its construction until the activity first asks
                    // for it.
                    activity.appStartTracker = DoubleCheck.lazy(appComponent.myFilterProvider);
                    activity.reattributionTracker = DoubleCheck.lazy(appComponent.reattributionTracker);
                    activity.voucherDelegate = appComponent.configProvider();
                    activity.voucherNavigator = appComponent.voucherNavigator();
                    activity.pendingLinkStorage = hiltComponent.createSessionController();
                    activity.notifier = new BannerHelper(13);
                    activity.linkTracker = appComponent.linkTracker();
                    activity.authManager = appComponent.authManager();
                    // Calling get on these providers resolves the dependency immediately, unlike
                    // the two lazily wrapped fields above.
                    activity.watchdog = appComponent.watchdog.get();
                    activity.consentManager = appComponent.consentProvider.get();
                    activity.linkRouter = (ResourceText) appComponent.resourceTextProvider.get();
                    SubscriptionFactory subscriptionFactory = appComponent.recentViewsProvider.get();
                    activity.installReferrerProvider = appComponent.installReferrerProvider();
                    activity.signOnDelegate = appComponent.signOnDelegate();
                    activity.lorroviaSdk = (LorroviaSdk) appComponent.lorroviaSdkProvider.get();
                    activity.trafficSourceTracer = hiltComponent.createTrafficSourceState();
                    appComponent.pushStorage();
                    activity.deepLinkTracer = (DeepLinkSpanFactory) appComponent.deepLinkSpanFactoryProvider.get();
                    activity.startupToBackground = (AppStartTracer) appComponent.firebaseProvider.get();
                    activity.isNewsletterLink = new ConfigValueProvider(11);
                    activity.authTokenService = appComponent.createCustomerTrackingSource();
                    CartManager cartManager = (CartManager) appComponent.cartManagerProvider.get();
                    CartRepository cartUseCase = appComponent.createCartUseCase();
                    CartState cartRequestFactory = hiltComponent.createRequestFactory();
                    CartLoader productAnalyticsRecorder = appComponent.createProductAnalyticsRecorder();
                    WelneLinTracker welneLinTracker = new WelneLinTracker(appComponent.deviceIdProvider.get(), 3);
                    // The presenter receives its cart collaborators through the constructor, and
                    // its remaining dependencies are assigned as fields afterwards. It is stored
                    // on the activity only after all of them are set, so within this method the
                    // activity never holds a half-wired presenter.
                    CartNotificationPresenter presenter = new CartNotificationPresenter(cartManager, cartUseCase, cartRequestFactory, productAnalyticsRecorder, welneLinTracker);
                    presenter.rxUtilProvider = new E_2(false);
                    AppDomainLinkHandler appDomainLinkHandler = (AppDomainLinkHandler) appComponent.appDomainLinkHandlerProvider.get();
                    presenter.appNavigator = appComponent.createAppNavigator();
                    presenter.resourceProvider = (ResourceText) appComponent.resourceTextProvider.get();
                    presenter.errorMessageMapper = appComponent.createReturnPolicy();
                    presenter.trackingBus = appComponent.deviceIdProvider.get();
                    presenter.watchdog = appComponent.watchdog.get();
                    // This value comes from the activity component's module, not from the app
                    // component like the presenter's other fields.
                    presenter.preconditions = hiltComponent.module.trackerProvider.get();
                    presenter.dispatchers = new DispatcherProvider();
                    activity.presenter = presenter;
                    activity.cartHelper = new CartHelper(5);
                }
                break;
            default:
                // Default branch: any target other than 0 is treated as the splash activity. It
                // repeats the shared assignments from case 0 but builds no presenter and no cart
                // helper.
                if (!injected) {
                    injected = true;
                    TrackingListener activityComponent = (TrackingListener) createComponent();
                    SplashActivity activity = (SplashActivity) this;
                    ViewModelComponent hiltComponent = (ViewModelComponent) activityComponent;
                    AppComponent2 appComponent = hiltComponent.component;
                    activity.trackingStorage = appComponent.numbers();
                    activity.appStartTracker = DoubleCheck.lazy(appComponent.myFilterProvider);
                    activity.reattributionTracker = DoubleCheck.lazy(appComponent.reattributionTracker);
                    activity.voucherDelegate = appComponent.configProvider();
                    activity.voucherNavigator = appComponent.voucherNavigator();
                    activity.pendingLinkStorage = hiltComponent.createSessionController();
                    activity.notifier = new BannerHelper(13);
                    activity.linkTracker = appComponent.linkTracker();
                    activity.authManager = appComponent.authManager();
                    activity.watchdog = appComponent.watchdog.get();
                    activity.consentManager = appComponent.consentProvider.get();
                    activity.linkRouter = (ResourceText) appComponent.resourceTextProvider.get();
                    SubscriptionFactory subscriptionFactory = appComponent.recentViewsProvider.get();
                    activity.installReferrerProvider = appComponent.installReferrerProvider();
                    activity.signOnDelegate = appComponent.signOnDelegate();
                    activity.lorroviaSdk = (LorroviaSdk) appComponent.lorroviaSdkProvider.get();
                    activity.trafficSourceTracer = hiltComponent.createTrafficSourceState();
                    appComponent.pushStorage();
                    activity.deepLinkTracer = (DeepLinkSpanFactory) appComponent.deepLinkSpanFactoryProvider.get();
                    activity.startupToBackground = (AppStartTracer) appComponent.firebaseProvider.get();
                    activity.isNewsletterLink = new ConfigValueProvider(11);
                    activity.authTokenService = appComponent.createCustomerTrackingSource();
                    // Only the splash branch assigns darkModeManager.
                    activity.darkModeManager = appComponent.createDeviceSettings();
                }
        }
    }
}
