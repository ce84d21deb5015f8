/*
 * Builds the cart feature's object graph on top of a CoreComponent and uses it to fill the fields
 * of the cart activities, fragments, notification service and presenters. A Builder must receive
 * the CoreComponent before build(), and the constructor then calls initialize() to wire up the
 * Provider chains. Each later inject(...) call goes to a private helper that sets base-class
 * fields first and subclass fields after them. Most dependencies are built fresh on every call by
 * the private get methods, which read core objects straight from coreComponent and reject a null
 * result with a NullPointerException. Only CartTracker and CartPresenter are cached for the
 * component's lifetime, through DoubleCheck.
 */
package de.fenrorel.lounge.cart.di;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.DoubleCheck;

import de.fenrorel.lounge.AppInfoProvider;
import de.fenrorel.lounge.cart.data.CartApi;
import de.fenrorel.lounge.cart.data.CartApi_Factory;
import de.fenrorel.lounge.cart.domain.CartDataSource;
import de.fenrorel.lounge.cart.domain.CartDataSource_Factory;
import de.fenrorel.lounge.cart.domain.CartDomainConverter;
import de.fenrorel.lounge.cart.domain.CartDomainConverter_Factory;
import de.fenrorel.lounge.cart.domain.CartService;
import de.fenrorel.lounge.cart.multiplesizeselector.MultipleSizeSelectionFragment;
import de.fenrorel.lounge.cart.multiplesizeselector.MultipleSizeSelectionFragment_MembersInjector;
import de.fenrorel.lounge.cart.multiplesizeselector.MultipleSizeSelectionPresenter;
import de.fenrorel.lounge.cart.multiplesizeselector.MultipleSizeSelectionPresenter_Factory;
import de.fenrorel.lounge.cart.multiplesizeselector.MultipleSizeSelectionPresenter_MembersInjector;
import de.fenrorel.lounge.cart.notification.CartNotificationActivity;
import de.fenrorel.lounge.cart.notification.CartNotificationActivity_MembersInjector;
import de.fenrorel.lounge.cart.notification.CartNotificationHandler;
import de.fenrorel.lounge.cart.notification.CartNotificationService;
import de.fenrorel.lounge.cart.notification.CartNotificationService_MembersInjector;
import de.fenrorel.lounge.cart.tracking.CartTracker;
import de.fenrorel.lounge.cart.tracking.CartTracker_Factory;
import de.fenrorel.lounge.cart.ui.AddToCartActivity;
import de.fenrorel.lounge.cart.ui.AddToCartActivity_MembersInjector;
import de.fenrorel.lounge.cart.ui.AddToCartPresenter;
import de.fenrorel.lounge.cart.ui.AddToCartPresenter_Factory;
import de.fenrorel.lounge.cart.ui.CartActivity;
import de.fenrorel.lounge.cart.ui.CartActivity_MembersInjector;
import de.fenrorel.lounge.cart.ui.CartFragment;
import de.fenrorel.lounge.cart.ui.CartFragment_MembersInjector;
import de.fenrorel.lounge.cart.ui.CartPresenter;
import de.fenrorel.lounge.cart.ui.CartPresenter_Factory;
import de.fenrorel.lounge.cart.ui.CartViewConverter;
import de.fenrorel.lounge.cart.ui.CartViewConverter_Factory;
import de.fenrorel.lounge.cart.ui.cartsuccessdialog.CartSuccessDialogFragment;
import de.fenrorel.lounge.cart.ui.cartsuccessdialog.CartSuccessDialogFragment_MembersInjector;
import de.fenrorel.lounge.cart.ui.cartsuccessdialog.CartSuccessPresenter;
import de.fenrorel.lounge.cart.ui.cartsuccessdialog.CartSuccessPresenter_Factory;
import de.fenrorel.lounge.cart.ui.cartsuccessdialog.CartSuccessPresenter_MembersInjector;
import de.fenrorel.lounge.core.auth.AuthenticationDataSource;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.auth.TokenStorage_Factory;
import de.fenrorel.lounge.core.data.rest.RetrofitProvider;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.data.PreferencesStorage;
import de.fenrorel.lounge.data.TimeFactory;
import de.fenrorel.lounge.data.TimeFactory_Factory;
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;
import de.fenrorel.lounge.di.CoreComponent;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.links.LinkResolver;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.links.NativeLinkResolver;
import de.fenrorel.lounge.links.UniversalLinkResolver;
import de.fenrorel.lounge.registration.ui.HardLoginEnforcer;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.AppStartTracker_Factory;
import de.fenrorel.lounge.tracking.AttributionProvider;
import de.fenrorel.lounge.tracking.ReattributionTracker_Factory;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.tracking.TrackingStorage;
import de.fenrorel.lounge.tracking.TrackingStorage_Factory;
import de.fenrorel.lounge.tracking.notification.NotificationTracker;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.BaseActivity_MembersInjector;
import de.fenrorel.lounge.ui.base.BaseFragment_MembersInjector;
import de.fenrorel.lounge.ui.base.BaseSingleContainerFragment_MembersInjector;
import de.fenrorel.lounge.ui.base.BaseSingleFragmentActivity_MembersInjector;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;
import de.fenrorel.lounge.ui.base.ToolbarBaseFragment_MembersInjector;
import de.fenrorel.lounge.ui.common.util.CurrencyHelper;
import de.fenrorel.lounge.ui.common.util.CurrencyHelper_Factory;
import de.fenrorel.lounge.ui.util.HiddenCampaignUtil;
import de.fenrorel.lounge.ui.util.LocaleProvider;
import de.fenrorel.lounge.util.JsonConverter;
import de.fenrorel.lounge.voucher.VoucherDateParser;
import de.fenrorel.lounge.voucher.VoucherNavigator;
import de.fenrorel.lounge.voucher.VoucherStorage;

import javax.inject.Provider;

/**
 * Holds two kinds of wiring side by side. The private get methods build objects directly for
 * member injection. The Provider fields, set up in initialize(), feed the two cached bindings. An
 * object reached both ways, such as CartDataSource, is therefore a separate instance on each path.
 */
public final class DaggerCartComponent implements CartComponent {
  /**
   * Every direct get and inject step reads from this reference, so it must be assigned in
   * initialize() before any inject call runs; the Builder guarantees it is non-null.
   */
  private CoreComponent coreComponent;

  /**
   * The Core* provider fields wrap coreComponent and call it again on every get(). Whether the
   * returned object is shared depends on CoreComponent, not on these wrappers.
   */
  private CoreTrackingBus coreTrackingBusProvider;

  private CorePreferences corePreferencesProvider;

  private CoreWatchdog coreWatchdogProvider;

  private CoreJsonConverter coreJsonConverterProvider;

  /**
   * The *_Factory fields do not cache, so each get() on them builds a new object from the
   * providers they were given.
   */
  private TrackingStorage_Factory trackingStorageProvider;

  private CoreAppInfoProvider coreAppInfoProvider;

  /**
   * Handed to activities only through DoubleCheck.lazy, so no AppStartTracker exists until an
   * activity first asks for it.
   */
  private AppStartTracker_Factory appStartTrackerProvider;

  private CoreAttributionProvider coreAttributionProvider;

  private ReattributionTracker_Factory reattributionTrackerProvider;

  private CoreLocaleProvider coreLocaleProvider;

  /**
   * Wrapped by DoubleCheck, so the first get() builds the tracker and every later get() from any
   * injection target returns that same instance.
   */
  private Provider<CartTracker> cartTrackerProvider;

  private CoreRetrofitProvider coreRetrofitProvider;

  private CorePhoenixEndpointSelector corePhoenixEndpointSelectorProvider;

  private CartApi_Factory cartApiProvider;

  private CoreHiddenCampaignsUtil coreHiddenCampaignsUtilProvider;

  private CoreAppRuntimeConfig coreAppRuntimeConfigProvider;

  private CartDomainConverter_Factory cartDomainConverterProvider;

  private CoreCartService coreCartServiceProvider;

  /**
   * Read only by the CartPresenter factory; every other consumer of CartDataSource gets one from
   * getCartDataSource().
   */
  private CartDataSource_Factory cartDataSourceProvider;

  private CoreRx coreRxProvider;

  private CoreViewInitializer coreViewInitializerProvider;

  private CoreAppNavigator coreAppNavigatorProvider;

  private CoreResourceProvider coreResourceProvider;

  private TokenStorage_Factory tokenStorageProvider;

  private CurrencyHelper_Factory currencyHelperProvider;

  private CartViewConverter_Factory cartViewConverterProvider;

  /**
   * Cached like cartTrackerProvider, so all CartFragments injected by one component share a single
   * CartPresenter.
   */
  private Provider<CartPresenter> cartPresenterProvider;

  private CoreAuthDataSource coreAuthDataSourceProvider;

  /**
   * Private so that the only way in is Builder.build(), which has already checked that
   * coreComponent is set.
   */
  private DaggerCartComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new TrackingStorage per call, so each activity injected below holds its own instance
   * built from the same core preferences, watchdog and JSON converter.
   */
  private TrackingStorage getTrackingStorage() {
    return new TrackingStorage(
        checkNotNull(
            coreComponent.preferences(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            coreComponent.jsonConverter(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a VoucherStorage over core preferences; it is only reached through
   * getVoucherNavigator().
   */
  private VoucherStorage getVoucherStorage() {
    return new VoucherStorage(
        checkNotNull(
            coreComponent.preferences(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call yields a new navigator with its own VoucherStorage and VoucherDateParser. Only the
   * notifier and locale provider come from the core component.
   */
  private VoucherNavigator getVoucherNavigator() {
    return new VoucherNavigator(
        checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"),
        getVoucherStorage(),
        checkNotNull(
            coreComponent.localeProvider(),
            "Cannot return null from a non-@Nullable component method"),
        new VoucherDateParser());
  }

  /**
   * Combines the core Retrofit provider and endpoint selector into a new CartApi on each call.
   */
  private CartApi getCartApi() {
    return new CartApi(
        checkNotNull(
            coreComponent.retrofitProvider(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            coreComponent.phoenixEndpointSelector(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call creates its own TimeFactory rather than sharing one.
   */
  private CartDomainConverter getCartDomainConverter() {
    return new CartDomainConverter(
        checkNotNull(
            coreComponent.appRuntimeConfig(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            coreComponent.hiddenCampaignsUtil(),
            "Cannot return null from a non-@Nullable component method"),
        new TimeFactory());
  }

  /**
   * Builds a new CartApi and CartDomainConverter every time. For example, one call queries
   * coreComponent.hiddenCampaignsUtil() twice, once inside getCartDomainConverter() and once
   * directly. Injecting a CartNotificationActivity and a MultipleSizeSelectionFragment therefore
   * creates two independent data sources.
   */
  private CartDataSource getCartDataSource() {
    return new CartDataSource(
        getCartApi(),
        checkNotNull(
            coreComponent.cartService(), "Cannot return null from a non-@Nullable component method"),
        getCartDomainConverter(),
        checkNotNull(
            coreComponent.jsonConverter(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            coreComponent.hiddenCampaignsUtil(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wraps the core tracking bus; it is used only as an argument to CartNotificationHandler.
   */
  private NotificationTracker getNotificationTracker() {
    return new NotificationTracker(
        checkNotNull(
            coreComponent.trackingBus(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Arguments are passed in the constructor's parameter order: cart service, customer profile, AB
   * test controller, a fresh NotificationTracker, resources and Rx utilities. A null from any core
   * getter fails here before the handler is built.
   */
  private CartNotificationHandler getCartNotificationHandler() {
    return new CartNotificationHandler(
        checkNotNull(
            coreComponent.cartService(), "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            coreComponent.customerProfileProvider(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            coreComponent.abTestController(),
            "Cannot return null from a non-@Nullable component method"),
        getNotificationTracker(),
        checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs nothing from the core component; both resolvers are created with no-arg constructors on
   * every call.
   */
  private LinkResolver getLinkResolver() {
    return new LinkResolver(new NativeLinkResolver(), new UniversalLinkResolver());
  }

  /**
   * Pairs core app preferences and watchdog with a fresh LinkResolver; the notification service is
   * its only consumer.
   */
  private LinkService getLinkService() {
    return new LinkService(
        checkNotNull(
            coreComponent.appPreferences(),
            "Cannot return null from a non-@Nullable component method"),
        checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"),
        getLinkResolver());
  }

  /**
   * Not cached, so each presenter and each HardLoginEnforcer gets its own TokenStorage over the
   * shared core preferences.
   */
  private TokenStorage getTokenStorage() {
    return new TokenStorage(
        checkNotNull(
            coreComponent.preferences(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Depends only on the core locale provider and is fed into getCartViewConverter().
   */
  private CurrencyHelper getCurrencyHelper() {
    return new CurrencyHelper(
        checkNotNull(
            coreComponent.localeProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each converter gets a new CurrencyHelper and TimeFactory.
   */
  private CartViewConverter getCartViewConverter() {
    return new CartViewConverter(getCurrencyHelper(), new TimeFactory());
  }

  /**
   * The presenter is built with a no-arg factory call and then receives all its dependencies
   * through field injection, so its fields are set before the fragment ever sees it.
   */
  private MultipleSizeSelectionPresenter getMultipleSizeSelectionPresenter() {
    return injectMultipleSizeSelectionPresenter(
        MultipleSizeSelectionPresenter_Factory.newMultipleSizeSelectionPresenter());
  }

  /**
   * Each enforcer owns a separate TokenStorage from getTokenStorage().
   */
  private HardLoginEnforcer getHardLoginEnforcer() {
    return new HardLoginEnforcer(getTokenStorage());
  }

  /**
   * Same pattern as the size-selection presenter: no-arg construction followed by field injection.
   */
  private CartSuccessPresenter getCartSuccessPresenter() {
    return injectCartSuccessPresenter(CartSuccessPresenter_Factory.newCartSuccessPresenter());
  }

  /**
   * Three dependencies go through the constructor and the rest through injectAddToCartPresenter.
   * The tracker comes from the cached provider, so it is the same CartTracker that CartActivity
   * and CartSuccessPresenter receive.
   */
  private AddToCartPresenter getAddToCartPresenter() {
    return injectAddToCartPresenter(
        AddToCartPresenter_Factory.newAddToCartPresenter(
            getCartDataSource(),
            checkNotNull(
                coreComponent.appPreferences(),
                "Cannot return null from a non-@Nullable component method"),
            cartTrackerProvider.get()));
  }

  /**
   * Order matters: each factory's create(...) reads the provider fields at that moment. Moving a
   * factory above the assignment of a provider it uses would hand it null. For example,
   * trackingStorageProvider must follow the preferences, watchdog and JSON converter wrappers.
   */
  private void initialize(final Builder builder) {
    this.coreComponent = builder.coreComponent;
    // These wrappers only keep the CoreComponent reference; nothing is fetched from it until get()
    // is called.
    this.coreTrackingBusProvider = new CoreTrackingBus(builder.coreComponent);
    this.corePreferencesProvider = new CorePreferences(builder.coreComponent);
    this.coreWatchdogProvider = new CoreWatchdog(builder.coreComponent);
    this.coreJsonConverterProvider = new CoreJsonConverter(builder.coreComponent);
    // Shared as an input by the app start and reattribution trackers below, and each of their
    // get() calls builds a new TrackingStorage.
    this.trackingStorageProvider =
        TrackingStorage_Factory.create(
            corePreferencesProvider, coreWatchdogProvider, coreJsonConverterProvider);
    this.coreAppInfoProvider = new CoreAppInfoProvider(builder.coreComponent);
    this.appStartTrackerProvider =
        AppStartTracker_Factory.create(
            coreTrackingBusProvider, trackingStorageProvider, coreAppInfoProvider);
    this.coreAttributionProvider = new CoreAttributionProvider(builder.coreComponent);
    this.reattributionTrackerProvider =
        ReattributionTracker_Factory.create(
            trackingStorageProvider, coreTrackingBusProvider, coreAttributionProvider);
    this.coreLocaleProvider = new CoreLocaleProvider(builder.coreComponent);
    // DoubleCheck turns the non-caching factory into a single-instance provider for this
    // component.
    this.cartTrackerProvider =
        DoubleCheck.provider(CartTracker_Factory.create(coreTrackingBusProvider, coreLocaleProvider));
    this.coreRetrofitProvider = new CoreRetrofitProvider(builder.coreComponent);
    this.corePhoenixEndpointSelectorProvider =
        new CorePhoenixEndpointSelector(builder.coreComponent);
    this.cartApiProvider =
        CartApi_Factory.create(coreRetrofitProvider, corePhoenixEndpointSelectorProvider);
    this.coreHiddenCampaignsUtilProvider = new CoreHiddenCampaignsUtil(builder.coreComponent);
    this.coreAppRuntimeConfigProvider = new CoreAppRuntimeConfig(builder.coreComponent);
    // TimeFactory_Factory.create() needs no inputs, so the converter chain depends only on the
    // runtime config and hidden-campaign wrappers.
    this.cartDomainConverterProvider =
        CartDomainConverter_Factory.create(
            coreAppRuntimeConfigProvider,
            coreHiddenCampaignsUtilProvider,
            TimeFactory_Factory.create());
    this.coreCartServiceProvider = new CoreCartService(builder.coreComponent);
    // All five inputs must already be assigned, which is why this follows the API, converter and
    // core cart service providers.
    this.cartDataSourceProvider =
        CartDataSource_Factory.create(
            cartApiProvider,
            coreCartServiceProvider,
            cartDomainConverterProvider,
            coreJsonConverterProvider,
            coreHiddenCampaignsUtilProvider);
    this.coreRxProvider = new CoreRx(builder.coreComponent);
    this.coreViewInitializerProvider = new CoreViewInitializer(builder.coreComponent);
    this.coreAppNavigatorProvider = new CoreAppNavigator(builder.coreComponent);
    this.coreResourceProvider = new CoreResourceProvider(builder.coreComponent);
    this.tokenStorageProvider = TokenStorage_Factory.create(corePreferencesProvider);
    this.currencyHelperProvider = CurrencyHelper_Factory.create(coreLocaleProvider);
    // Feeds the cached CartPresenter, so in practice one view converter is created for it.
    this.cartViewConverterProvider =
        CartViewConverter_Factory.create(currencyHelperProvider, TimeFactory_Factory.create());
    this.coreAuthDataSourceProvider = new CoreAuthDataSource(builder.coreComponent);
    // Last in the method because it consumes twelve providers set above, including the cached
    // cartTrackerProvider. When the presenter is first built, it receives the same tracker
    // instance as every other consumer.
    this.cartPresenterProvider =
        DoubleCheck.provider(
            CartPresenter_Factory.create(
                coreRxProvider,
                coreViewInitializerProvider,
                coreAppNavigatorProvider,
                coreResourceProvider,
                coreTrackingBusProvider,
                coreWatchdogProvider,
                tokenStorageProvider,
                cartDataSourceProvider,
                coreCartServiceProvider,
                cartViewConverterProvider,
                cartTrackerProvider,
                coreAuthDataSourceProvider));
  }

  /**
   * Each public inject method only forwards to a private helper that fills the instance's fields
   * in place.
   */
  @Override
  public void inject(CartActivity activity) {
    injectCartActivity(activity);
  }

  @Override
  public void inject(CartNotificationActivity activity) {
    injectCartNotificationActivity(activity);
  }

  @Override
  public void inject(CartNotificationService service) {
    injectCartNotificationService(service);
  }

  @Override
  public void inject(MultipleSizeSelectionFragment fragment) {
    injectMultipleSizeSelectionFragment(fragment);
  }

  @Override
  public void inject(CartFragment fragment) {
    injectCartFragment(fragment);
  }

  @Override
  public void inject(CartSuccessDialogFragment fragment) {
    injectCartSuccessDialogFragment(fragment);
  }

  @Override
  public void inject(AddToCartActivity activity) {
    injectAddToCartActivity(activity);
  }

  /**
   * Sets BaseActivity fields first, then BaseSingleFragmentActivity, then CartActivity's own
   * field, matching the class hierarchy the helpers are named after.
   */
  private CartActivity injectCartActivity(CartActivity instance) {
    // A new TrackingStorage per activity, separate from the ones created inside the lazy trackers.
    BaseActivity_MembersInjector.injectTrackingStorage(instance, getTrackingStorage());
    // Each injection gets a new Lazy, so the tracker is built on the activity's first get() and
    // then reused by that activity only; two activities end up with two trackers.
    BaseActivity_MembersInjector.injectAppStartTracker(
        instance, DoubleCheck.lazy(appStartTrackerProvider));
    BaseActivity_MembersInjector.injectReattributionTracker(
        instance, DoubleCheck.lazy(reattributionTrackerProvider));
    BaseActivity_MembersInjector.injectAccengage(
        instance,
        checkNotNull(
            coreComponent.accengage(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectVoucherNavigator(instance, getVoucherNavigator());
    BaseActivity_MembersInjector.injectNotifier(
        instance, checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectLocaleProvider(
        instance,
        checkNotNull(
            coreComponent.localeProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectLinkTracker(
        instance,
        checkNotNull(
            coreComponent.linkTracker(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectFeatureToggleService(
        instance,
        checkNotNull(
            coreComponent.featureToggleService(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectDeviceConfigProvider(
        instance,
        checkNotNull(
            coreComponent.deviceConfigProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectBranchIo(
        instance, checkNotNull(
            coreComponent.branchIo(), "Cannot return null from a non-@Nullable component method"));
    // Fills the context field declared by the single-fragment activity base;
    // CartNotificationActivity and AddToCartActivity skip this step.
    BaseSingleFragmentActivity_MembersInjector.injectContext(
        instance,
        checkNotNull(
            coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
    // Receives the component-wide cached tracker.
    CartActivity_MembersInjector.injectCartTracker(instance, cartTrackerProvider.get());
    return instance;
  }

  /**
   * Shares the BaseActivity steps with CartActivity but has no single-fragment base step. It ends
   * with the cart service and a freshly built CartDataSource.
   */
  private CartNotificationActivity injectCartNotificationActivity(
      CartNotificationActivity instance) {
    BaseActivity_MembersInjector.injectTrackingStorage(instance, getTrackingStorage());
    BaseActivity_MembersInjector.injectAppStartTracker(
        instance, DoubleCheck.lazy(appStartTrackerProvider));
    BaseActivity_MembersInjector.injectReattributionTracker(
        instance, DoubleCheck.lazy(reattributionTrackerProvider));
    BaseActivity_MembersInjector.injectAccengage(
        instance,
        checkNotNull(
            coreComponent.accengage(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectVoucherNavigator(instance, getVoucherNavigator());
    BaseActivity_MembersInjector.injectNotifier(
        instance, checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectLocaleProvider(
        instance,
        checkNotNull(
            coreComponent.localeProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectLinkTracker(
        instance,
        checkNotNull(
            coreComponent.linkTracker(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectFeatureToggleService(
        instance,
        checkNotNull(
            coreComponent.featureToggleService(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectDeviceConfigProvider(
        instance,
        checkNotNull(
            coreComponent.deviceConfigProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectBranchIo(
        instance, checkNotNull(
            coreComponent.branchIo(), "Cannot return null from a non-@Nullable component method"));
    CartNotificationActivity_MembersInjector.injectCartService(
        instance,
        checkNotNull(
            coreComponent.cartService(), "Cannot return null from a non-@Nullable component method"));
    // A new data source with its own API and converter, separate from the one inside the cached
    // CartPresenter.
    CartNotificationActivity_MembersInjector.injectCartDataSource(instance, getCartDataSource());
    return instance;
  }

  /**
   * No base-class injection happens here. The service receives only a handler, the core
   * notification builder and a link service.
   */
  private CartNotificationService injectCartNotificationService(CartNotificationService instance) {
    // Every injection creates a new handler, together with a new NotificationTracker.
    CartNotificationService_MembersInjector.injectNotificationHandler(
        instance, getCartNotificationHandler());
    CartNotificationService_MembersInjector.injectNotificationBuilder(
        instance,
        checkNotNull(
            coreComponent.notificationBuilder(),
            "Cannot return null from a non-@Nullable component method"));
    CartNotificationService_MembersInjector.injectLinkService(instance, getLinkService());
    return instance;
  }

  /**
   * Presenter base fields are set first, then the two fields specific to size selection.
   */
  private MultipleSizeSelectionPresenter injectMultipleSizeSelectionPresenter(
      MultipleSizeSelectionPresenter instance) {
    Presenter_MembersInjector.injectRxUtilProvider(
        instance, checkNotNull(coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectViewInitializer(
        instance,
        checkNotNull(
            coreComponent.viewInitializer(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectAppNavigator(
        instance,
        checkNotNull(
            coreComponent.appNavigator(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectResourceProvider(
        instance,
        checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTrackingBus(
        instance,
        checkNotNull(
            coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(
        instance, checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
    // A private TokenStorage for this presenter.
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    // Each presenter gets a separate CartDataSource and CartViewConverter.
    MultipleSizeSelectionPresenter_MembersInjector.injectCartDataSource(instance, getCartDataSource());
    MultipleSizeSelectionPresenter_MembersInjector.injectConverter(instance, getCartViewConverter());
    return instance;
  }

  /**
   * The notifier is injected twice, once into the BaseFragment field and once into the subclass
   * field. The core getter is called for each, and each call can fail on null on its own.
   */
  private MultipleSizeSelectionFragment injectMultipleSizeSelectionFragment(
      MultipleSizeSelectionFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(
        instance, checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    ToolbarBaseFragment_MembersInjector.injectContext(
        instance,
        checkNotNull(
            coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
    // Unlike CartFragment, each fragment gets a new presenter; two fragments mean two presenters
    // and two data sources.
    MultipleSizeSelectionFragment_MembersInjector.injectPresenter(instance, getMultipleSizeSelectionPresenter());
    MultipleSizeSelectionFragment_MembersInjector.injectNotifier(
        instance, checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Base fragment fields come first, then the CartFragment fields; the notifier is again set at
   * both levels.
   */
  private CartFragment injectCartFragment(CartFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(
        instance, checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    BaseSingleContainerFragment_MembersInjector.injectContext(
        instance,
        checkNotNull(
            coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
    // The same cached CartPresenter for every CartFragment injected by this component.
    CartFragment_MembersInjector.injectCartPresenter(instance, cartPresenterProvider.get());
    CartFragment_MembersInjector.injectAppRuntimeConfig(
        instance,
        checkNotNull(
            coreComponent.appRuntimeConfig(),
            "Cannot return null from a non-@Nullable component method"));
    CartFragment_MembersInjector.injectWebViewNavigator(
        instance,
        checkNotNull(
            coreComponent.webViewNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    CartFragment_MembersInjector.injectPdpNavigator(
        instance, checkNotNull(
            coreComponent.pdpNavigator(), "Cannot return null from a non-@Nullable component method"));
    // Built fresh with its own TokenStorage.
    CartFragment_MembersInjector.injectHardLoginEnforcer(instance, getHardLoginEnforcer());
    CartFragment_MembersInjector.injectNotifier(
        instance, checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    CartFragment_MembersInjector.injectDeviceConfigProvider(
        instance,
        checkNotNull(
            coreComponent.deviceConfigProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The Presenter base fields are set the same way as for the other presenters, followed by the
   * cart service, app preferences and the shared tracker.
   */
  private CartSuccessPresenter injectCartSuccessPresenter(CartSuccessPresenter instance) {
    Presenter_MembersInjector.injectRxUtilProvider(
        instance, checkNotNull(coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectViewInitializer(
        instance,
        checkNotNull(
            coreComponent.viewInitializer(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectAppNavigator(
        instance,
        checkNotNull(
            coreComponent.appNavigator(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectResourceProvider(
        instance,
        checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTrackingBus(
        instance,
        checkNotNull(
            coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(
        instance, checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    CartSuccessPresenter_MembersInjector.injectCartService(
        instance,
        checkNotNull(
            coreComponent.cartService(), "Cannot return null from a non-@Nullable component method"));
    CartSuccessPresenter_MembersInjector.injectAppPreferences(
        instance,
        checkNotNull(
            coreComponent.appPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    // The shared CartTracker, identical to the one CartActivity and AddToCartPresenter hold.
    CartSuccessPresenter_MembersInjector.injectCartTracker(instance, cartTrackerProvider.get());
    return instance;
  }

  /**
   * Sets only the dialog's own fields; no base-class steps are run.
   */
  private CartSuccessDialogFragment injectCartSuccessDialogFragment(
      CartSuccessDialogFragment instance) {
    CartSuccessDialogFragment_MembersInjector.injectNavigator(
        instance,
        checkNotNull(
            coreComponent.cartNavigator(), "Cannot return null from a non-@Nullable component method"));
    // A new presenter per dialog, fully field-injected before it is assigned.
    CartSuccessDialogFragment_MembersInjector.injectPresenter(instance, getCartSuccessPresenter());
    CartSuccessDialogFragment_MembersInjector.injectDeviceConfig(
        instance,
        checkNotNull(
            coreComponent.deviceConfigProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Covers only the Presenter base fields, because the AddToCartPresenter-specific dependencies
   * were already passed to its constructor in getAddToCartPresenter().
   */
  private AddToCartPresenter injectAddToCartPresenter(AddToCartPresenter instance) {
    Presenter_MembersInjector.injectRxUtilProvider(
        instance, checkNotNull(coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectViewInitializer(
        instance,
        checkNotNull(
            coreComponent.viewInitializer(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectAppNavigator(
        instance,
        checkNotNull(
            coreComponent.appNavigator(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectResourceProvider(
        instance,
        checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTrackingBus(
        instance,
        checkNotNull(
            coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(
        instance, checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    return instance;
  }

  /**
   * Same BaseActivity steps as CartActivity but without the single-fragment base. It then attaches
   * a newly built AddToCartPresenter.
   */
  private AddToCartActivity injectAddToCartActivity(AddToCartActivity instance) {
    BaseActivity_MembersInjector.injectTrackingStorage(instance, getTrackingStorage());
    BaseActivity_MembersInjector.injectAppStartTracker(
        instance, DoubleCheck.lazy(appStartTrackerProvider));
    BaseActivity_MembersInjector.injectReattributionTracker(
        instance, DoubleCheck.lazy(reattributionTrackerProvider));
    BaseActivity_MembersInjector.injectAccengage(
        instance,
        checkNotNull(
            coreComponent.accengage(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectVoucherNavigator(instance, getVoucherNavigator());
    BaseActivity_MembersInjector.injectNotifier(
        instance, checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectLocaleProvider(
        instance,
        checkNotNull(
            coreComponent.localeProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectLinkTracker(
        instance,
        checkNotNull(
            coreComponent.linkTracker(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectFeatureToggleService(
        instance,
        checkNotNull(
            coreComponent.featureToggleService(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectDeviceConfigProvider(
        instance,
        checkNotNull(
            coreComponent.deviceConfigProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectBranchIo(
        instance, checkNotNull(
            coreComponent.branchIo(), "Cannot return null from a non-@Nullable component method"));
    // Each activity gets its own presenter, with a new CartDataSource and the shared CartTracker.
    AddToCartActivity_MembersInjector.injectAddToCartPresenter(instance, getAddToCartPresenter());
    return instance;
  }

  /**
   * The only way to create a component, and it accepts a single dependency, the CoreComponent.
   */
  public static final class Builder {
    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * Calling build() twice on one Builder creates two components, each with its own cached
     * CartTracker and CartPresenter.
     */
    public CartComponent build() {
      // Fails fast with IllegalStateException if coreComponent(...) was never called, so
      // initialize() never runs with a null core component.
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCartComponent(this);
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // Rejects a null argument at once with a NullPointerException, rather than waiting until
      // build().
      this.coreComponent = checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Every Core* class below follows this pattern: it keeps the CoreComponent and re-queries it on
   * each get(), adding only the null check. This one feeds both trackers, CartTracker and
   * CartPresenter.
   */
  private static class CoreTrackingBus implements Provider<TrackingBus> {
    private final CoreComponent coreComponent;

    CoreTrackingBus(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public TrackingBus get() {
      return checkNotNull(
          coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the TrackingStorage and TokenStorage factories.
   */
  private static class CorePreferences implements Provider<PreferencesStorage> {
    private final CoreComponent coreComponent;

    CorePreferences(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public PreferencesStorage get() {
      return checkNotNull(
          coreComponent.preferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the TrackingStorage factory and by CartPresenter.
   */
  private static class CoreWatchdog implements Provider<Watchdog> {
    private final CoreComponent coreComponent;

    CoreWatchdog(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Watchdog get() {
      return checkNotNull(
          coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the TrackingStorage factory and the CartDataSource factory.
   */
  private static class CoreJsonConverter implements Provider<JsonConverter> {
    private final CoreComponent coreComponent;

    CoreJsonConverter(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public JsonConverter get() {
      return checkNotNull(
          coreComponent.jsonConverter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the app start tracker factory.
   */
  private static class CoreAppInfoProvider implements Provider<AppInfoProvider> {
    private final CoreComponent coreComponent;

    CoreAppInfoProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AppInfoProvider get() {
      return checkNotNull(
          coreComponent.appInfoProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the reattribution tracker factory.
   */
  private static class CoreAttributionProvider implements Provider<AttributionProvider> {
    private final CoreComponent coreComponent;

    CoreAttributionProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AttributionProvider get() {
      return checkNotNull(
          coreComponent.attributionProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both the cached CartTracker and the CurrencyHelper factory.
   */
  private static class CoreLocaleProvider implements Provider<LocaleProvider> {
    private final CoreComponent coreComponent;

    CoreLocaleProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public LocaleProvider get() {
      return checkNotNull(
          coreComponent.localeProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the CartApi factory, together with the endpoint selector below.
   */
  private static class CoreRetrofitProvider implements Provider<RetrofitProvider> {
    private final CoreComponent coreComponent;

    CoreRetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public RetrofitProvider get() {
      return checkNotNull(
          coreComponent.retrofitProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its field name and core getter differ from the ApiEndpointSelector type it returns; the
   * CartApi factory is its only consumer.
   */
  private static class CorePhoenixEndpointSelector implements Provider<ApiEndpointSelector> {
    private final CoreComponent coreComponent;

    CorePhoenixEndpointSelector(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ApiEndpointSelector get() {
      return checkNotNull(
          coreComponent.phoenixEndpointSelector(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to both the domain converter and the data source factories, so the cached presenter's
   * data source reaches it twice.
   */
  private static class CoreHiddenCampaignsUtil implements Provider<HiddenCampaignUtil> {
    private final CoreComponent coreComponent;

    CoreHiddenCampaignsUtil(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public HiddenCampaignUtil get() {
      return checkNotNull(
          coreComponent.hiddenCampaignsUtil(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the domain converter factory; CartFragment reads the same config directly from
   * coreComponent.
   */
  private static class CoreAppRuntimeConfig implements Provider<AppRuntimeConfig> {
    private final CoreComponent coreComponent;

    CoreAppRuntimeConfig(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AppRuntimeConfig get() {
      return checkNotNull(
          coreComponent.appRuntimeConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reaches CartPresenter twice: directly, and through its CartDataSource.
   */
  private static class CoreCartService implements Provider<CartService> {
    private final CoreComponent coreComponent;

    CoreCartService(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CartService get() {
      return checkNotNull(
          coreComponent.cartService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This wrapper and the view initializer, navigator and resource wrappers below are consumed only
   * by the CartPresenter factory.
   */
  private static class CoreRx implements Provider<RxUtilProvider> {
    private final CoreComponent coreComponent;

    CoreRx(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public RxUtilProvider get() {
      return checkNotNull(coreComponent.rx(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Re-queried on each get(), but the cached presenter calls it once.
   */
  private static class CoreViewInitializer implements Provider<ViewInitializer> {
    private final CoreComponent coreComponent;

    CoreViewInitializer(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ViewInitializer get() {
      return checkNotNull(
          coreComponent.viewInitializer(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the navigator that CartPresenter receives through its factory.
   */
  private static class CoreAppNavigator implements Provider<AppNavigator> {
    private final CoreComponent coreComponent;

    CoreAppNavigator(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AppNavigator get() {
      return checkNotNull(
          coreComponent.appNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AndroidResourceProvider from the core resource getter, for CartPresenter only.
   */
  private static class CoreResourceProvider implements Provider<AndroidResourceProvider> {
    private final CoreComponent coreComponent;

    CoreResourceProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AndroidResourceProvider get() {
      return checkNotNull(
          coreComponent.resourceProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * CartPresenter is the only consumer; no other cart class receives authentication data through
   * this component.
   */
  private static class CoreAuthDataSource implements Provider<AuthenticationDataSource> {
    private final CoreComponent coreComponent;

    CoreAuthDataSource(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AuthenticationDataSource get() {
      return checkNotNull(
          coreComponent.authDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
