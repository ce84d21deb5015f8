/*
 * Builds and injects the widget layer's dependencies from a single CoreComponent. A Builder must
 * be given a non-null CoreComponent before build(), and build() copies it into the component. Each
 * inject call fills the target's fields through the matching MembersInjector class. Shared objects
 * come from CoreComponent, each passed through checkNotNull. The private get methods construct
 * fresh objects such as CampaignsDataSource, LinkService, WidgetStorage and WidgetTracker. Nothing
 * built here is cached, so two injected targets never share one of those instances.
 */
package de.fenrorel.lounge.widget;

import dagger.internal.Preconditions;

import de.fenrorel.lounge.config.FeatureAvailabilityChecker;
import de.fenrorel.lounge.data.TimeFactory;
import de.fenrorel.lounge.data.room.campaign.LocalCampaignsDataSource;
import de.fenrorel.lounge.di.CoreComponent;
import de.fenrorel.lounge.di.SolnoMexApi;
import de.fenrorel.lounge.links.LinkResolver;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.links.NativeLinkResolver;
import de.fenrorel.lounge.links.UniversalLinkResolver;
import de.fenrorel.lounge.solnomex.CampaignsDataSource;
import de.fenrorel.lounge.solnomex.ui.converter.RoomCampaignConverter;
import de.fenrorel.lounge.settings.ui.AddWidgetFragment;
import de.fenrorel.lounge.settings.ui.AddWidgetFragment_MembersInjector;
import de.fenrorel.lounge.ui.base.BaseFragment_MembersInjector;
import de.fenrorel.lounge.ui.base.BaseSingleContainerFragment_MembersInjector;

public final class DaggerWidgetComponent implements WidgetComponent {
  /**
   * This is the only state. It is set once in initialize and read by every provision method, and
   * it is non-null because Builder rejects a null or missing value.
   */
  private CoreComponent coreComponent;

  private DaggerWidgetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * checkNotNull throws a NullPointerException with this message if CoreComponent returns null for
   * the Retrofit provider or the endpoint selector. The failure therefore shows up during
   * injection, not later when the API is first used.
   */
  private SolnoMexApi getSolnoMexApi() {
    return new SolnoMexApi(Preconditions.checkNotNull(coreComponent.retrofitProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.phoenixEndpointSelector(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Campaign source backed by Room, built over CoreComponent's database.
   */
  private LocalCampaignsDataSource getLocalCampaignsDataSource() {
    return new LocalCampaignsDataSource(Preconditions.checkNotNull(coreComponent.database(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The converter depends only on the locale and resource providers taken from CoreComponent.
   */
  private RoomCampaignConverter getRoomCampaignConverter() {
    return new RoomCampaignConverter(Preconditions.checkNotNull(coreComponent.localeProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  private CampaignsDataSource getCampaignsDataSource() {
    // A new SolnoMexApi, LocalCampaignsDataSource and converter are made on every call. The
    // database is read from coreComponent twice: once inside the local source and once passed in
    // directly.
    return new CampaignsDataSource(getSolnoMexApi(), getLocalCampaignsDataSource(), Preconditions.checkNotNull(coreComponent.database(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"), getRoomCampaignConverter(), new TimeFactory(), Preconditions.checkNotNull(coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs nothing from CoreComponent. Each call builds a new resolver with fresh native and
   * universal resolvers.
   */
  private LinkResolver getLinkResolver() {
    return new LinkResolver(new NativeLinkResolver(), new UniversalLinkResolver());
  }

  /**
   * Called once for WidgetProvider and once for CampaignsStackView, so each of them gets its own
   * LinkService and LinkResolver.
   */
  private LinkService getLinkService() {
    return new LinkService(Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"), getLinkResolver());
  }

  /**
   * Storage is built over CoreComponent's preferences, not over the separate appPreferences.
   */
  private WidgetStorage getWidgetStorage() {
    return new WidgetStorage(Preconditions.checkNotNull(coreComponent.preferences(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used for both WidgetProvider and AddWidgetFragment. Each gets a distinct tracker on the same
   * tracking bus.
   */
  private WidgetTracker getWidgetTracker() {
    return new WidgetTracker(Preconditions.checkNotNull(coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines the app info provider with the Android context. Only AddWidgetFragment receives this.
   */
  private FeatureAvailabilityChecker getFeatureAvailabilityChecker() {
    return new FeatureAvailabilityChecker(Preconditions.checkNotNull(coreComponent.appInfoProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only stores the CoreComponent. Every other object is constructed when an inject method asks
   * for it.
   */
  private void initialize(final Builder builder) {
    this.coreComponent = builder.coreComponent;
  }

  /**
   * Each public inject delegates to a private helper that returns the same instance it was given.
   */
  @Override
  public void inject(WidgetProvider widgetProvider) {
    injectWidgetProvider(widgetProvider);
  }

  @Override
  public void inject(CampaignsStackView campaignsStackView) {
    injectCampaignsStackView(campaignsStackView);
  }

  @Override
  public void inject(AddWidgetFragment addWidgetFragment) {
    injectAddWidgetFragment(addWidgetFragment);
  }

  /**
   * The seven setters run in sequence, and each argument is built just before its setter. If a
   * CoreComponent method returns null partway through, the fields set before it stay set and the
   * later ones stay unset. Calling getCampaignsDataSource first means a failure there leaves the
   * provider untouched.
   */
  private WidgetProvider injectWidgetProvider(WidgetProvider instance) {
    WidgetProvider_MembersInjector.injectCampaignsDataSource(instance, getCampaignsDataSource());WidgetProvider_MembersInjector.injectViewInitializer(instance, Preconditions.checkNotNull(coreComponent.viewInitializer(), "Cannot return null from a non-@Nullable component method"));WidgetProvider_MembersInjector.injectAppRuntimeConfig(instance, Preconditions.checkNotNull(coreComponent.appRuntimeConfig(), "Cannot return null from a non-@Nullable component method"));WidgetProvider_MembersInjector.injectDatabase(instance, Preconditions.checkNotNull(coreComponent.database(), "Cannot return null from a non-@Nullable component method"));WidgetProvider_MembersInjector.injectLinkService(instance, getLinkService());WidgetProvider_MembersInjector.injectWidgetStorage(instance, getWidgetStorage());WidgetProvider_MembersInjector.injectTracker(instance, getWidgetTracker());
    return instance;
  }

  /**
   * Sets three fields. The data source and link service are new objects, separate from the ones
   * given to any WidgetProvider.
   */
  private CampaignsStackView injectCampaignsStackView(CampaignsStackView instance) {
    CampaignsStackView_MembersInjector.injectAppRuntimeConfig(instance, Preconditions.checkNotNull(coreComponent.appRuntimeConfig(), "Cannot return null from a non-@Nullable component method"));CampaignsStackView_MembersInjector.injectCampaignsDataSource(instance, getCampaignsDataSource());CampaignsStackView_MembersInjector.injectLinkService(instance, getLinkService());
    return instance;
  }

  /**
   * The base-class fields (notifier, then context) are set before AddWidgetFragment's own fields.
   * Those come from CoreComponent, except the tracker and the availability checker, which are
   * built here.
   */
  private AddWidgetFragment injectAddWidgetFragment(AddWidgetFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(instance, Preconditions.checkNotNull(coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));BaseSingleContainerFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method"));AddWidgetFragment_MembersInjector.injectTracker(instance, getWidgetTracker());AddWidgetFragment_MembersInjector.injectFeatureAvailabilityChecker(instance, getFeatureAvailabilityChecker());AddWidgetFragment_MembersInjector.injectFeatureToggleService(instance, Preconditions.checkNotNull(coreComponent.featureToggleService(), "Cannot return null from a non-@Nullable component method"));AddWidgetFragment_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNull(coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));AddWidgetFragment_MembersInjector.injectWebNavigator(instance, Preconditions.checkNotNull(coreComponent.webViewNavigator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the single required CoreComponent before the component can be constructed.
   */
  public static final class Builder {
    private CoreComponent coreComponent;

    private Builder() {
    }

    public WidgetComponent build() {
      // The setter already rejects null, so this only catches a build() with no coreComponent(...)
      // call at all.
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWidgetComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull. A second call replaces the earlier value, and the
     * method returns this so calls can be chained.
     */
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
