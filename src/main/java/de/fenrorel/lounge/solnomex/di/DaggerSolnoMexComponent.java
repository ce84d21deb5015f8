/*
 * Builds the SolnoMex screens' presenters, view holders and dialog dependencies from a
 * CoreComponent handed in through the Builder. The order is: Builder.build() checks that the core
 * component is set, the constructor runs initialize() to set up the provider fields, and each
 * public inject method then fills the target's fields. Most objects are created anew on every call
 * by the private get methods, which pull shared services from coreComponent and fail with a
 * NullPointerException if the core returns null. The span helper, the SolnoMex converter and the
 * campaign reminder store are memoized per component instance through DoubleCheck. Presenters are
 * constructed first and receive their base Presenter members afterwards.
 */
package de.fenrorel.lounge.solnomex.di;

import com.evernote.android.job.JobManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.fenrorel.lounge.config.DeviceConfigProvider;
import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.DeepLinkNavigator;
import de.fenrorel.lounge.core.ui.ExternalTasksNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.data.TimeFactory;
import de.fenrorel.lounge.data.TimeFactory_Factory;
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter;
import de.fenrorel.lounge.data.room.LoungeDatabase;
import de.fenrorel.lounge.data.room.campaign.LocalCampaignsDataSource;
import de.fenrorel.lounge.di.CoreComponent;
import de.fenrorel.lounge.di.SolnoMexApi;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.links.LinkResolver;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.links.NativeLinkResolver;
import de.fenrorel.lounge.links.UniversalLinkResolver;
import de.fenrorel.lounge.solnomex.CampaignsDataSource;
import de.fenrorel.lounge.solnomex.domain.CampaignReminderDataStore;
import de.fenrorel.lounge.solnomex.domain.CampaignReminderDataStore_Factory;
import de.fenrorel.lounge.solnomex.domain.SolnoMexDataSource;
import de.fenrorel.lounge.solnomex.tracking.SolnoMexTracker;
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment;
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment_MembersInjector;
import de.fenrorel.lounge.solnomex.ui.SolnoMexPresenter;
import de.fenrorel.lounge.solnomex.ui.SolnoMexPresenter_Factory;
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment;
import de.fenrorel.lounge.solnomex.ui.campaigns.CategoryTabPresenter;
import de.fenrorel.lounge.solnomex.ui.campaigns.CategoryTabPresenter_Factory;
import de.fenrorel.lounge.solnomex.ui.campaigns.CategoryTabPresenter_MembersInjector;
import de.fenrorel.lounge.solnomex.ui.campaigns.CategoryTabToolbarFragment;
import de.fenrorel.lounge.solnomex.ui.campaigns.CategoryTabToolbarFragment_MembersInjector;
import de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder.RecoItemViewHolder;
import de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder.RecoItemViewHolder_MembersInjector;
import de.fenrorel.lounge.solnomex.ui.converter.GridSpanHelper;
import de.fenrorel.lounge.solnomex.ui.converter.GridSpanHelper_Factory;
import de.fenrorel.lounge.solnomex.ui.converter.SolnoMexConverter;
import de.fenrorel.lounge.solnomex.ui.converter.SolnoMexConverter_Factory;
import de.fenrorel.lounge.solnomex.ui.converter.OpenCampaignConverter;
import de.fenrorel.lounge.solnomex.ui.converter.RoomCampaignConverter;
import de.fenrorel.lounge.solnomex.ui.converter.UpcomingCampaignConverter_Factory;
import de.fenrorel.lounge.solnomex.util.ReminderScheduler_Factory;
import de.fenrorel.lounge.preliminarycart.domain.CheckoutDataSource;
import de.fenrorel.lounge.preliminarycart.domain.PreliminaryCartDomainExceptionMapper;
import de.fenrorel.lounge.preliminarycart.ui.PreliminaryCartDialog;
import de.fenrorel.lounge.preliminarycart.ui.PreliminaryCartDialogPresenter;
import de.fenrorel.lounge.preliminarycart.ui.PreliminaryCartDialogPresenter_Factory;
import de.fenrorel.lounge.preliminarycart.ui.PreliminaryCartDialog_MembersInjector;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.BasicTracker;
import de.fenrorel.lounge.ui.base.BaseFragment_MembersInjector;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;
import de.fenrorel.lounge.ui.base.ToolbarBaseFragment_MembersInjector;
import de.fenrorel.lounge.ui.common.util.CurrencyHelper_Factory;
import de.fenrorel.lounge.ui.util.LocaleProvider;
import de.fenrorel.lounge.util.AndroidUtils;

import javax.inject.Provider;

/**
 * Component implementation whose only state is the core component and the provider fields set once
 * in initialize(); the inject overrides below are its whole public surface apart from builder().
 */
public final class DaggerSolnoMexComponent implements SolnoMexComponent {
  /**
   * Source of every shared service, read by the get methods on each call rather than cached, so a
   * value is fetched from the core each time a graph is built.
   */
  private CoreComponent coreComponent;

  /**
   * The Provider wrapper fields from here to jobManagerProvider are used only as inputs to the
   * factories in initialize(); the get methods call coreComponent directly instead.
   */
  private AppRuntimeConfigProvider appRuntimeConfigProvider;

  private CoreLocaleProvider localeProvider;

  private CurrencyHelper_Factory currencyHelperProvider;

  private ResourceProvider resourceProvider;

  private CoreDeviceConfigProvider deviceConfigProvider;

  private WatchdogProvider watchdogProvider;

  private FeatureToggleServiceProvider featureToggleServiceProvider;

  /**
   * Memoized through DoubleCheck, so the converters and CategoryTabToolbarFragment all receive the
   * same span helper for the life of this component.
   */
  private Provider<GridSpanHelper> gridSpanHelperProvider;

  /**
   * Not wrapped in DoubleCheck, so this field does no memoizing itself; it is passed only into the
   * SolnoMex converter factory.
   */
  private UpcomingCampaignConverter_Factory upcomingCampaignConverterProvider;

  /**
   * Memoized; the first get() builds the converter and every later SolnoMexDataSource from this
   * component reuses that instance.
   */
  private Provider<SolnoMexConverter> solnoMexConverterProvider;

  private DatabaseProvider databaseProvider;

  private JobManagerProvider jobManagerProvider;

  /**
   * Held unwrapped and read only by the reminder store factory, which is memoized, so in practice
   * the scheduler is requested when the store is first built.
   */
  private ReminderScheduler_Factory reminderSchedulerProvider;

  /**
   * One reminder store per component, shared by every CategoryTabPresenter this component injects.
   */
  private Provider<CampaignReminderDataStore> campaignReminderDataStoreProvider;

  /**
   * Reached only through Builder.build(), which has already ensured that builder.coreComponent is
   * non-null.
   */
  private DaggerSolnoMexComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Entry point; callers must set coreComponent on the returned Builder before calling build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A fresh tracker per SolnoMexFragment injection, each wrapping whatever tracking bus the core
   * returns at that moment.
   */
  private SolnoMexTracker getSolnoMexTracker() {
    return new SolnoMexTracker(
        Preconditions.checkNotNull(
            coreComponent.trackingBus(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines a native and a universal resolver; both are created new for every LinkService, so no
   * resolver state is shared between link services.
   */
  private LinkResolver getLinkResolver() {
    return new LinkResolver(new NativeLinkResolver(), new UniversalLinkResolver());
  }

  /**
   * A new LinkService per call. For a SolnoMexFragment, the external tasks navigator and the
   * presenter each hold a different instance.
   */
  private LinkService getLinkService() {
    return new LinkService(
        Preconditions.checkNotNull(
            coreComponent.appPreferences(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"),
        getLinkResolver());
  }

  /**
   * Built once per SolnoMexFragment injection; watchdog() is requested twice along this path, once
   * here and once inside getLinkService().
   */
  private ExternalTasksNavigator getExternalTasksNavigator() {
    return new ExternalTasksNavigator(
        Preconditions.checkNotNull(
            coreComponent.context(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.appRuntimeConfig(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.appInfoProvider(),
            "Cannot return null from a non-@Nullable component method"),
        getLinkService(),
        Preconditions.checkNotNull(
            coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses the core's Retrofit provider and endpoint selector; a new API object is returned per
   * call, which is why a single data source graph ends up holding two of them.
   */
  private SolnoMexApi getSolnoMexApi() {
    return new SolnoMexApi(
        Preconditions.checkNotNull(
            coreComponent.retrofitProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.phoenixEndpointSelector(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Mixes per-call core services with the memoized span helper, so every open-campaign converter
   * shares one GridSpanHelper while its other inputs are fetched anew.
   */
  private OpenCampaignConverter getOpenCampaignConverter() {
    return new OpenCampaignConverter(
        Preconditions.checkNotNull(
            coreComponent.appRuntimeConfig(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.deviceConfigProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.localeProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"),
        gridSpanHelperProvider.get());
  }

  /**
   * Needs only locale and resources; a separate instance is built for the data source and for the
   * campaigns data source inside it.
   */
  private RoomCampaignConverter getRoomCampaignConverter() {
    return new RoomCampaignConverter(
        Preconditions.checkNotNull(
            coreComponent.localeProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wraps the core database; the campaigns data source receives both this wrapper and the database
   * itself.
   */
  private LocalCampaignsDataSource getLocalCampaignsDataSource() {
    return new LocalCampaignsDataSource(
        Preconditions.checkNotNull(
            coreComponent.database(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds its own SolnoMexApi and RoomCampaignConverter, separate from any the caller makes.
   */
  private CampaignsDataSource getCampaignsDataSource() {
    return new CampaignsDataSource(
        getSolnoMexApi(),
        getLocalCampaignsDataSource(),
        Preconditions.checkNotNull(
            coreComponent.database(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.appPreferences(),
            "Cannot return null from a non-@Nullable component method"),
        getRoomCampaignConverter(),
        new TimeFactory(),
        Preconditions.checkNotNull(
            coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * One call builds a whole object graph. It creates two SolnoMexApi objects (one here, one inside
   * the campaigns data source), two RoomCampaignConverter objects and two TimeFactory instances.
   * Only the My Lounge converter passed in is shared with other callers.
   */
  private SolnoMexDataSource getSolnoMexDataSource() {
    return new SolnoMexDataSource(
        getSolnoMexApi(),
        solnoMexConverterProvider.get(),
        getOpenCampaignConverter(),
        getRoomCampaignConverter(),
        getCampaignsDataSource(),
        Preconditions.checkNotNull(
            coreComponent.deviceConfigProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.appPreferences(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.jsonConverter(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.rxCache(),
            "Cannot return null from a non-@Nullable component method"),
        new TimeFactory(),
        Preconditions.checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.featureToggleService(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.abTestController(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.appInfoProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same construction pattern as getSolnoMexApi but for checkout; each CheckoutDataSource gets its
   * own instance.
   */
  private CheckoutApi getCheckoutApi() {
    return new CheckoutApi(
        Preconditions.checkNotNull(
            coreComponent.retrofitProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.phoenixEndpointSelector(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the core JSON converter; one mapper is built per CheckoutDataSource.
   */
  private PreliminaryCartDomainExceptionMapper getPreliminaryCartDomainExceptionMapper() {
    return new PreliminaryCartDomainExceptionMapper(
        Preconditions.checkNotNull(
            coreComponent.jsonConverter(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called from both the SolnoMex presenter and the preliminary cart presenter, each time
   * producing an independent data source with its own API and mapper.
   */
  private CheckoutDataSource getCheckoutDataSource() {
    return new CheckoutDataSource(
        getCheckoutApi(),
        Preconditions.checkNotNull(
            coreComponent.sessionStorage(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.featureToggleService(),
            "Cannot return null from a non-@Nullable component method"),
        getPreliminaryCartDomainExceptionMapper());
  }

  /**
   * A new TokenStorage over the core preferences for each presenter whose base members are
   * injected.
   */
  private TokenStorage getTokenStorage() {
    return new TokenStorage(
        Preconditions.checkNotNull(
            coreComponent.preferences(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the data source graph, a checkout data source and a link service first, constructs the
   * presenter with them, then injects the base Presenter members; the constructor therefore runs
   * before rx, navigator, tracking and token storage are set.
   */
  private SolnoMexPresenter getSolnoMexPresenter() {
    return injectSolnoMexPresenter(
        SolnoMexPresenter_Factory.newSolnoMexPresenter(
            getSolnoMexDataSource(), getCheckoutDataSource(), getLinkService()));
  }

  /**
   * The presenter is created with no constructor arguments, so everything it needs arrives through
   * member injection in injectCategoryTabPresenter.
   */
  private CategoryTabPresenter getCategoryTabPresenter() {
    return injectCategoryTabPresenter(CategoryTabPresenter_Factory.newCategoryTabPresenter());
  }

  private DeepLinkNavigator getDeepLinkNavigator() {
    return new DeepLinkNavigator(
        Preconditions.checkNotNull(
            coreComponent.context(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.appInfoProvider(),
            "Cannot return null from a non-@Nullable component method"),
        new AndroidUtils(),
        Preconditions.checkNotNull(
            coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"),
        getLinkService());
  }

  /**
   * Built per RecoItemViewHolder injection from the core watchdog and resources.
   */
  private PriceTextFormatter getPriceTextFormatter() {
    return new PriceTextFormatter(
        Preconditions.checkNotNull(
            coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Constructs the dialog presenter with a fresh checkout data source and the core cart service,
   * then applies the shared base Presenter injection.
   */
  private PreliminaryCartDialogPresenter getPreliminaryCartDialogPresenter() {
    return injectPreliminaryCartDialogPresenter(
        PreliminaryCartDialogPresenter_Factory.newPreliminaryCartDialogPresenter(
            getCheckoutDataSource(),
            Preconditions.checkNotNull(
                coreComponent.cartService(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Wraps the core tracking bus; one tracker per PreliminaryCartDialog injection.
   */
  private BasicTracker getBasicTracker() {
    return new BasicTracker(
        Preconditions.checkNotNull(
            coreComponent.trackingBus(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The order matters: each Java argument below is the field's value at that moment, so every
   * provider is assigned before the factory that takes it; for example localeProvider is set
   * before currencyHelperProvider and gridSpanHelperProvider before both converter factories.
   */
  private void initialize(final Builder builder) {
    // Stored first because every get and inject method reads this field once initialize() has
    // returned.
    this.coreComponent = builder.coreComponent;
    this.appRuntimeConfigProvider = new AppRuntimeConfigProvider(builder.coreComponent);
    this.localeProvider = new CoreLocaleProvider(builder.coreComponent);
    // Takes the locale wrapper, which was created on the line above; it is used only as an input
    // to the SolnoMex converter factory.
    this.currencyHelperProvider = CurrencyHelper_Factory.create(localeProvider);
    this.resourceProvider = new ResourceProvider(builder.coreComponent);
    this.deviceConfigProvider = new CoreDeviceConfigProvider(builder.coreComponent);
    this.watchdogProvider = new WatchdogProvider(builder.coreComponent);
    this.featureToggleServiceProvider = new FeatureToggleServiceProvider(builder.coreComponent);
    // DoubleCheck makes the span helper lazy and single: it is created on the first get() with the
    // device config the core returns then.
    this.gridSpanHelperProvider =
        DoubleCheck.provider(GridSpanHelper_Factory.create(deviceConfigProvider));
    // Receives the memoized span helper provider, so any converter it yields shares the same
    // GridSpanHelper as the SolnoMex converter.
    this.upcomingCampaignConverterProvider =
        UpcomingCampaignConverter_Factory.create(
            appRuntimeConfigProvider,
            deviceConfigProvider,
            localeProvider,
            resourceProvider,
            watchdogProvider,
            gridSpanHelperProvider);
    // Memoized; its inputs are all providers, so nothing from the core is fetched until the first
    // get(), which happens in getSolnoMexDataSource.
    this.solnoMexConverterProvider =
        DoubleCheck.provider(
            SolnoMexConverter_Factory.create(
                appRuntimeConfigProvider,
                currencyHelperProvider,
                resourceProvider,
                deviceConfigProvider,
                watchdogProvider,
                TimeFactory_Factory.create(),
                featureToggleServiceProvider,
                upcomingCampaignConverterProvider,
                gridSpanHelperProvider));
    // Database and job manager wrappers exist only to feed the reminder scheduler and reminder
    // store factories that follow.
    this.databaseProvider = new DatabaseProvider(builder.coreComponent);
    this.jobManagerProvider = new JobManagerProvider(builder.coreComponent);
    // Combines the job manager with the feature toggle wrapper; the memoized store below is the
    // only place that reads it.
    this.reminderSchedulerProvider =
        ReminderScheduler_Factory.create(jobManagerProvider, featureToggleServiceProvider);
    // Memoized so that all category tab presenters read and write reminders through one store
    // backed by the core database.
    this.campaignReminderDataStoreProvider =
        DoubleCheck.provider(
            CampaignReminderDataStore_Factory.create(databaseProvider, reminderSchedulerProvider));
  }

  /**
   * Each inject call builds a full new graph for the fragment, including a new presenter, so
   * injecting twice replaces the presenter instead of reusing it.
   */
  @Override
  public void inject(SolnoMexFragment solnoMexFragment) {
    injectSolnoMexFragment(solnoMexFragment);
  }

  /**
   * Fills only the two fields that injectCategoryTabFragment sets.
   */
  @Override
  public void inject(CategoryTabFragment categoryTabFragment) {
    injectCategoryTabFragment(categoryTabFragment);
  }

  @Override
  public void inject(CategoryTabToolbarFragment categoryTabToolbarFragment) {
    injectCategoryTabToolbarFragment(categoryTabToolbarFragment);
  }

  /**
   * Called per view holder; each holder gets its own price formatter.
   */
  @Override
  public void inject(RecoItemViewHolder recoItemViewHolder) {
    injectRecoItemViewHolder(recoItemViewHolder);
  }

  @Override
  public void inject(PreliminaryCartDialog preliminaryCartDialog) {
    injectPreliminaryCartDialog(preliminaryCartDialog);
  }

  /**
   * Sets the base Presenter members in a fixed order from the core, ending with a per-presenter
   * TokenStorage; the same sequence is repeated for the category tab and preliminary cart
   * presenters.
   */
  private SolnoMexPresenter injectSolnoMexPresenter(SolnoMexPresenter instance) {
    Presenter_MembersInjector.injectRxUtilProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.rx(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectViewInitializer(
        instance,
        Preconditions.checkNotNull(
            coreComponent.viewInitializer(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectAppNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTrackingBus(
        instance,
        Preconditions.checkNotNull(
            coreComponent.trackingBus(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(
        instance,
        Preconditions.checkNotNull(
            coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"));
    // Token storage is the only base member not taken straight from the core; it is built here
    // around the core preferences.
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    return instance;
  }

  /**
   * Superclass members are injected before the subclass's own. As a result the notifier is set
   * twice: once for the BaseFragment field and once for the SolnoMexFragment field, each from a
   * separate call to coreComponent.notifier().
   */
  private SolnoMexFragment injectSolnoMexFragment(SolnoMexFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    SolnoMexFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    // The fragment's remaining members are set after both notifier fields, and the presenter is
    // injected last.
    SolnoMexFragment_MembersInjector.injectSolnoMexTracker(instance, getSolnoMexTracker());
    SolnoMexFragment_MembersInjector.injectDeviceConfigProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.deviceConfigProvider(),
            "Cannot return null from a non-@Nullable component method"));
    SolnoMexFragment_MembersInjector.injectAppInfoProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appInfoProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The navigator holds its own LinkService, which is separate from the one passed to the
    // presenter a few lines below.
    SolnoMexFragment_MembersInjector.injectExternalTasksNavigator(
        instance, getExternalTasksNavigator());
    // Injected last, after the presenter's whole data graph has been built; any core call
    // returning null along that graph stops injection with a NullPointerException.
    SolnoMexFragment_MembersInjector.injectPresenter(instance, getSolnoMexPresenter());
    return instance;
  }

  /**
   * Same base member sequence as the SolnoMex presenter, followed by the two tab-specific members.
   */
  private CategoryTabPresenter injectCategoryTabPresenter(CategoryTabPresenter instance) {
    Presenter_MembersInjector.injectRxUtilProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.rx(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectViewInitializer(
        instance,
        Preconditions.checkNotNull(
            coreComponent.viewInitializer(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectAppNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTrackingBus(
        instance,
        Preconditions.checkNotNull(
            coreComponent.trackingBus(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(
        instance,
        Preconditions.checkNotNull(
            coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    // A fresh SolnoMexDataSource graph per tab presenter; only its SolnoMex converter and span
    // helper are shared with other presenters.
    CategoryTabPresenter_MembersInjector.injectSolnoMexDataSource(
        instance, getSolnoMexDataSource());
    // Unlike the data source, this reminder store is the single memoized instance, so reminder
    // state is shared across tabs.
    CategoryTabPresenter_MembersInjector.injectReminderDataStore(
        instance, campaignReminderDataStoreProvider.get());
    return instance;
  }

  /**
   * The Hilt tab fragment takes the two members this component provides; the rest come from its
   * Hilt_ base.
   */
  private CategoryTabFragment injectCategoryTabFragment(CategoryTabFragment instance) {
    // Must be assigned before the next statement, which reads instance.deviceConfigProvider to
    // build the span helper.
    instance.deviceConfigProvider =
        Preconditions.checkNotNull(
            coreComponent.deviceConfigProvider(),
            "Cannot return null from a non-@Nullable component method");
    // The tab's span helper (MultiTypeHolder kind 10), as its Hilt_ base builds it.
    instance.gridSpanHelper = new app.bridge.MultiTypeHolder(10, instance.deviceConfigProvider);
    return instance;
  }

  /**
   * Injects base fragment members (notifier, then context) before the toolbar fragment's own
   * members, matching the superclass-first order used for SolnoMexFragment.
   */
  private CategoryTabToolbarFragment injectCategoryTabToolbarFragment(
      CategoryTabToolbarFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    ToolbarBaseFragment_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
    // Each toolbar fragment injection creates a new category tab presenter, and with it a new
    // SolnoMexDataSource graph.
    CategoryTabToolbarFragment_MembersInjector.injectPresenter(instance, getCategoryTabPresenter());
    CategoryTabToolbarFragment_MembersInjector.injectCatalogNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.catalogViewFactory(),
            "Cannot return null from a non-@Nullable component method"));
    CategoryTabToolbarFragment_MembersInjector.injectFeatureToggleService(
        instance,
        Preconditions.checkNotNull(
            coreComponent.featureToggleService(),
            "Cannot return null from a non-@Nullable component method"));
    CategoryTabToolbarFragment_MembersInjector.injectDeviceConfigProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.deviceConfigProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The memoized span helper, the same instance the converters hold; this differs from
    // CategoryTabFragment, which gets its own object.
    CategoryTabToolbarFragment_MembersInjector.injectGridSpanHelper(
        instance, gridSpanHelperProvider.get());
    return instance;
  }

  /**
   * Sets only the price formatter; nothing else on the view holder is populated here.
   */
  private RecoItemViewHolder injectRecoItemViewHolder(RecoItemViewHolder instance) {
    RecoItemViewHolder_MembersInjector.injectPriceTextFormatter(
        instance, getPriceTextFormatter());
    return instance;
  }

  /**
   * Applies the base Presenter injection to the dialog presenter after its constructor has
   * received the checkout data source and cart service.
   */
  private PreliminaryCartDialogPresenter injectPreliminaryCartDialogPresenter(
      PreliminaryCartDialogPresenter instance) {
    Presenter_MembersInjector.injectRxUtilProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.rx(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectViewInitializer(
        instance,
        Preconditions.checkNotNull(
            coreComponent.viewInitializer(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectAppNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTrackingBus(
        instance,
        Preconditions.checkNotNull(
            coreComponent.trackingBus(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(
        instance,
        Preconditions.checkNotNull(
            coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    return instance;
  }

  /**
   * The presenter is built and injected first, then the runtime config, web view navigator, a new
   * BasicTracker and the notifier.
   */
  private PreliminaryCartDialog injectPreliminaryCartDialog(PreliminaryCartDialog instance) {
    PreliminaryCartDialog_MembersInjector.injectPresenter(
        instance, getPreliminaryCartDialogPresenter());
    PreliminaryCartDialog_MembersInjector.injectAppRuntimeConfig(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appRuntimeConfig(),
            "Cannot return null from a non-@Nullable component method"));
    PreliminaryCartDialog_MembersInjector.injectWebViewNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.webViewNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    PreliminaryCartDialog_MembersInjector.injectTracker(instance, getBasicTracker());
    PreliminaryCartDialog_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Holds the single required input; build() refuses to proceed until it is set.
   */
  public static final class Builder {
    private CoreComponent coreComponent;

    private Builder() {}

    public SolnoMexComponent build() {
      // Missing core component fails here with IllegalStateException, naming the CoreComponent
      // class, rather than later with a null dereference inside initialize().
      if (coreComponent == null) {
        throw new IllegalStateException(
            CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSolnoMexComponent(this);
    }

    public Builder coreComponent(final CoreComponent coreComponent) {
      // Passing null fails right away with a NullPointerException from Preconditions, so build()
      // only ever sees an unset value when this setter was never called.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Each wrapper class below reads its service from the core on every get() instead of caching it,
   * so the factories that hold them get the core's current value each time.
   */
  private static class AppRuntimeConfigProvider implements Provider<AppRuntimeConfig> {
    private final CoreComponent coreComponent;

    AppRuntimeConfigProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AppRuntimeConfig get() {
      // A null from the core turns into a NullPointerException carrying this message, the same
      // check the direct coreComponent calls above apply.
      return Preconditions.checkNotNull(
          coreComponent.appRuntimeConfig(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoreLocaleProvider implements Provider<LocaleProvider> {
    private final CoreComponent coreComponent;

    CoreLocaleProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public LocaleProvider get() {
      return Preconditions.checkNotNull(
          coreComponent.localeProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ResourceProvider implements Provider<AndroidResourceProvider> {
    private final CoreComponent coreComponent;

    ResourceProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AndroidResourceProvider get() {
      return Preconditions.checkNotNull(
          coreComponent.resourceProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoreDeviceConfigProvider implements Provider<DeviceConfigProvider> {
    private final CoreComponent coreComponent;

    CoreDeviceConfigProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public DeviceConfigProvider get() {
      return Preconditions.checkNotNull(
          coreComponent.deviceConfigProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class WatchdogProvider implements Provider<Watchdog> {
    private final CoreComponent coreComponent;

    WatchdogProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Watchdog get() {
      return Preconditions.checkNotNull(
          coreComponent.watchdog(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FeatureToggleServiceProvider implements Provider<FeatureToggleService> {
    private final CoreComponent coreComponent;

    FeatureToggleServiceProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public FeatureToggleService get() {
      return Preconditions.checkNotNull(
          coreComponent.featureToggleService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DatabaseProvider implements Provider<LoungeDatabase> {
    private final CoreComponent coreComponent;

    DatabaseProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public LoungeDatabase get() {
      return Preconditions.checkNotNull(
          coreComponent.database(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Handed only to the reminder scheduler factory, and therefore first read when the memoized
   * reminder store is built.
   */
  private static class JobManagerProvider implements Provider<JobManager> {
    private final CoreComponent coreComponent;

    JobManagerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public JobManager get() {
      return coreComponent.jobManager();
    }
  }
}
