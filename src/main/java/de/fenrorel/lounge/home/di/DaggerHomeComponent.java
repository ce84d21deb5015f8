/*
 * Wires the dependencies of the home screen from a single CoreComponent. The Builder insists on a
 * CoreComponent before construction. initialize then wraps several core accessors in small
 * Provider adapters and feeds them into the tracking factories. inject fills a BaseHomeActivity,
 * first with BaseActivity members and then with home-specific ones. Most collaborators are built
 * fresh by the get* helpers on each injection. The two trackers are passed as lazy wrappers. Every
 * value pulled from the core component is null-checked and fails with a NullPointerException if
 * absent.
 */
package de.fenrorel.lounge.home.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.fenrorel.lounge.AppInfoProvider;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.DeepLinkNavigator;
import de.fenrorel.lounge.data.PreferencesStorage;
import de.fenrorel.lounge.di.CoreComponent;
import de.fenrorel.lounge.links.LinkResolver;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.links.NativeLinkResolver;
import de.fenrorel.lounge.links.UniversalLinkResolver;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.AppStartTracker_Factory;
import de.fenrorel.lounge.tracking.AttributionProvider;
import de.fenrorel.lounge.tracking.ReattributionTracker_Factory;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.tracking.TrackingStorage;
import de.fenrorel.lounge.tracking.TrackingStorage_Factory;
import de.fenrorel.lounge.tracking.home.HomeScreenTracker;
import de.fenrorel.lounge.ui.base.BaseActivity_MembersInjector;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;
import de.fenrorel.lounge.ui.main.BaseHomeActivity;
import de.fenrorel.lounge.ui.main.BaseHomeActivity_MembersInjector;
import de.fenrorel.lounge.ui.main.MainPresenter;
import de.fenrorel.lounge.ui.main.MainPresenter_Factory;
import de.fenrorel.lounge.ui.main.MainPresenter_MembersInjector;
import de.fenrorel.lounge.util.AndroidUtils;
import de.fenrorel.lounge.util.JsonConverter;
import de.fenrorel.lounge.voucher.VoucherDateParser;
import de.fenrorel.lounge.voucher.VoucherNavigator;
import de.fenrorel.lounge.voucher.VoucherStorage;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  /**
   * The only source of external dependencies. It is assigned in initialize and read by every get*
   * helper and inject method.
   */
  private CoreComponent coreComponent;

  /**
   * These Provider adapters query the core component on each get rather than holding a value. They
   * exist only to feed the factory fields below.
   */
  private CoreTrackingBus trackingBusProvider;

  private CorePreferences preferencesProvider;

  private CoreWatchdog watchdogProvider;

  private CoreJsonConverter jsonConverterProvider;

  /**
   * Built from the preferences, watchdog and JSON converter providers. Both tracker factories
   * consume it.
   */
  private TrackingStorage_Factory trackingStorageProvider;

  private CoreAppInfoProvider appInfoProvider;

  /**
   * Combines the tracking bus, tracking storage and app info providers. It is handed to the
   * activity through DoubleCheck.lazy.
   */
  private AppStartTracker_Factory appStartTrackerProvider;

  private CoreAttributionProvider attributionProvider;

  /**
   * Takes the tracking storage first and the bus second, the reverse of the app start tracker's
   * argument order.
   */
  private ReattributionTracker_Factory reattributionTrackerProvider;

  /**
   * Private, so instances come only from Builder.build, which has already verified that
   * coreComponent is set.
   */
  private DaggerHomeComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new TrackingStorage per call. The one injected into the activity is therefore a
   * separate object from anything obtained through trackingStorageProvider.
   */
  private TrackingStorage getTrackingStorage() {
    return new TrackingStorage(Preconditions.checkNotNull(coreComponent.preferences(),
        "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.jsonConverter(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new VoucherStorage backed by the core preferences. It is created per VoucherNavigator.
   */
  private VoucherStorage getVoucherStorage() {
    return new VoucherStorage(Preconditions.checkNotNull(coreComponent.preferences(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Assembles the navigator from the core notifier and locale provider, a fresh VoucherStorage and
   * a new VoucherDateParser.
   */
  private VoucherNavigator getVoucherNavigator() {
    return new VoucherNavigator(Preconditions.checkNotNull(coreComponent.notifier(),
        "Cannot return null from a non-@Nullable component method"), getVoucherStorage(),
        Preconditions.checkNotNull(coreComponent.localeProvider(),
            "Cannot return null from a non-@Nullable component method"),
        new VoucherDateParser());
  }

  /**
   * A new TokenStorage over the core preferences, made for each presenter injection.
   */
  private TokenStorage getTokenStorage() {
    return new TokenStorage(Preconditions.checkNotNull(coreComponent.preferences(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Constructs the presenter through its factory and then fills its fields. Construction must
   * precede member injection, because injection needs the instance.
   */
  private MainPresenter getMainPresenter() {
    return injectMainPresenter(MainPresenter_Factory.newMainPresenter());
  }

  /**
   * The home tracker reports through the core tracking bus.
   */
  private HomeScreenTracker getHomeScreenTracker() {
    return new HomeScreenTracker(Preconditions.checkNotNull(coreComponent.trackingBus(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines a native and a universal link resolver, both created new each time.
   */
  private LinkResolver getLinkResolver() {
    return new LinkResolver(new NativeLinkResolver(), new UniversalLinkResolver());
  }

  /**
   * Each call yields a new LinkService with its own LinkResolver.
   */
  private LinkService getLinkService() {
    return new LinkService(Preconditions.checkNotNull(coreComponent.appPreferences(),
        "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"), getLinkResolver());
  }

  /**
   * Builds its own LinkService through getLinkService. The navigator and the activity's injected
   * link service are therefore two distinct LinkService objects.
   */
  private DeepLinkNavigator getDeepLinkNavigator() {
    return new DeepLinkNavigator(Preconditions.checkNotNull(coreComponent.context(),
        "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(coreComponent.appInfoProvider(),
            "Cannot return null from a non-@Nullable component method"), new AndroidUtils(),
        Preconditions.checkNotNull(coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"), getLinkService());
  }

  /**
   * Order matters. The Provider adapters must exist before the factories that take them, and
   * trackingStorageProvider must be set before both tracker factories. Reordering these lines
   * would pass null fields into the factory create calls.
   */
  private void initialize(final Builder builder) {
    this.coreComponent = builder.coreComponent;
    this.trackingBusProvider = new CoreTrackingBus(builder.coreComponent);
    this.preferencesProvider = new CorePreferences(builder.coreComponent);
    this.watchdogProvider = new CoreWatchdog(builder.coreComponent);
    this.jsonConverterProvider = new CoreJsonConverter(builder.coreComponent);
    this.trackingStorageProvider = TrackingStorage_Factory.create(preferencesProvider, watchdogProvider, jsonConverterProvider);
    this.appInfoProvider = new CoreAppInfoProvider(builder.coreComponent);
    this.appStartTrackerProvider = AppStartTracker_Factory.create(trackingBusProvider, trackingStorageProvider, appInfoProvider);
    this.attributionProvider = new CoreAttributionProvider(builder.coreComponent);
    this.reattributionTrackerProvider = ReattributionTracker_Factory.create(trackingStorageProvider, trackingBusProvider, attributionProvider);
  }

  /**
   * The single public entry point. It delegates to injectBaseHomeActivity and discards the
   * returned instance.
   */
  @Override
  public void inject(BaseHomeActivity homeActivity) {
    injectBaseHomeActivity(homeActivity);
  }

  /**
   * Fills the generic Presenter fields first and then the MainPresenter-specific cart service.
   * Each core value is null-checked, and the token storage is a fresh instance.
   */
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    Presenter_MembersInjector.injectRxUtilProvider(instance, Preconditions.checkNotNull(coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectViewInitializer(instance, Preconditions.checkNotNull(coreComponent.viewInitializer(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectAppNavigator(instance, Preconditions.checkNotNull(coreComponent.appNavigator(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectResourceProvider(instance, Preconditions.checkNotNull(coreComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTrackingBus(instance, Preconditions.checkNotNull(coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(instance, Preconditions.checkNotNull(coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    MainPresenter_MembersInjector.injectCartService(instance, Preconditions.checkNotNull(coreComponent.cartService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Injects BaseActivity members before BaseHomeActivity members. The two tracker factories are
   * wrapped in DoubleCheck.lazy, so a tracker is only created on the first get and that same
   * instance is returned afterwards. The other dependencies are resolved eagerly here.
   */
  private BaseHomeActivity injectBaseHomeActivity(BaseHomeActivity instance) {
    BaseActivity_MembersInjector.injectTrackingStorage(instance, getTrackingStorage());
    BaseActivity_MembersInjector.injectAppStartTracker(instance, DoubleCheck.lazy(appStartTrackerProvider));
    BaseActivity_MembersInjector.injectReattributionTracker(instance, DoubleCheck.lazy(reattributionTrackerProvider));
    BaseActivity_MembersInjector.injectAccengage(instance, Preconditions.checkNotNull(coreComponent.accengage(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectVoucherNavigator(instance, getVoucherNavigator());
    BaseActivity_MembersInjector.injectNotifier(instance, Preconditions.checkNotNull(coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectLocaleProvider(instance, Preconditions.checkNotNull(coreComponent.localeProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectLinkTracker(instance, Preconditions.checkNotNull(coreComponent.linkTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectFeatureToggleService(instance, Preconditions.checkNotNull(coreComponent.featureToggleService(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectDeviceConfigProvider(instance, Preconditions.checkNotNull(coreComponent.deviceConfigProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectBranchIo(instance, Preconditions.checkNotNull(coreComponent.branchIo(), "Cannot return null from a non-@Nullable component method"));
    // The presenter is created and fully injected before it is handed to the activity.
    BaseHomeActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
    BaseHomeActivity_MembersInjector.injectTracker(instance, getHomeScreenTracker());
    BaseHomeActivity_MembersInjector.injectCartNavigator(instance, Preconditions.checkNotNull(coreComponent.cartNavigator(), "Cannot return null from a non-@Nullable component method"));
    BaseHomeActivity_MembersInjector.injectCatalogNavigator(instance, Preconditions.checkNotNull(coreComponent.catalogViewFactory(), "Cannot return null from a non-@Nullable component method"));
    BaseHomeActivity_MembersInjector.injectLinkService(instance, getLinkService());
    BaseHomeActivity_MembersInjector.injectLinkNavigator(instance, getDeepLinkNavigator());
    return instance;
  }

  /**
   * Collects the one required dependency before a component can be built.
   */
  public static final class Builder {
    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException when coreComponent was never supplied, for example when
     * builder().build() is called directly.
     */
    public HomeComponent build() {
      if (coreComponent == null) {
        throw new IllegalStateException(
            CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // Rejects a null argument immediately, so build's check only catches the case where this
      // setter was never called.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Adapts the core trackingBus accessor to a Provider. Each get re-queries the core component,
   * with no caching, and throws if it returns null.
   */
  private static class CoreTrackingBus implements Provider<TrackingBus> {
    private final CoreComponent coreComponent;

    CoreTrackingBus(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public TrackingBus get() {
      return Preconditions.checkNotNull(coreComponent.trackingBus(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same re-querying adapter pattern for preferences, used as the first argument of the
   * tracking storage factory.
   */
  private static class CorePreferences implements Provider<PreferencesStorage> {
    private final CoreComponent coreComponent;

    CorePreferences(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public PreferencesStorage get() {
      return Preconditions.checkNotNull(coreComponent.preferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the watchdog to the tracking storage factory on each get.
   */
  private static class CoreWatchdog implements Provider<Watchdog> {
    private final CoreComponent coreComponent;

    CoreWatchdog(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Watchdog get() {
      return Preconditions.checkNotNull(coreComponent.watchdog(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the JSON converter, the third tracking storage factory argument.
   */
  private static class CoreJsonConverter implements Provider<JsonConverter> {
    private final CoreComponent coreComponent;

    CoreJsonConverter(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public JsonConverter get() {
      return Preconditions.checkNotNull(coreComponent.jsonConverter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies app info to the app start tracker factory.
   */
  private static class CoreAppInfoProvider implements Provider<AppInfoProvider> {
    private final CoreComponent coreComponent;

    CoreAppInfoProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AppInfoProvider get() {
      return Preconditions.checkNotNull(coreComponent.appInfoProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies attribution data to the reattribution tracker factory, re-reading the core component
   * on every get.
   */
  private static class CoreAttributionProvider implements Provider<AttributionProvider> {
    private final CoreComponent coreComponent;

    CoreAttributionProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AttributionProvider get() {
      return Preconditions.checkNotNull(coreComponent.attributionProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
