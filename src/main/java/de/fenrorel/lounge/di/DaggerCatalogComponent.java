/*
 * Assembles the objects for the catalog and filter screens. Shared services come from a
 * CoreComponent, and catalog-specific objects are created here. The Builder requires a
 * CoreComponent and supplies a CatalogModule if none is set, then the private constructor runs
 * initialize, which wires Provider chains once; six of them are wrapped in DoubleCheck so one
 * instance is kept per component. Each public inject method hands off to a private injectX method
 * that fills fields from base class to subclass, using either those cached providers or getX
 * helpers that construct fresh objects on each call. The nested CoreX classes turn single
 * CoreComponent accessors into Provider objects that null-check the result on every get.
 */
package de.fenrorel.lounge.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.fenrorel.lounge.AppInfoProvider;
import de.fenrorel.lounge.catalog.data.CatalogMetaDataConverter;
import de.fenrorel.lounge.catalog.data.CatalogMetaDataConverter_Factory;
import de.fenrorel.lounge.catalog.data.CatalogPreferences;
import de.fenrorel.lounge.catalog.data.CatalogPreferences_Factory;
import de.fenrorel.lounge.catalog.data.FilterParametersBuilder;
import de.fenrorel.lounge.catalog.data.FilterParametersBuilder_Factory;
import de.fenrorel.lounge.catalog.di.CatalogModule;
import de.fenrorel.lounge.catalog.di.CatalogModule_ProvideFilterApiFactory;
import de.fenrorel.lounge.catalog.di.CatalogModule_ProvideMyFilterApiFactory;
import de.fenrorel.lounge.catalog.domain.CatalogDataSource;
import de.fenrorel.lounge.catalog.domain.CatalogDataSource_Factory;
import de.fenrorel.lounge.catalog.domain.CatalogService;
import de.fenrorel.lounge.catalog.tracking.CatalogTracker;
import de.fenrorel.lounge.catalog.tracking.CatalogTracker_Factory;
import de.fenrorel.lounge.catalog.ui.CatalogActivity;
import de.fenrorel.lounge.catalog.ui.CatalogActivity_MembersInjector;
import de.fenrorel.lounge.catalog.ui.CatalogConverter_Factory;
import de.fenrorel.lounge.catalog.ui.CatalogFragment;
import de.fenrorel.lounge.catalog.ui.CatalogFragment_MembersInjector;
import de.fenrorel.lounge.catalog.ui.CatalogPresenter;
import de.fenrorel.lounge.catalog.ui.CatalogPresenter_Factory;
import de.fenrorel.lounge.catalog.ui.SortDialogFragment;
import de.fenrorel.lounge.catalog.ui.SortDialogFragment_MembersInjector;
import de.fenrorel.lounge.catalog.ui.SortDialogTabletFragment;
import de.fenrorel.lounge.catalog.ui.SortDialogTabletFragment_MembersInjector;
import de.fenrorel.lounge.catalog.util.CatalogDeepLinkParser;
import de.fenrorel.lounge.catalog.util.CatalogDeepLinkParser_Factory;
import de.fenrorel.lounge.config.DeviceConfigProvider;
import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.auth.TokenStorage_Factory;
import de.fenrorel.lounge.core.data.rest.RetrofitProvider;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.core.ui.DeepLinkNavigator;
import de.fenrorel.lounge.core.ui.ExternalTasksNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.data.PreferencesStorage;
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter;
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter_Factory;
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.filters.data.FilterApi;
import de.fenrorel.lounge.filters.data.FilterViewModelToQueryMapConverter;
import de.fenrorel.lounge.filters.data.FilterViewModelToQueryMapConverter_Factory;
import de.fenrorel.lounge.filters.data.converter.CategoriesFilterConverter;
import de.fenrorel.lounge.filters.data.converter.CategoriesFilterConverter_Factory;
import de.fenrorel.lounge.filters.data.converter.ColorFilterConverter;
import de.fenrorel.lounge.filters.data.converter.ColorFilterConverter_Factory;
import de.fenrorel.lounge.filters.data.converter.FilterConverter;
import de.fenrorel.lounge.filters.data.converter.FilterConverter_Factory;
import de.fenrorel.lounge.filters.data.converter.PriceFilterConverter;
import de.fenrorel.lounge.filters.data.converter.PriceFilterConverter_Factory;
import de.fenrorel.lounge.filters.data.converter.SizeFilterConverter;
import de.fenrorel.lounge.filters.data.converter.SizeFilterConverter_Factory;
import de.fenrorel.lounge.filters.domain.FilterDataSource;
import de.fenrorel.lounge.filters.domain.FilterDataSource_Factory;
import de.fenrorel.lounge.filters.ui.BaseFilterFragment_MembersInjector;
import de.fenrorel.lounge.filters.ui.BaseFilterPresenter_MembersInjector;
import de.fenrorel.lounge.filters.ui.CategoriesFilterFragment;
import de.fenrorel.lounge.filters.ui.CategoriesFilterFragment_MembersInjector;
import de.fenrorel.lounge.filters.ui.CategoriesFilterPresenter;
import de.fenrorel.lounge.filters.ui.CategoriesFilterPresenter_Factory;
import de.fenrorel.lounge.filters.ui.CategoriesFilterPresenter_MembersInjector;
import de.fenrorel.lounge.filters.ui.ColorFilterFragment;
import de.fenrorel.lounge.filters.ui.ColorFilterFragment_MembersInjector;
import de.fenrorel.lounge.filters.ui.ColorFilterPresenter;
import de.fenrorel.lounge.filters.ui.ColorFilterPresenter_Factory;
import de.fenrorel.lounge.filters.ui.FilterActivity;
import de.fenrorel.lounge.filters.ui.FilterOverviewFragment;
import de.fenrorel.lounge.filters.ui.FilterOverviewFragment_MembersInjector;
import de.fenrorel.lounge.filters.ui.FilterOverviewPresenter;
import de.fenrorel.lounge.filters.ui.FilterOverviewPresenter_Factory;
import de.fenrorel.lounge.filters.ui.PriceFilterFragment;
import de.fenrorel.lounge.filters.ui.PriceFilterFragment_MembersInjector;
import de.fenrorel.lounge.filters.ui.PriceFilterPresenter;
import de.fenrorel.lounge.filters.ui.PriceFilterPresenter_Factory;
import de.fenrorel.lounge.filters.ui.SizeFilterFragment;
import de.fenrorel.lounge.filters.ui.SizeFilterFragment_MembersInjector;
import de.fenrorel.lounge.filters.ui.SizeFilterPresenter;
import de.fenrorel.lounge.filters.ui.SizeFilterPresenter_Factory;
import de.fenrorel.lounge.links.LinkResolver;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.links.NativeLinkResolver;
import de.fenrorel.lounge.links.UniversalLinkResolver;
import de.fenrorel.lounge.myfilter.data.MyFilterApi;
import de.fenrorel.lounge.myfilter.domain.MyFilterApplier;
import de.fenrorel.lounge.myfilter.domain.MyFilterApplier_Factory;
import de.fenrorel.lounge.myfilter.domain.MyFilterConverter;
import de.fenrorel.lounge.myfilter.domain.MyFilterConverter_Factory;
import de.fenrorel.lounge.myfilter.domain.MyFilterDataSource;
import de.fenrorel.lounge.myfilter.domain.MyFilterMappingConverter;
import de.fenrorel.lounge.myfilter.tracking.MyFilterTracker;
import de.fenrorel.lounge.myfilter.ui.MyFilterFragment;
import de.fenrorel.lounge.myfilter.ui.MyFilterFragment_MembersInjector;
import de.fenrorel.lounge.myfilter.ui.MyFilterPresenter;
import de.fenrorel.lounge.myfilter.ui.MyFilterPresenter_Factory;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.AppStartTracker_Factory;
import de.fenrorel.lounge.tracking.AttributionProvider;
import de.fenrorel.lounge.tracking.ReattributionTracker_Factory;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.tracking.TrackingStorage;
import de.fenrorel.lounge.tracking.TrackingStorage_Factory;
import de.fenrorel.lounge.tracking.home.HomeScreenTracker;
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
import de.fenrorel.lounge.ui.main.BaseHomeActivity_MembersInjector;
import de.fenrorel.lounge.ui.main.MainPresenter;
import de.fenrorel.lounge.ui.main.MainPresenter_Factory;
import de.fenrorel.lounge.ui.main.MainPresenter_MembersInjector;
import de.fenrorel.lounge.ui.util.LocaleProvider;
import de.fenrorel.lounge.util.AndroidUtils;
import de.fenrorel.lounge.util.JsonConverter;
import de.fenrorel.lounge.voucher.VoucherDateParser;
import de.fenrorel.lounge.voucher.VoucherNavigator;
import de.fenrorel.lounge.voucher.VoucherStorage;

import javax.inject.Provider;

public final class DaggerCatalogComponent implements CatalogComponent {
  /**
   * Source of the app-wide dependencies. It is set in initialize before any provider is wired, and
   * the getX and injectX methods read it directly, calling an accessor and null-checking the
   * result at each use instead of storing what it returns.
   */
  private CoreComponent coreComponent;

  /**
   * Adapter over coreComponent.trackingBus(). It feeds the CatalogTracker, CatalogPresenter, app
   * start and reattribution chains, and it asks the core component again on each get rather than
   * holding the bus.
   */
  private CoreTrackingBus trackingBusProvider;

  private CoreLocaleProvider localeProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds one CatalogTracker and later gets return that
   * same object. Every filter fragment, CatalogFragment and sort dialog injected through one
   * component instance therefore shares a single tracker.
   */
  private Provider<CatalogTracker> catalogTrackerProvider;

  /**
   * Adapter over coreComponent.phoenixEndpointSelector(), typed as ApiEndpointSelector. Both API
   * providers below take this same adapter.
   */
  private CorePhoenixEndpointSelector phoenixEndpointSelectorProvider;

  private CoreRetrofitProvider retrofitProvider;

  /**
   * Cached FilterApi built by CatalogModule from the Retrofit provider and endpoint selector.
   * getFilterDataSource calls get on it each time, so every new FilterDataSource still shares one
   * FilterApi per component.
   */
  private Provider<FilterApi> provideFilterApiProvider;

  private CoreFeatureToggleService featureToggleServiceProvider;

  /**
   * Cached MyFilterApi, also consulting the feature toggle service when CatalogModule builds it.
   * MyFilterApplier and MyFilterDataSource both draw from it, so they talk to the same API object.
   */
  private Provider<MyFilterApi> provideMyFilterApiProvider;

  private CoreRx rxProvider;

  private CoreViewInitializer viewInitializerProvider;

  private CoreAppNavigator appNavigatorProvider;

  private CoreResourceProvider resourceProvider;

  private CoreWatchdog watchdogProvider;

  private CorePreferences preferencesProvider;

  /**
   * Factory form of TokenStorage, passed only into the CatalogPresenter chain. Presenters injected
   * by the injectX methods get theirs from getTokenStorage instead.
   */
  private TokenStorage_Factory tokenStorageProvider;

  private ColorFilterConverter_Factory colorFilterConverterProvider;

  private SizeFilterConverter_Factory sizeFilterConverterProvider;

  private CategoriesFilterConverter_Factory categoriesFilterConverterProvider;

  /**
   * Combines the color, size and categories converter factories with an input-free
   * PriceFilterConverter factory. It is not cached, so each get builds all four converters anew.
   */
  private FilterConverter_Factory filterConverterProvider;

  private FilterViewModelToQueryMapConverter_Factory filterViewModelToQueryMapConverterProvider;

  private CoreJsonConverter jsonConverterProvider;

  private CoreAppPreferences appPreferencesProvider;

  /**
   * Unscoped factory for MyFilterApplier. Each get creates a new applier and a new
   * MyFilterConverter but reuses the cached MyFilterApi.
   */
  private MyFilterApplier_Factory myFilterApplierProvider;

  /**
   * Unscoped factory that both catalogDataSourceProvider and catalogPresenterProvider receive.
   * When the cached presenter is first built, each of those paths calls get, so the presenter and
   * its CatalogDataSource end up holding separate FilterDataSource objects.
   */
  private FilterDataSource_Factory filterDataSourceProvider;

  private CoreCatalogService catalogServiceProvider;

  /**
   * Cached CatalogDataSource combining a FilterDataSource with the core CatalogService. It is
   * built on the first get, which happens when CatalogPresenter is first created.
   */
  private Provider<CatalogDataSource> catalogDataSourceProvider;

  private CoreAppRuntimeConfig appRuntimeConfigProvider;

  private CoreDeviceConfigProvider deviceConfigProvider;

  /**
   * Cached converter fed by runtime config, device config, watchdog and resources. It keeps the
   * first instance for the life of the component.
   */
  private Provider<CatalogMetaDataConverter> catalogMetaDataConverterProvider;

  private CurrencyHelper_Factory currencyHelperProvider;

  private PriceTextFormatter_Factory priceTextFormatterProvider;

  private CatalogConverter_Factory catalogConverterProvider;

  private CatalogPreferences_Factory catalogPreferencesProvider;

  private CatalogDeepLinkParser_Factory catalogDeepLinkParserProvider;

  /**
   * Cached CatalogPresenter. Because of DoubleCheck, two CatalogFragments injected by the same
   * component receive the same presenter object, while a second component instance would build its
   * own.
   */
  private Provider<CatalogPresenter> catalogPresenterProvider;

  /**
   * Factory form of TrackingStorage used only to feed the app start and reattribution trackers.
   * Activities receive a separately constructed TrackingStorage from getTrackingStorage.
   */
  private TrackingStorage_Factory trackingStorageProvider;

  private CoreAppInfoProvider appInfoProvider;

  /**
   * Unscoped. Each activity injection wraps it in its own DoubleCheck.lazy, so construction waits
   * until the activity first asks for the tracker.
   */
  private AppStartTracker_Factory appStartTrackerProvider;

  private CoreAttributionProvider attributionProvider;

  /**
   * Like appStartTrackerProvider, unscoped and handed to activities only through per-activity
   * lazies.
   */
  private ReattributionTracker_Factory reattributionTrackerProvider;

  /**
   * Reached only through Builder.build, which has already ensured coreComponent is set and
   * catalogModule is non-null.
   */
  private DaggerCatalogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the providers once. A factory captures the provider objects passed to its create call at
   * that moment, so each field must be assigned before any line that passes it on. Moving the
   * trackingBusProvider assignment below the catalogTrackerProvider line, for example, would hand
   * null to CatalogTracker_Factory.create.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Stored first because the getX and injectX methods read this field rather than the builder.
    this.coreComponent = builder.coreComponent;
    this.trackingBusProvider = new CoreTrackingBus(builder.coreComponent);
    this.localeProvider = new CoreLocaleProvider(builder.coreComponent);
    // Both inputs are assigned on the two lines above, as the capture-at-create ordering requires.
    this.catalogTrackerProvider =
        DoubleCheck.provider(CatalogTracker_Factory.create(trackingBusProvider, localeProvider));
    this.retrofitProvider = new CoreRetrofitProvider(builder.coreComponent);
    this.phoenixEndpointSelectorProvider = new CorePhoenixEndpointSelector(builder.coreComponent);
    // builder.catalogModule is non-null here because build fills it in before calling the
    // constructor.
    this.provideFilterApiProvider =
        DoubleCheck.provider(
            CatalogModule_ProvideFilterApiFactory.create(
                builder.catalogModule, retrofitProvider, phoenixEndpointSelectorProvider));
    this.featureToggleServiceProvider = new CoreFeatureToggleService(builder.coreComponent);
    // Receives the same retrofit and endpoint selector adapters as the FilterApi provider, plus
    // the feature toggle adapter assigned just before.
    this.provideMyFilterApiProvider =
        DoubleCheck.provider(
            CatalogModule_ProvideMyFilterApiFactory.create(
                builder.catalogModule,
                retrofitProvider,
                featureToggleServiceProvider,
                phoenixEndpointSelectorProvider));
    this.rxProvider = new CoreRx(builder.coreComponent);
    this.viewInitializerProvider = new CoreViewInitializer(builder.coreComponent);
    this.appNavigatorProvider = new CoreAppNavigator(builder.coreComponent);
    this.resourceProvider = new CoreResourceProvider(builder.coreComponent);
    this.watchdogProvider = new CoreWatchdog(builder.coreComponent);
    this.preferencesProvider = new CorePreferences(builder.coreComponent);
    // Only the CatalogPresenter chain uses this. It wraps the same core preferences that
    // getTokenStorage reads directly.
    this.tokenStorageProvider = TokenStorage_Factory.create(preferencesProvider);
    this.colorFilterConverterProvider = ColorFilterConverter_Factory.create(resourceProvider);
    this.sizeFilterConverterProvider =
        SizeFilterConverter_Factory.create(resourceProvider, watchdogProvider);
    this.categoriesFilterConverterProvider = CategoriesFilterConverter_Factory.create(resourceProvider);
    // PriceFilterConverter_Factory.create takes no inputs, so it can be created inline. The other
    // three factories must already be assigned.
    this.filterConverterProvider =
        FilterConverter_Factory.create(
            colorFilterConverterProvider,
            sizeFilterConverterProvider,
            categoriesFilterConverterProvider,
            PriceFilterConverter_Factory.create());
    // FilterParametersBuilder_Factory also has no inputs. The resulting converter factory is
    // shared by the data source and presenter chains.
    this.filterViewModelToQueryMapConverterProvider =
        FilterViewModelToQueryMapConverter_Factory.create(FilterParametersBuilder_Factory.create());
    this.jsonConverterProvider = new CoreJsonConverter(builder.coreComponent);
    this.appPreferencesProvider = new CoreAppPreferences(builder.coreComponent);
    this.myFilterApplierProvider =
        MyFilterApplier_Factory.create(
            provideMyFilterApiProvider, MyFilterConverter_Factory.create(), appPreferencesProvider);
    // Six inputs, all assigned above. Each get constructs a full FilterDataSource tree around the
    // cached FilterApi.
    this.filterDataSourceProvider =
        FilterDataSource_Factory.create(
            provideFilterApiProvider,
            filterConverterProvider,
            filterViewModelToQueryMapConverterProvider,
            jsonConverterProvider,
            myFilterApplierProvider,
            featureToggleServiceProvider);
    this.catalogServiceProvider = new CoreCatalogService(builder.coreComponent);
    // Cached, so the FilterDataSource it pulls from filterDataSourceProvider is fixed at the first
    // get.
    this.catalogDataSourceProvider =
        DoubleCheck.provider(
            CatalogDataSource_Factory.create(filterDataSourceProvider, catalogServiceProvider));
    this.appRuntimeConfigProvider = new CoreAppRuntimeConfig(builder.coreComponent);
    this.deviceConfigProvider = new CoreDeviceConfigProvider(builder.coreComponent);
    this.catalogMetaDataConverterProvider =
        DoubleCheck.provider(
            CatalogMetaDataConverter_Factory.create(
                appRuntimeConfigProvider, deviceConfigProvider, watchdogProvider, resourceProvider));
    this.currencyHelperProvider = CurrencyHelper_Factory.create(localeProvider);
    this.priceTextFormatterProvider =
        PriceTextFormatter_Factory.create(watchdogProvider, resourceProvider);
    // Unscoped converter for catalog output, built from runtime config, currency and price
    // formatting helpers, and resources.
    this.catalogConverterProvider =
        CatalogConverter_Factory.create(
            appRuntimeConfigProvider,
            currencyHelperProvider,
            priceTextFormatterProvider,
            resourceProvider);
    this.catalogPreferencesProvider = CatalogPreferences_Factory.create(preferencesProvider);
    this.catalogDeepLinkParserProvider = CatalogDeepLinkParser_Factory.create(resourceProvider);
    // Takes 19 providers, mixing cached ones (data source, metadata converter) with unscoped ones.
    // Every one of them must be assigned above this line. DoubleCheck then keeps the single
    // presenter that results.
    this.catalogPresenterProvider =
        DoubleCheck.provider(
            CatalogPresenter_Factory.create(
                rxProvider,
                viewInitializerProvider,
                appNavigatorProvider,
                resourceProvider,
                trackingBusProvider,
                watchdogProvider,
                tokenStorageProvider,
                catalogDataSourceProvider,
                catalogServiceProvider,
                appPreferencesProvider,
                jsonConverterProvider,
                catalogMetaDataConverterProvider,
                catalogConverterProvider,
                catalogPreferencesProvider,
                featureToggleServiceProvider,
                catalogDeepLinkParserProvider,
                filterViewModelToQueryMapConverterProvider,
                filterDataSourceProvider,
                myFilterApplierProvider));
    // Preferences, watchdog and JSON converter adapters are all assigned above.
    this.trackingStorageProvider =
        TrackingStorage_Factory.create(preferencesProvider, watchdogProvider, jsonConverterProvider);
    this.appInfoProvider = new CoreAppInfoProvider(builder.coreComponent);
    // Shares trackingStorageProvider with the reattribution tracker, but since that factory is
    // unscoped each tracker gets its own TrackingStorage.
    this.appStartTrackerProvider =
        AppStartTracker_Factory.create(trackingBusProvider, trackingStorageProvider, appInfoProvider);
    this.attributionProvider = new CoreAttributionProvider(builder.coreComponent);
    // Argument order here differs from AppStartTracker: storage first, then bus, then attribution.
    this.reattributionTrackerProvider =
        ReattributionTracker_Factory.create(
            trackingStorageProvider, trackingBusProvider, attributionProvider);
  }

  /**
   * Each public inject override only forwards to the matching private injectX method, which fills
   * the instance's fields and returns it. The return value is dropped here.
   */
  @Override
  public void inject(FilterOverviewFragment fragment) {
    injectFilterOverviewFragment(fragment);
  }

  @Override
  public void inject(PriceFilterFragment fragment) {
    injectPriceFilterFragment(fragment);
  }

  @Override
  public void inject(ColorFilterFragment fragment) {
    injectColorFilterFragment(fragment);
  }

  @Override
  public void inject(SizeFilterFragment fragment) {
    injectSizeFilterFragment(fragment);
  }

  @Override
  public void inject(CategoriesFilterFragment fragment) {
    injectCategoriesFilterFragment(fragment);
  }

  @Override
  public void inject(CatalogFragment fragment) {
    injectCatalogFragment(fragment);
  }

  @Override
  public void inject(SortDialogFragment fragment) {
    injectSortDialogFragment(fragment);
  }

  @Override
  public void inject(SortDialogTabletFragment fragment) {
    injectSortDialogTabletFragment(fragment);
  }

  @Override
  public void inject(MyFilterFragment fragment) {
    injectMyFilterFragment(fragment);
  }

  /**
   * FilterActivity goes through the single-fragment activity path, not the home activity path used
   * for CatalogActivity.
   */
  @Override
  public void inject(FilterActivity activity) {
    injectFilterActivity(activity);
  }

  /**
   * CatalogActivity receives the home activity fields in addition to the base activity ones.
   */
  @Override
  public void inject(CatalogActivity activity) {
    injectCatalogActivity(activity);
  }

  /**
   * Builds a new TokenStorage on each call. If coreComponent.preferences() returns null,
   * checkNotNull throws a NullPointerException with the given message instead of letting null
   * reach the constructor.
   */
  private TokenStorage getTokenStorage() {
    return new TokenStorage(
        Preconditions.checkNotNull(
            coreComponent.preferences(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs nothing from the core component. Each call creates both the converter and a fresh
   * FilterParametersBuilder.
   */
  private FilterViewModelToQueryMapConverter getFilterViewModelToQueryMapConverter() {
    return new FilterViewModelToQueryMapConverter(
        new FilterParametersBuilder());
  }

  private ColorFilterConverter getColorFilterConverter() {
    return new ColorFilterConverter(
        Preconditions.checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SizeFilterConverter getSizeFilterConverter() {
    return new SizeFilterConverter(
        Preconditions.checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
  }

  private CategoriesFilterConverter getCategoriesFilterConverter() {
    return new CategoriesFilterConverter(
        Preconditions.checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call asks coreComponent for resourceProvider three times, once per resource-backed
   * converter, and adds a new PriceFilterConverter.
   */
  private FilterConverter getFilterConverter() {
    return new FilterConverter(
        getColorFilterConverter(),
        getSizeFilterConverter(),
        getCategoriesFilterConverter(),
        new PriceFilterConverter());
  }

  /**
   * The applier is new on each call, but its MyFilterApi comes from the cached provider, so all
   * appliers in this component share one API instance.
   */
  private MyFilterApplier getMyFilterApplier() {
    return new MyFilterApplier(
        provideMyFilterApiProvider.get(),
        new MyFilterConverter(),
        Preconditions.checkNotNull(
            coreComponent.appPreferences(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Java evaluates these arguments left to right, so the cached FilterApi is fetched first. One
   * call creates ten new objects: FilterConverter with its four converters (5), the query map
   * converter with its builder (2), MyFilterApplier with its MyFilterConverter (2), and the
   * FilterDataSource itself (1).
   */
  private FilterDataSource getFilterDataSource() {
    return new FilterDataSource(
        provideFilterApiProvider.get(),
        getFilterConverter(),
        getFilterViewModelToQueryMapConverter(),
        Preconditions.checkNotNull(
            coreComponent.jsonConverter(), "Cannot return null from a non-@Nullable component method"),
        getMyFilterApplier(),
        Preconditions.checkNotNull(
            coreComponent.featureToggleService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter is created with no constructor arguments and gets all its dependencies
   * afterwards through field injection in injectFilterOverviewPresenter.
   */
  private FilterOverviewPresenter getFilterOverviewPresenter() {
    return injectFilterOverviewPresenter(FilterOverviewPresenter_Factory.newFilterOverviewPresenter());
  }

  /**
   * New on each call, wrapping the core preferences storage.
   */
  private CatalogPreferences getCatalogPreferences() {
    return new CatalogPreferences(
        Preconditions.checkNotNull(
            coreComponent.preferences(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Unlike CatalogTracker, this tracker is not cached, so each caller gets a new MyFilterTracker
   * around the core tracking bus.
   */
  private MyFilterTracker getMyFilterTracker() {
    return new MyFilterTracker(
        Preconditions.checkNotNull(
            coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Constructed empty and then filled with the same base and filter-presenter fields as the
   * overview presenter.
   */
  private PriceFilterPresenter getPriceFilterPresenter() {
    return injectPriceFilterPresenter(PriceFilterPresenter_Factory.newPriceFilterPresenter());
  }

  /**
   * Watchdog comes before the resource provider here, matching the factory argument order used in
   * initialize.
   */
  private PriceTextFormatter getPriceTextFormatter() {
    return new PriceTextFormatter(
        Preconditions.checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New per call, built on the core locale provider.
   */
  private CurrencyHelper getCurrencyHelper() {
    return new CurrencyHelper(
        Preconditions.checkNotNull(
            coreComponent.localeProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The abTestController is checked for null and passed to the constructor before field injection
   * begins.
   */
  private ColorFilterPresenter getColorFilterPresenter() {
    return injectColorFilterPresenter(
        ColorFilterPresenter_Factory.newColorFilterPresenter(
            Preconditions.checkNotNull(
                coreComponent.abTestController(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * No constructor arguments; everything arrives through injectSizeFilterPresenter.
   */
  private SizeFilterPresenter getSizeFilterPresenter() {
    return injectSizeFilterPresenter(SizeFilterPresenter_Factory.newSizeFilterPresenter());
  }

  /**
   * Like the color presenter, it takes abTestController in its constructor and receives the
   * remaining fields afterwards.
   */
  private CategoriesFilterPresenter getCategoriesFilterPresenter() {
    return injectCategoriesFilterPresenter(
        CategoriesFilterPresenter_Factory.newCategoriesFilterPresenter(
            Preconditions.checkNotNull(
                coreComponent.abTestController(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * New per call, reading resources from the core component.
   */
  private CatalogDeepLinkParser getCatalogDeepLinkParser() {
    return new CatalogDeepLinkParser(
        Preconditions.checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a resolver from a new NativeLinkResolver and a new UniversalLinkResolver, passed in
   * that order.
   */
  private LinkResolver getLinkResolver() {
    return new LinkResolver(new NativeLinkResolver(), new UniversalLinkResolver());
  }

  /**
   * Each call creates a fresh LinkService with its own LinkResolver, so callers that invoke it
   * more than once get distinct services.
   */
  private LinkService getLinkService() {
    return new LinkService(
        Preconditions.checkNotNull(
            coreComponent.appPreferences(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"),
        getLinkResolver());
  }

  /**
   * Builds its own LinkService through getLinkService, separate from any LinkService injected into
   * the same target alongside it.
   */
  private ExternalTasksNavigator getExternalTasksNavigator() {
    return new ExternalTasksNavigator(
        Preconditions.checkNotNull(
            coreComponent.context(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.appRuntimeConfig(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.appInfoProvider(),
            "Cannot return null from a non-@Nullable component method"),
        getLinkService(),
        Preconditions.checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New per call, wrapping the core app preferences.
   */
  private MyFilterMappingConverter getMyFilterMappingConverter() {
    return new MyFilterMappingConverter(
        Preconditions.checkNotNull(
            coreComponent.appPreferences(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines the cached MyFilterApi with app preferences, a new mapping converter and a new
   * MyFilterConverter.
   */
  private MyFilterDataSource getMyFilterDataSource() {
    return new MyFilterDataSource(
        provideMyFilterApiProvider.get(),
        Preconditions.checkNotNull(
            coreComponent.appPreferences(),
            "Cannot return null from a non-@Nullable component method"),
        getMyFilterMappingConverter(),
        new MyFilterConverter());
  }

  /**
   * The data source and applier each fetch MyFilterApi from the cached provider, so both hold the
   * same API object but separate MyFilterConverter instances.
   */
  private MyFilterPresenter getMyFilterPresenter() {
    return injectMyFilterPresenter(
        MyFilterPresenter_Factory.newMyFilterPresenter(
            getMyFilterDataSource(), getMyFilterApplier()));
  }

  /**
   * New per call. Preferences, watchdog and JSON converter are each checked for null before
   * construction.
   */
  private TrackingStorage getTrackingStorage() {
    return new TrackingStorage(
        Preconditions.checkNotNull(
            coreComponent.preferences(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.jsonConverter(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New per call, backed by the same core preferences storage that TokenStorage and
   * CatalogPreferences use.
   */
  private VoucherStorage getVoucherStorage() {
    return new VoucherStorage(
        Preconditions.checkNotNull(
            coreComponent.preferences(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Pulls notifier and locale provider from the core component, builds its own VoucherStorage, and
   * creates a new VoucherDateParser.
   */
  private VoucherNavigator getVoucherNavigator() {
    return new VoucherNavigator(
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"),
        getVoucherStorage(),
        Preconditions.checkNotNull(
            coreComponent.localeProvider(), "Cannot return null from a non-@Nullable component method"),
        new VoucherDateParser());
  }

  /**
   * Created with no arguments, then filled by injectMainPresenter.
   */
  private MainPresenter getMainPresenter() {
    return injectMainPresenter(MainPresenter_Factory.newMainPresenter());
  }

  /**
   * New per call, wrapping the core tracking bus.
   */
  private HomeScreenTracker getHomeScreenTracker() {
    return new HomeScreenTracker(
        Preconditions.checkNotNull(
            coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates a new AndroidUtils and its own LinkService, separate from the LinkService instances
   * injected directly into the activity.
   */
  private DeepLinkNavigator getDeepLinkNavigator() {
    return new DeepLinkNavigator(
        Preconditions.checkNotNull(
            coreComponent.context(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.appInfoProvider(),
            "Cannot return null from a non-@Nullable component method"),
        new AndroidUtils(),
        Preconditions.checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"),
        getLinkService());
  }

  /**
   * Fills the Presenter base fields first and then the BaseFilterPresenter fields, following the
   * class hierarchy from top to bottom. The price, color, size and categories presenters repeat
   * this same sequence.
   */
  private FilterOverviewPresenter injectFilterOverviewPresenter(
      FilterOverviewPresenter instance) {
    Presenter_MembersInjector.injectRxUtilProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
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
            coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(
        instance,
        Preconditions.checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
    // Each presenter receives its own TokenStorage, since getTokenStorage constructs a new one per
    // call.
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    BaseFilterPresenter_MembersInjector.injectFilterParamsBuilder(
        instance, getFilterViewModelToQueryMapConverter());
    BaseFilterPresenter_MembersInjector.injectJsonConverter(
        instance,
        Preconditions.checkNotNull(
            coreComponent.jsonConverter(), "Cannot return null from a non-@Nullable component method"));
    // Each filter presenter gets its own FilterDataSource tree of ten new objects, sharing only
    // the cached FilterApi and MyFilterApi with other presenters.
    BaseFilterPresenter_MembersInjector.injectFilterDataSource(instance, getFilterDataSource());
    return instance;
  }

  /**
   * Fields are filled from BaseFragment down to FilterOverviewFragment, so base class members are
   * set before subclass members.
   */
  private FilterOverviewFragment injectFilterOverviewFragment(FilterOverviewFragment instance) {
    // The notifier is fetched here for BaseFragment and fetched again below for
    // BaseFilterFragment. Whether the two calls return the same object depends on the core
    // component.
    BaseFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    BaseSingleContainerFragment_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
    // Gets the component-wide cached CatalogTracker.
    BaseFilterFragment_MembersInjector.injectTracker(instance, catalogTrackerProvider.get());
    BaseFilterFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    // The presenter is fully injected inside getFilterOverviewPresenter before it is assigned, so
    // the fragment never holds a half-filled presenter.
    FilterOverviewFragment_MembersInjector.injectPresenter(instance, getFilterOverviewPresenter());
    FilterOverviewFragment_MembersInjector.injectCatalogPreferences(
        instance, getCatalogPreferences());
    FilterOverviewFragment_MembersInjector.injectFeatureToggleService(
        instance,
        Preconditions.checkNotNull(
            coreComponent.featureToggleService(),
            "Cannot return null from a non-@Nullable component method"));
    FilterOverviewFragment_MembersInjector.injectMyFilterTracker(instance, getMyFilterTracker());
    // This converter is a separate instance from the one injected into the fragment's presenter,
    // because each getFilterViewModelToQueryMapConverter call builds a new one.
    FilterOverviewFragment_MembersInjector.injectQueryMapConverter(
        instance, getFilterViewModelToQueryMapConverter());
    return instance;
  }

  /**
   * Same ten fields, in the same order, as the overview presenter.
   */
  private PriceFilterPresenter injectPriceFilterPresenter(PriceFilterPresenter instance) {
    Presenter_MembersInjector.injectRxUtilProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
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
            coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(
        instance,
        Preconditions.checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    BaseFilterPresenter_MembersInjector.injectFilterParamsBuilder(
        instance, getFilterViewModelToQueryMapConverter());
    BaseFilterPresenter_MembersInjector.injectJsonConverter(
        instance,
        Preconditions.checkNotNull(
            coreComponent.jsonConverter(), "Cannot return null from a non-@Nullable component method"));
    BaseFilterPresenter_MembersInjector.injectFilterDataSource(instance, getFilterDataSource());
    return instance;
  }

  /**
   * The same four base fields as the other filter fragments come first, then the price-specific
   * presenter, formatter, currency helper and keyboard utility.
   */
  private PriceFilterFragment injectPriceFilterFragment(PriceFilterFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    BaseSingleContainerFragment_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BaseFilterFragment_MembersInjector.injectTracker(instance, catalogTrackerProvider.get());
    BaseFilterFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    // The presenter is built and fully injected before the fragment receives it.
    PriceFilterFragment_MembersInjector.injectPresenter(instance, getPriceFilterPresenter());
    PriceFilterFragment_MembersInjector.injectPriceTextFormatter(instance, getPriceTextFormatter());
    PriceFilterFragment_MembersInjector.injectCurrencyHelper(instance, getCurrencyHelper());
    // keyboardUtil is taken straight from the core component and null-checked like the other
    // accessors.
    PriceFilterFragment_MembersInjector.injectKeyboardUtil(
        instance,
        Preconditions.checkNotNull(
            coreComponent.keyboardUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives the same ten fields as the other filter presenters on top of the abTestController
   * supplied at construction.
   */
  private ColorFilterPresenter injectColorFilterPresenter(ColorFilterPresenter instance) {
    Presenter_MembersInjector.injectRxUtilProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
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
            coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(
        instance,
        Preconditions.checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    BaseFilterPresenter_MembersInjector.injectFilterParamsBuilder(
        instance, getFilterViewModelToQueryMapConverter());
    BaseFilterPresenter_MembersInjector.injectJsonConverter(
        instance,
        Preconditions.checkNotNull(
            coreComponent.jsonConverter(), "Cannot return null from a non-@Nullable component method"));
    BaseFilterPresenter_MembersInjector.injectFilterDataSource(instance, getFilterDataSource());
    return instance;
  }

  /**
   * Only the presenter follows the four shared filter-fragment fields.
   */
  private ColorFilterFragment injectColorFilterFragment(ColorFilterFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    BaseSingleContainerFragment_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BaseFilterFragment_MembersInjector.injectTracker(instance, catalogTrackerProvider.get());
    BaseFilterFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    ColorFilterFragment_MembersInjector.injectPresenter(instance, getColorFilterPresenter());
    return instance;
  }

  /**
   * Same ten-field sequence as the other filter presenters.
   */
  private SizeFilterPresenter injectSizeFilterPresenter(SizeFilterPresenter instance) {
    Presenter_MembersInjector.injectRxUtilProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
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
            coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(
        instance,
        Preconditions.checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    BaseFilterPresenter_MembersInjector.injectFilterParamsBuilder(
        instance, getFilterViewModelToQueryMapConverter());
    BaseFilterPresenter_MembersInjector.injectJsonConverter(
        instance,
        Preconditions.checkNotNull(
            coreComponent.jsonConverter(), "Cannot return null from a non-@Nullable component method"));
    BaseFilterPresenter_MembersInjector.injectFilterDataSource(instance, getFilterDataSource());
    return instance;
  }

  /**
   * Shares the base filter-fragment sequence, then receives its size presenter.
   */
  private SizeFilterFragment injectSizeFilterFragment(SizeFilterFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    BaseSingleContainerFragment_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BaseFilterFragment_MembersInjector.injectTracker(instance, catalogTrackerProvider.get());
    BaseFilterFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    SizeFilterFragment_MembersInjector.injectPresenter(instance, getSizeFilterPresenter());
    return instance;
  }

  /**
   * Runs the shared ten-field sequence and then sets one extra CategoriesFilterPresenter field.
   */
  private CategoriesFilterPresenter injectCategoriesFilterPresenter(
      CategoriesFilterPresenter instance) {
    Presenter_MembersInjector.injectRxUtilProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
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
            coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(
        instance,
        Preconditions.checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    BaseFilterPresenter_MembersInjector.injectFilterParamsBuilder(
        instance, getFilterViewModelToQueryMapConverter());
    BaseFilterPresenter_MembersInjector.injectJsonConverter(
        instance,
        Preconditions.checkNotNull(
            coreComponent.jsonConverter(), "Cannot return null from a non-@Nullable component method"));
    BaseFilterPresenter_MembersInjector.injectFilterDataSource(instance, getFilterDataSource());
    // This CategoriesFilterConverter is separate from the one built inside the presenter's
    // FilterDataSource, because each getCategoriesFilterConverter call creates a new object.
    CategoriesFilterPresenter_MembersInjector.injectConverter(
        instance, getCategoriesFilterConverter());
    return instance;
  }

  /**
   * Standard filter-fragment sequence followed by the categories presenter.
   */
  private CategoriesFilterFragment injectCategoriesFilterFragment(CategoriesFilterFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    BaseSingleContainerFragment_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BaseFilterFragment_MembersInjector.injectTracker(instance, catalogTrackerProvider.get());
    BaseFilterFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    CategoriesFilterFragment_MembersInjector.injectPresenter(instance, getCategoriesFilterPresenter());
    return instance;
  }

  /**
   * Context goes into the ToolbarBaseFragment field here, unlike the filter fragments, which use
   * BaseSingleContainerFragment.
   */
  private CatalogFragment injectCatalogFragment(CatalogFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    ToolbarBaseFragment_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
    // Returns the component-wide cached CatalogPresenter, built on the first call with its full
    // provider chain.
    CatalogFragment_MembersInjector.injectPresenter(instance, catalogPresenterProvider.get());
    CatalogFragment_MembersInjector.injectCatalogDeepLinkParser(
        instance, getCatalogDeepLinkParser());
    CatalogFragment_MembersInjector.injectPriceTextFormatter(instance, getPriceTextFormatter());
    // Same cached CatalogTracker that the filter fragments and sort dialogs receive.
    CatalogFragment_MembersInjector.injectTracker(instance, catalogTrackerProvider.get());
    CatalogFragment_MembersInjector.injectPdpNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.pdpNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    CatalogFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    CatalogFragment_MembersInjector.injectHiddenCampaignUtil(
        instance,
        Preconditions.checkNotNull(
            coreComponent.hiddenCampaignsUtil(),
            "Cannot return null from a non-@Nullable component method"));
    CatalogFragment_MembersInjector.injectDeviceConfigProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.deviceConfigProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // This LinkService and the one inside the ExternalTasksNavigator below are two distinct
    // instances.
    CatalogFragment_MembersInjector.injectLinkService(instance, getLinkService());
    CatalogFragment_MembersInjector.injectAppInfoProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appInfoProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // Builds a navigator that also fetches context, runtime config, app info and watchdog from the
    // core component.
    CatalogFragment_MembersInjector.injectExternalTasksNavigator(
        instance, getExternalTasksNavigator());
    CatalogFragment_MembersInjector.injectFeatureToggleService(
        instance,
        Preconditions.checkNotNull(
            coreComponent.featureToggleService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the tracker is injected; no base class fields are set for this dialog.
   */
  private SortDialogFragment injectSortDialogFragment(SortDialogFragment instance) {
    SortDialogFragment_MembersInjector.injectTracker(instance, catalogTrackerProvider.get());
    return instance;
  }

  /**
   * Mirrors the phone dialog: a single tracker field, shared through the cached provider.
   */
  private SortDialogTabletFragment injectSortDialogTabletFragment(
      SortDialogTabletFragment instance) {
    SortDialogTabletFragment_MembersInjector.injectTracker(instance, catalogTrackerProvider.get());
    return instance;
  }

  /**
   * Sets only the Presenter base fields. The data source and applier were already passed to the
   * constructor in getMyFilterPresenter.
   */
  private MyFilterPresenter injectMyFilterPresenter(MyFilterPresenter instance) {
    Presenter_MembersInjector.injectRxUtilProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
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
            coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(
        instance,
        Preconditions.checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    return instance;
  }

  /**
   * Notifier and context go into the base classes, then the presenter and a new MyFilterTracker.
   */
  private MyFilterFragment injectMyFilterFragment(MyFilterFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    BaseSingleContainerFragment_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
    MyFilterFragment_MembersInjector.injectPresenter(instance, getMyFilterPresenter());
    MyFilterFragment_MembersInjector.injectTracker(instance, getMyFilterTracker());
    return instance;
  }

  /**
   * Fills the BaseActivity fields first and then the BaseSingleFragmentActivity context.
   */
  private FilterActivity injectFilterActivity(FilterActivity instance) {
    BaseActivity_MembersInjector.injectTrackingStorage(instance, getTrackingStorage());
    // DoubleCheck.lazy delays construction until the activity calls get. The returned Lazy then
    // keeps that instance, and because each injection creates a new Lazy, two activities get two
    // separate trackers.
    BaseActivity_MembersInjector.injectAppStartTracker(
        instance, DoubleCheck.lazy(appStartTrackerProvider));
    BaseActivity_MembersInjector.injectReattributionTracker(
        instance, DoubleCheck.lazy(reattributionTrackerProvider));
    BaseActivity_MembersInjector.injectAccengage(
        instance,
        Preconditions.checkNotNull(
            coreComponent.accengage(), "Cannot return null from a non-@Nullable component method"));
    // Each activity receives its own VoucherNavigator with its own VoucherStorage.
    BaseActivity_MembersInjector.injectVoucherNavigator(instance, getVoucherNavigator());
    BaseActivity_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectLocaleProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.localeProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectLinkTracker(
        instance,
        Preconditions.checkNotNull(
            coreComponent.linkTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectFeatureToggleService(
        instance,
        Preconditions.checkNotNull(
            coreComponent.featureToggleService(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectDeviceConfigProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.deviceConfigProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectBranchIo(
        instance,
        Preconditions.checkNotNull(
            coreComponent.branchIo(), "Cannot return null from a non-@Nullable component method"));
    BaseSingleFragmentActivity_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Standard presenter base fields followed by the cart service from the core component.
   */
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    Presenter_MembersInjector.injectRxUtilProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.rx(), "Cannot return null from a non-@Nullable component method"));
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
            coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(
        instance,
        Preconditions.checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    MainPresenter_MembersInjector.injectCartService(
        instance,
        Preconditions.checkNotNull(
            coreComponent.cartService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * BaseActivity fields come first, then BaseHomeActivity fields, then the single CatalogActivity
   * field. There is no BaseSingleFragmentActivity context step here, unlike FilterActivity.
   */
  private CatalogActivity injectCatalogActivity(CatalogActivity instance) {
    BaseActivity_MembersInjector.injectTrackingStorage(instance, getTrackingStorage());
    BaseActivity_MembersInjector.injectAppStartTracker(
        instance, DoubleCheck.lazy(appStartTrackerProvider));
    BaseActivity_MembersInjector.injectReattributionTracker(
        instance, DoubleCheck.lazy(reattributionTrackerProvider));
    BaseActivity_MembersInjector.injectAccengage(
        instance,
        Preconditions.checkNotNull(
            coreComponent.accengage(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectVoucherNavigator(instance, getVoucherNavigator());
    BaseActivity_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectLocaleProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.localeProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectLinkTracker(
        instance,
        Preconditions.checkNotNull(
            coreComponent.linkTracker(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectFeatureToggleService(
        instance,
        Preconditions.checkNotNull(
            coreComponent.featureToggleService(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectDeviceConfigProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.deviceConfigProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectBranchIo(
        instance,
        Preconditions.checkNotNull(
            coreComponent.branchIo(), "Cannot return null from a non-@Nullable component method"));
    // The MainPresenter is fully injected before assignment.
    BaseHomeActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
    BaseHomeActivity_MembersInjector.injectTracker(instance, getHomeScreenTracker());
    BaseHomeActivity_MembersInjector.injectCartNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.cartNavigator(), "Cannot return null from a non-@Nullable component method"));
    // The catalog navigator field is filled from the core component's catalogViewFactory accessor.
    BaseHomeActivity_MembersInjector.injectCatalogNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.catalogViewFactory(),
            "Cannot return null from a non-@Nullable component method"));
    // This line, the DeepLinkNavigator on the next line and the CatalogActivity field below each
    // receive their own LinkService, giving three distinct instances per CatalogActivity
    // injection.
    BaseHomeActivity_MembersInjector.injectLinkService(instance, getLinkService());
    BaseHomeActivity_MembersInjector.injectLinkNavigator(instance, getDeepLinkNavigator());
    CatalogActivity_MembersInjector.injectLinkService(instance, getLinkService());
    return instance;
  }

  /**
   * Collects the inputs for the component. Its constructor is private, so it is obtained through
   * DaggerCatalogComponent.builder.
   */
  public static final class Builder {
    /**
     * Left null unless set. build replaces null with a new CatalogModule.
     */
    private CatalogModule catalogModule;

    private CoreComponent coreComponent;

    private Builder() {}

    /**
     * Validates inputs and creates the component, which runs initialize immediately. Each build
     * call produces a new component with its own cached instances.
     */
    public CatalogComponent build() {
      // A missing module is not an error; a default CatalogModule is created instead.
      if (catalogModule == null) {
        this.catalogModule = new CatalogModule();
      }
      // Without a CoreComponent nothing can be wired, so build fails with an IllegalStateException
      // naming the missing type.
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCatalogComponent(this);
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // Null is rejected here with a NullPointerException, so the only way to reach the check in
      // build is never calling this method.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Adapts coreComponent.trackingBus() to a Provider. Nothing is cached, and each get re-queries
   * the core component and throws a NullPointerException if the result is null.
   */
  private static class CoreTrackingBus implements Provider<TrackingBus> {
    private final CoreComponent coreComponent;

    CoreTrackingBus(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public TrackingBus get() {
      return Preconditions.checkNotNull(
          coreComponent.trackingBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider view of the core locale provider, used by the CatalogTracker and CurrencyHelper
   * factories.
   */
  private static class CoreLocaleProvider implements Provider<LocaleProvider> {
    private final CoreComponent coreComponent;

    CoreLocaleProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public LocaleProvider get() {
      return Preconditions.checkNotNull(
          coreComponent.localeProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider over the core RetrofitProvider, consumed by both CatalogModule API factories.
   */
  private static class CoreRetrofitProvider implements Provider<RetrofitProvider> {
    private final CoreComponent coreComponent;

    CoreRetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public RetrofitProvider get() {
      return Preconditions.checkNotNull(
          coreComponent.retrofitProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes the core phoenixEndpointSelector accessor as a Provider of ApiEndpointSelector.
   */
  private static class CorePhoenixEndpointSelector implements Provider<ApiEndpointSelector> {
    private final CoreComponent coreComponent;

    CorePhoenixEndpointSelector(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ApiEndpointSelector get() {
      return Preconditions.checkNotNull(
          coreComponent.phoenixEndpointSelector(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider over the core FeatureToggleService, fed into the MyFilterApi, FilterDataSource and
   * CatalogPresenter chains.
   */
  private static class CoreFeatureToggleService implements Provider<FeatureToggleService> {
    private final CoreComponent coreComponent;

    CoreFeatureToggleService(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public FeatureToggleService get() {
      return Preconditions.checkNotNull(
          coreComponent.featureToggleService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps the core rx accessor as a Provider of RxUtilProvider for the CatalogPresenter chain.
   */
  private static class CoreRx implements Provider<RxUtilProvider> {
    private final CoreComponent coreComponent;

    CoreRx(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public RxUtilProvider get() {
      return Preconditions.checkNotNull(
          coreComponent.rx(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoreViewInitializer implements Provider<ViewInitializer> {
    private final CoreComponent coreComponent;

    CoreViewInitializer(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ViewInitializer get() {
      return Preconditions.checkNotNull(
          coreComponent.viewInitializer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoreAppNavigator implements Provider<AppNavigator> {
    private final CoreComponent coreComponent;

    CoreAppNavigator(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AppNavigator get() {
      return Preconditions.checkNotNull(
          coreComponent.appNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AndroidResourceProvider to the converter, formatter and parser factories, re-checking
   * for null on each get.
   */
  private static class CoreResourceProvider implements Provider<AndroidResourceProvider> {
    private final CoreComponent coreComponent;

    CoreResourceProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AndroidResourceProvider get() {
      return Preconditions.checkNotNull(
          coreComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider over the core Watchdog, shared by converters, formatters and TrackingStorage.
   */
  private static class CoreWatchdog implements Provider<Watchdog> {
    private final CoreComponent coreComponent;

    CoreWatchdog(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Watchdog get() {
      return Preconditions.checkNotNull(
          coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes the core preferences accessor as a Provider of PreferencesStorage for the
   * TokenStorage, CatalogPreferences and TrackingStorage factories.
   */
  private static class CorePreferences implements Provider<PreferencesStorage> {
    private final CoreComponent coreComponent;

    CorePreferences(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public PreferencesStorage get() {
      return Preconditions.checkNotNull(
          coreComponent.preferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider over the core JsonConverter, used by the data source, presenter and tracking storage
   * chains.
   */
  private static class CoreJsonConverter implements Provider<JsonConverter> {
    private final CoreComponent coreComponent;

    CoreJsonConverter(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public JsonConverter get() {
      return Preconditions.checkNotNull(
          coreComponent.jsonConverter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoreAppPreferences implements Provider<AppPreferences> {
    private final CoreComponent coreComponent;

    CoreAppPreferences(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          coreComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the core CatalogService to CatalogDataSource and CatalogPresenter.
   */
  private static class CoreCatalogService implements Provider<CatalogService> {
    private final CoreComponent coreComponent;

    CoreCatalogService(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CatalogService get() {
      return Preconditions.checkNotNull(
          coreComponent.catalogService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider over the core AppRuntimeConfig, feeding the metadata and catalog converters.
   */
  private static class CoreAppRuntimeConfig implements Provider<AppRuntimeConfig> {
    private final CoreComponent coreComponent;

    CoreAppRuntimeConfig(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AppRuntimeConfig get() {
      return Preconditions.checkNotNull(
          coreComponent.appRuntimeConfig(), "Cannot return null from a non-@Nullable component method");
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

  private static class CoreAppInfoProvider implements Provider<AppInfoProvider> {
    private final CoreComponent coreComponent;

    CoreAppInfoProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AppInfoProvider get() {
      return Preconditions.checkNotNull(
          coreComponent.appInfoProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provider over the core AttributionProvider, used only by the reattribution tracker factory.
   */
  private static class CoreAttributionProvider implements Provider<AttributionProvider> {
    private final CoreComponent coreComponent;

    CoreAttributionProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AttributionProvider get() {
      return Preconditions.checkNotNull(
          coreComponent.attributionProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
