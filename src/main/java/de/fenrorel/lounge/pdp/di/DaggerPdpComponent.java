/*
 * Builds and injects the product-detail screen's object graph on top of a CoreComponent that
 * supplies app-wide services. The Builder requires a CoreComponent and defaults a PdpModule, then
 * the private constructor runs initialize, which stores Provider fields in dependency order. Five
 * of those providers are wrapped in DoubleCheck, so the description converter, both REST APIs, the
 * reco converter and the PdpDataSource are each created at most once per component and shared.
 * Each inject overload fills the fields of an activity, fragment, custom view or view holder
 * through member injectors, building unscoped helpers afresh through the private get methods.
 * Every value taken from the CoreComponent passes through Preconditions.checkNotNull, so a null
 * from the core fails with a NullPointerException at injection time.
 */
package de.fenrorel.lounge.pdp.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.fenrorel.lounge.AppInfoProvider;
import de.fenrorel.lounge.catalog.data.FilterParametersBuilder_Factory;
import de.fenrorel.lounge.catalog.domain.CatalogService;
import de.fenrorel.lounge.config.FeatureAvailabilityChecker;
import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.data.rest.RetrofitProvider;
import de.fenrorel.lounge.core.ui.DeepLinkNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.data.PreferencesStorage;
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter;
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter_Factory;
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;
import de.fenrorel.lounge.data.room.campaign.LocalCampaignsDataSource;
import de.fenrorel.lounge.di.CoreComponent;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.domain.util.FileDataSource;
import de.fenrorel.lounge.links.LinkResolver;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.links.NativeLinkResolver;
import de.fenrorel.lounge.links.UniversalLinkResolver;
import de.fenrorel.lounge.pdp.colorselector.ColorSelectionFragment;
import de.fenrorel.lounge.pdp.data.ArticleDetailApi;
import de.fenrorel.lounge.pdp.data.StockApi;
import de.fenrorel.lounge.pdp.domain.PdpDataSource;
import de.fenrorel.lounge.pdp.domain.PdpDataSource_Factory;
import de.fenrorel.lounge.pdp.domain.PdpDomainConverter_Factory;
import de.fenrorel.lounge.pdp.fullscreen.FullScreenImageFragment;
import de.fenrorel.lounge.pdp.fullscreen.FullScreenImageFragment_MembersInjector;
import de.fenrorel.lounge.pdp.sizeselector.SizePickerFragment;
import de.fenrorel.lounge.pdp.sizeselector.SizePickerFragment_MembersInjector;
import de.fenrorel.lounge.pdp.tracking.PdpSuggestionTracker;
import de.fenrorel.lounge.pdp.tracking.PdpTracker;
import de.fenrorel.lounge.pdp.ui.PdpActivity;
import de.fenrorel.lounge.pdp.ui.PdpActivity_MembersInjector;
import de.fenrorel.lounge.pdp.ui.PdpMediaFragment;
import de.fenrorel.lounge.pdp.ui.PdpMediaFragment_MembersInjector;
import de.fenrorel.lounge.pdp.ui.PdpPresenter;
import de.fenrorel.lounge.pdp.ui.PdpPresenter_Factory;
import de.fenrorel.lounge.pdp.ui.PdpPresenter_MembersInjector;
import de.fenrorel.lounge.pdp.ui.PdpRecoCustomView;
import de.fenrorel.lounge.pdp.ui.PdpRecoCustomView_MembersInjector;
import de.fenrorel.lounge.pdp.ui.SuggestedFilterCustomView;
import de.fenrorel.lounge.pdp.ui.SuggestedFilterCustomView_MembersInjector;
import de.fenrorel.lounge.pdp.ui.SuggestedFilterPresenter;
import de.fenrorel.lounge.pdp.ui.SuggestedFilterPresenter_Factory;
import de.fenrorel.lounge.pdp.ui.adapter.PdpImageFragment;
import de.fenrorel.lounge.pdp.ui.adapter.PdpImageFragment_MembersInjector;
import de.fenrorel.lounge.pdp.ui.adapter.viewholder.PdpSuggestionItemViewHolder;
import de.fenrorel.lounge.pdp.ui.adapter.viewholder.PdpSuggestionItemViewHolder_MembersInjector;
import de.fenrorel.lounge.pdp.ui.converter.PdpDescriptionConverter;
import de.fenrorel.lounge.pdp.ui.converter.PdpDescriptionConverter_Factory;
import de.fenrorel.lounge.pdp.ui.converter.PdpHeaderConverter;
import de.fenrorel.lounge.pdp.ui.converter.PdpRecoConverter;
import de.fenrorel.lounge.pdp.ui.converter.PdpRecoConverter_Factory;
import de.fenrorel.lounge.pdp.ui.converter.PdpSizesConverter_Factory;
import de.fenrorel.lounge.pdp.ui.converter.PdpViewConverter;
import de.fenrorel.lounge.recent.RecentArticlesDataSource;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.AbTestController;
import de.fenrorel.lounge.tracking.AppStartTracker_Factory;
import de.fenrorel.lounge.tracking.AttributionProvider;
import de.fenrorel.lounge.tracking.ReattributionTracker_Factory;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.tracking.TrackingStorage;
import de.fenrorel.lounge.tracking.TrackingStorage_Factory;
import de.fenrorel.lounge.ui.FileInfoProvider;
import de.fenrorel.lounge.ui.base.BaseActivity_MembersInjector;
import de.fenrorel.lounge.ui.base.BaseFragment_MembersInjector;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;
import de.fenrorel.lounge.ui.base.ToolbarBaseFragment_MembersInjector;
import de.fenrorel.lounge.ui.common.BlurTransform;
import de.fenrorel.lounge.ui.common.util.CurrencyHelper;
import de.fenrorel.lounge.ui.common.util.CurrencyHelper_Factory;
import de.fenrorel.lounge.ui.util.LocaleProvider;
import de.fenrorel.lounge.util.AndroidUtils;
import de.fenrorel.lounge.util.JsonConverter;
import de.fenrorel.lounge.voucher.VoucherDateParser;
import de.fenrorel.lounge.voucher.VoucherNavigator;
import de.fenrorel.lounge.voucher.VoucherStorage;

import javax.inject.Provider;

/**
 * Implements PdpComponent and is reachable only through builder().build(), because the constructor
 * is private. The DoubleCheck-wrapped fields keep one instance for the life of this component. The
 * other provider fields either forward to the core or are factories that are not memoized here.
 */
public final class DaggerPdpComponent implements PdpComponent {
  /**
   * Memoized in initialize. getPdpViewConverter reads it, so every PdpViewConverter this component
   * builds shares one PdpDescriptionConverter.
   */
  private Provider<PdpDescriptionConverter> pdpDescriptionConverterProvider;

  /**
   * Memoized. It is made from the PdpModule with the Retrofit provider and endpoint selector, and
   * is passed only into pdpDataSourceProvider.
   */
  private Provider<ArticleDetailApi> provideArticleDetailApiProvider;

  /**
   * Memoized like the article API above, with the same inputs, and is likewise consumed only by
   * pdpDataSourceProvider.
   */
  private Provider<StockApi> provideStockApiProvider;

  /**
   * Memoized, so this is the single PdpDataSource of this component. Each PdpPresenter and each
   * SuggestedFilterPresenter receives this same object.
   */
  private Provider<PdpDataSource> pdpDataSourceProvider;

  /**
   * Memoized. Both pdpDataSourceProvider and getSuggestedFilterPresenter use it, so they work with
   * the same PdpRecoConverter.
   */
  private Provider<PdpRecoConverter> pdpRecoConverterProvider;

  /**
   * Kept so the get and inject methods can call core component methods directly, not only through
   * the Core wrapper providers.
   */
  private CoreComponent coreComponent;

  /**
   * This field and the other Core-prefixed fields forward each get() to the matching CoreComponent
   * method without caching. Whatever lifetime the core gives the object is therefore kept.
   */
  private CoreTrackingBus trackingBusProvider;

  private CorePreferences preferencesProvider;

  private CoreWatchdog watchdogProvider;

  private CoreJsonConverter jsonConverterProvider;

  /**
   * Factory over the preferences, watchdog and JSON converter providers. It is shared as an input
   * by the app start and reattribution tracker factories.
   */
  private TrackingStorage_Factory trackingStorageProvider;

  private CoreAppInfoProvider appInfoProvider;

  /**
   * Handed to each PdpActivity through DoubleCheck.lazy, so the tracker is built only when the
   * activity first asks for it.
   */
  private AppStartTracker_Factory appStartTrackerProvider;

  private CoreAttributionProvider attributionProvider;

  /**
   * Wrapped per activity injection the same way as appStartTrackerProvider, and built from the
   * same trackingStorageProvider.
   */
  private ReattributionTracker_Factory reattributionTrackerProvider;

  private CoreResourceProvider resourceProvider;

  private CoreRetrofitProvider retrofitProvider;

  private CorePhoenixEndpointSelector phoenixEndpointSelectorProvider;

  private CoreCatalogService catalogServiceProvider;

  private CoreContext contextProvider;

  private CoreAppRuntimeConfig appRuntimeConfigProvider;

  private CoreFeatureToggleService featureToggleServiceProvider;

  /**
   * Not memoized here. It is consumed only by pdpDataSourceProvider.
   */
  private PdpDomainConverter_Factory pdpDomainConverterProvider;

  private CoreLocaleProvider localeProvider;

  /**
   * Factory feeding both pdpRecoConverterProvider and pdpSizesConverterProvider. getCurrencyHelper
   * builds separate instances for direct use.
   */
  private CurrencyHelper_Factory currencyHelperProvider;

  /**
   * Factory feeding pdpRecoConverterProvider. getPriceTextFormatter builds separate formatters for
   * the views and the header converter.
   */
  private PriceTextFormatter_Factory priceTextFormatterProvider;

  private CoreAbTestController abTestControllerProvider;

  /**
   * Not memoized here. It is consumed only by pdpDataSourceProvider.
   */
  private PdpSizesConverter_Factory pdpSizesConverterProvider;

  /**
   * Private so that construction goes through Builder.build, which has already checked that
   * coreComponent is set before initialize reads it.
   */
  private DaggerPdpComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder. Call coreComponent on it, then build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new formatter on every call. PdpActivity, each PdpSuggestionItemViewHolder and each
   * PdpHeaderConverter get their own, separate from the ones priceTextFormatterProvider makes for
   * the reco converter.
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
   * Creates a new instance per call for BaseActivity's field. The trackers behind
   * appStartTrackerProvider and reattributionTrackerProvider get theirs from
   * trackingStorageProvider instead, so these are different objects built from the same core
   * inputs.
   */
  private TrackingStorage getTrackingStorage() {
    return new TrackingStorage(
        Preconditions.checkNotNull(
            coreComponent.preferences(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.jsonConverter(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called only from getVoucherNavigator, once per navigator.
   */
  private VoucherStorage getVoucherStorage() {
    return new VoucherStorage(
        Preconditions.checkNotNull(
            coreComponent.preferences(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Assembles the navigator from the core notifier and locale provider, a fresh VoucherStorage and
   * a new VoucherDateParser. Nothing is reused across calls.
   */
  private VoucherNavigator getVoucherNavigator() {
    return new VoucherNavigator(
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"),
        getVoucherStorage(),
        Preconditions.checkNotNull(
            coreComponent.localeProvider(),
            "Cannot return null from a non-@Nullable component method"),
        new VoucherDateParser());
  }

  /**
   * Built fresh for each presenter injection, on top of the core preferences.
   */
  private TokenStorage getTokenStorage() {
    return new TokenStorage(
        Preconditions.checkNotNull(
            coreComponent.preferences(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates a new CurrencyHelper per call. getPdpHeaderConverter is its only caller.
   */
  private CurrencyHelper getCurrencyHelper() {
    return new CurrencyHelper(
        Preconditions.checkNotNull(
            coreComponent.localeProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines a fresh currency helper and a fresh price formatter, and is called once per
   * getPdpViewConverter.
   */
  private PdpHeaderConverter getPdpHeaderConverter() {
    return new PdpHeaderConverter(getCurrencyHelper(), getPriceTextFormatter());
  }

  /**
   * Each PdpPresenter injection calls this once. As a result, header converters are per presenter,
   * while the description converter comes from the memoized provider and is shared.
   */
  private PdpViewConverter getPdpViewConverter() {
    return new PdpViewConverter(
        getPdpHeaderConverter(),
        pdpDescriptionConverterProvider.get(),
        Preconditions.checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.featureToggleService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Wraps the core Context in a new data source for each presenter.
   */
  private FileDataSource getFileDataSource() {
    return new FileDataSource(
        Preconditions.checkNotNull(
            coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Not memoized. PdpActivity, its PdpPresenter, FullScreenImageFragment and PdpMediaFragment each
   * receive a distinct PdpTracker, all built on whatever trackingBus() returns.
   */
  private PdpTracker getPdpTracker() {
    return new PdpTracker(
        Preconditions.checkNotNull(
            coreComponent.trackingBus(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Also unscoped. PdpPresenter, PdpActivity and each SuggestedFilterPresenter each get their own
   * instance.
   */
  private PdpSuggestionTracker getPdpSuggestionTracker() {
    return new PdpSuggestionTracker(
        Preconditions.checkNotNull(
            coreComponent.trackingBus(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.localeProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs app info and the Context from the core, and is created once per PdpPresenter.
   */
  private FeatureAvailabilityChecker getFeatureAvailabilityChecker() {
    return new FeatureAvailabilityChecker(
        Preconditions.checkNotNull(
            coreComponent.appInfoProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only getRecentArticlesDataSource uses this. Both methods call coreComponent.database()
   * separately, so each gets whatever that method returns at that moment.
   */
  private LocalCampaignsDataSource getLocalCampaignsDataSource() {
    return new LocalCampaignsDataSource(
        Preconditions.checkNotNull(
            coreComponent.database(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built once per PdpPresenter, and wraps a fresh LocalCampaignsDataSource together with the core
   * database.
   */
  private RecentArticlesDataSource getRecentArticlesDataSource() {
    return new RecentArticlesDataSource(
        getLocalCampaignsDataSource(),
        Preconditions.checkNotNull(
            coreComponent.database(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates the presenter through the factory's no-argument method, then fills all of its
   * dependencies by field injection in injectPdpPresenter. It is called once per PdpActivity
   * injection.
   */
  private PdpPresenter getPdpPresenter() {
    return injectPdpPresenter(PdpPresenter_Factory.newPdpPresenter());
  }

  /**
   * Uses the core RenderScript and is built once per activity injection.
   */
  private BlurTransform getBlurTransform() {
    return new BlurTransform(
        Preconditions.checkNotNull(
            coreComponent.renderScript(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates a new instance for each PdpActivity injection.
   */
  private FileInfoProvider getFileInfoProvider() {
    return new FileInfoProvider(
        Preconditions.checkNotNull(
            coreComponent.appInfoProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a resolver from new native and universal link resolvers each time. getLinkService is
   * its only caller.
   */
  private LinkResolver getLinkResolver() {
    return new LinkResolver(new NativeLinkResolver(), new UniversalLinkResolver());
  }

  /**
   * Runs twice per PdpActivity injection: once for the activity's linkService field and once
   * inside getDeepLinkNavigator. The activity and its DeepLinkNavigator therefore hold different
   * LinkService instances.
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
   * Combines the core context, app info and watchdog with a new AndroidUtils and a LinkService of
   * its own.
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
            coreComponent.watchdog(),
            "Cannot return null from a non-@Nullable component method"),
        getLinkService());
  }

  /**
   * Passes the catalog service, the shared reco converter and data source, a fresh suggestion
   * tracker and the app preferences to the constructor, then field-injects the base Presenter
   * members. Every SuggestedFilterCustomView and PdpRecoCustomView injection calls this, so each
   * view gets its own presenter.
   */
  private SuggestedFilterPresenter getSuggestedFilterPresenter() {
    return injectSuggestedFilterPresenter(
        SuggestedFilterPresenter_Factory.newSuggestedFilterPresenter(
            Preconditions.checkNotNull(
                coreComponent.catalogService(),
                "Cannot return null from a non-@Nullable component method"),
            pdpRecoConverterProvider.get(),
            pdpDataSourceProvider.get(),
            getPdpSuggestionTracker(),
            Preconditions.checkNotNull(
                coreComponent.appPreferences(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Order matters: each factory is created from provider fields that must already be assigned. A
   * field not yet set here is still null and would be passed in as such. For example,
   * trackingStorageProvider needs the preferences, watchdog and JSON providers first, and both
   * tracker factories need trackingStorageProvider. The DoubleCheck wrappers call their inner
   * provider only on their first get().
   */
  private void initialize(final Builder builder) {
    // Stored first because the get and inject methods read it directly.
    this.coreComponent = builder.coreComponent;
    this.trackingBusProvider = new CoreTrackingBus(builder.coreComponent);
    this.preferencesProvider = new CorePreferences(builder.coreComponent);
    this.watchdogProvider = new CoreWatchdog(builder.coreComponent);
    this.jsonConverterProvider = new CoreJsonConverter(builder.coreComponent);
    // Reuses the three wrappers created just above. The same trackingStorageProvider is then
    // shared by both tracker factories.
    this.trackingStorageProvider =
        TrackingStorage_Factory.create(preferencesProvider, watchdogProvider, jsonConverterProvider);
    this.appInfoProvider = new CoreAppInfoProvider(builder.coreComponent);
    this.appStartTrackerProvider =
        AppStartTracker_Factory.create(trackingBusProvider, trackingStorageProvider, appInfoProvider);
    this.attributionProvider = new CoreAttributionProvider(builder.coreComponent);
    this.reattributionTrackerProvider =
        ReattributionTracker_Factory.create(
            trackingStorageProvider, trackingBusProvider, attributionProvider);
    this.resourceProvider = new CoreResourceProvider(builder.coreComponent);
    // DoubleCheck.provider memoizes: the first get() builds the converter, and later calls from
    // any thread return that same instance.
    this.pdpDescriptionConverterProvider =
        DoubleCheck.provider(PdpDescriptionConverter_Factory.create(resourceProvider));
    this.retrofitProvider = new CoreRetrofitProvider(builder.coreComponent);
    this.phoenixEndpointSelectorProvider = new CorePhoenixEndpointSelector(builder.coreComponent);
    // builder.pdpModule is non-null here because build() defaults it. Both APIs take the same
    // Retrofit and endpoint selector providers.
    this.provideArticleDetailApiProvider =
        DoubleCheck.provider(
            PdpModule_ProvideArticleDetailApiFactory.create(
                builder.pdpModule, retrofitProvider, phoenixEndpointSelectorProvider));
    this.catalogServiceProvider = new CoreCatalogService(builder.coreComponent);
    this.provideStockApiProvider =
        DoubleCheck.provider(
            PdpModule_ProvideStockApiFactory.create(
                builder.pdpModule, retrofitProvider, phoenixEndpointSelectorProvider));
    this.contextProvider = new CoreContext(builder.coreComponent);
    this.appRuntimeConfigProvider = new CoreAppRuntimeConfig(builder.coreComponent);
    this.featureToggleServiceProvider = new CoreFeatureToggleService(builder.coreComponent);
    // FilterParametersBuilder_Factory.create() takes no inputs, so it is created inline rather
    // than kept in a field.
    this.pdpDomainConverterProvider =
        PdpDomainConverter_Factory.create(
            contextProvider,
            appRuntimeConfigProvider,
            FilterParametersBuilder_Factory.create(),
            featureToggleServiceProvider,
            watchdogProvider,
            resourceProvider);
    this.localeProvider = new CoreLocaleProvider(builder.coreComponent);
    // The currency helper and price formatter factories must exist before the reco and sizes
    // converter factories below, which take them.
    this.currencyHelperProvider = CurrencyHelper_Factory.create(localeProvider);
    this.priceTextFormatterProvider = PriceTextFormatter_Factory.create(watchdogProvider, resourceProvider);
    this.pdpRecoConverterProvider =
        DoubleCheck.provider(
            PdpRecoConverter_Factory.create(
                appRuntimeConfigProvider, currencyHelperProvider, priceTextFormatterProvider));
    this.abTestControllerProvider = new CoreAbTestController(builder.coreComponent);
    this.pdpSizesConverterProvider =
        PdpSizesConverter_Factory.create(resourceProvider, currencyHelperProvider, watchdogProvider);
    // Created last because it depends on eight providers set above, including the memoized APIs
    // and reco converter. DoubleCheck makes it one PdpDataSource per component.
    this.pdpDataSourceProvider =
        DoubleCheck.provider(
            PdpDataSource_Factory.create(
                provideArticleDetailApiProvider,
                catalogServiceProvider,
                provideStockApiProvider,
                pdpDomainConverterProvider,
                jsonConverterProvider,
                pdpRecoConverterProvider,
                abTestControllerProvider,
                pdpSizesConverterProvider));
  }

  /**
   * Each public inject overload delegates to a private inject method that returns the instance.
   * The returned value is not used here.
   */
  @Override
  public void inject(PdpSuggestionItemViewHolder pdpSuggestionItemViewHolder) {
    injectPdpSuggestionItemViewHolder(pdpSuggestionItemViewHolder);
  }

  @Override
  public void inject(PdpActivity pdpActivity) {
    injectPdpActivity(pdpActivity);
  }

  @Override
  public void inject(SizePickerFragment sizePickerFragment) {
    injectSizePickerFragment(sizePickerFragment);
  }

  @Override
  public void inject(FullScreenImageFragment fullScreenImageFragment) {
    injectFullScreenImageFragment(fullScreenImageFragment);
  }

  @Override
  public void inject(ColorSelectionFragment colorSelectionFragment) {
    injectColorSelectionFragment(colorSelectionFragment);
  }

  @Override
  public void inject(SuggestedFilterCustomView suggestedFilterCustomView) {
    injectSuggestedFilterCustomView(suggestedFilterCustomView);
  }

  @Override
  public void inject(PdpImageFragment pdpImageFragment) {
    injectPdpImageFragment(pdpImageFragment);
  }

  @Override
  public void inject(PdpRecoCustomView pdpRecoCustomView) {
    injectPdpRecoCustomView(pdpRecoCustomView);
  }

  @Override
  public void inject(PdpMediaFragment pdpMediaFragment) {
    injectPdpMediaFragment(pdpMediaFragment);
  }

  /**
   * Sets only the price formatter, so each view holder injected gets a new formatter of its own.
   */
  private PdpSuggestionItemViewHolder injectPdpSuggestionItemViewHolder(
      PdpSuggestionItemViewHolder instance) {
    PdpSuggestionItemViewHolder_MembersInjector.injectPriceTextFormatter(
        instance, getPriceTextFormatter());
    return instance;
  }

  /**
   * Sets the base Presenter members first, then PdpPresenter's own, and the base group matches
   * injectSuggestedFilterPresenter. Each core value is checked for null as it is set. A missing
   * service therefore stops injection partway with a NullPointerException, with the earlier fields
   * already set.
   */
  private PdpPresenter injectPdpPresenter(PdpPresenter instance) {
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
            coreComponent.trackingBus(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(
        instance,
        Preconditions.checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
    // Gives each presenter a fresh TokenStorage.
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    PdpPresenter_MembersInjector.injectPdpViewConverter(instance, getPdpViewConverter());
    PdpPresenter_MembersInjector.injectFileDataSource(instance, getFileDataSource());
    PdpPresenter_MembersInjector.injectAppPreferences(
        instance,
        Preconditions.checkNotNull(
            coreComponent.appPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    PdpPresenter_MembersInjector.injectTracker(instance, getPdpTracker());
    PdpPresenter_MembersInjector.injectSuggestionTracker(instance, getPdpSuggestionTracker());
    // The memoized data source, which is also given to every SuggestedFilterPresenter from this
    // component.
    PdpPresenter_MembersInjector.injectPdpDataSource(instance, pdpDataSourceProvider.get());
    PdpPresenter_MembersInjector.injectDeviceConfigProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.deviceConfigProvider(),
            "Cannot return null from a non-@Nullable component method"));
    PdpPresenter_MembersInjector.injectFeatureToggleService(
        instance,
        Preconditions.checkNotNull(
            coreComponent.featureToggleService(),
            "Cannot return null from a non-@Nullable component method"));
    PdpPresenter_MembersInjector.injectFeatureAvailabilityChecker(
        instance, getFeatureAvailabilityChecker());
    PdpPresenter_MembersInjector.injectRecentArticlesDataSource(
        instance, getRecentArticlesDataSource());
    return instance;
  }

  /**
   * Fills the BaseActivity members first, then the PdpActivity ones. The activity's presenter,
   * trackers, formatter and link objects are all new instances built for this call.
   */
  private PdpActivity injectPdpActivity(PdpActivity instance) {
    BaseActivity_MembersInjector.injectTrackingStorage(instance, getTrackingStorage());
    // DoubleCheck.lazy defers building the tracker until the activity calls get() on it, then
    // caches the result. Each activity injection makes a new Lazy, so trackers are not shared
    // between activities.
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
            coreComponent.linkTracker(),
            "Cannot return null from a non-@Nullable component method"));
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
    // Builds and fully injects a new PdpPresenter here, so the presenter has all its fields before
    // the activity holds it.
    PdpActivity_MembersInjector.injectPresenter(instance, getPdpPresenter());
    PdpActivity_MembersInjector.injectBlurTransform(instance, getBlurTransform());
    // This tracker and the presenter's tracker are separate PdpTracker objects.
    PdpActivity_MembersInjector.injectTracker(instance, getPdpTracker());
    PdpActivity_MembersInjector.injectWatchdog(
        instance,
        Preconditions.checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
    PdpActivity_MembersInjector.injectCartNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.cartNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    PdpActivity_MembersInjector.injectSuggestionTracker(instance, getPdpSuggestionTracker());
    PdpActivity_MembersInjector.injectPdpNavigator(
        instance,
        Preconditions.checkNotNull(
            coreComponent.pdpNavigator(),
            "Cannot return null from a non-@Nullable component method"));
    PdpActivity_MembersInjector.injectPriceTextFormatter(instance, getPriceTextFormatter());
    PdpActivity_MembersInjector.injectFileInfoProvider(instance, getFileInfoProvider());
    // This LinkService and the one inside the DeepLinkNavigator on the next line are separate
    // instances.
    PdpActivity_MembersInjector.injectLinkService(instance, getLinkService());
    PdpActivity_MembersInjector.injectLinkNavigator(instance, getDeepLinkNavigator());
    return instance;
  }

  /**
   * Sets the BaseFragment member, then the ToolbarBaseFragment member, then the SizePickerFragment
   * member, each taken straight from the core.
   */
  private SizePickerFragment injectSizePickerFragment(SizePickerFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    ToolbarBaseFragment_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            coreComponent.context(), "Cannot return null from a non-@Nullable component method"));
    SizePickerFragment_MembersInjector.injectResourceProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.resourceProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gets the base notifier plus a PdpTracker of its own.
   */
  private FullScreenImageFragment injectFullScreenImageFragment(FullScreenImageFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    FullScreenImageFragment_MembersInjector.injectTracker(instance, getPdpTracker());
    return instance;
  }

  /**
   * Only the base notifier is set for this fragment.
   */
  private ColorSelectionFragment injectColorSelectionFragment(ColorSelectionFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the base Presenter members. The constructor arguments were already supplied by
   * getSuggestedFilterPresenter.
   */
  private SuggestedFilterPresenter injectSuggestedFilterPresenter(
      SuggestedFilterPresenter instance) {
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
            coreComponent.trackingBus(),
            "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectWatchdog(
        instance,
        Preconditions.checkNotNull(
            coreComponent.watchdog(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectTokenStorage(instance, getTokenStorage());
    return instance;
  }

  private SuggestedFilterCustomView injectSuggestedFilterCustomView(
      SuggestedFilterCustomView instance) {
    // Each view gets a new presenter, which shares the component's data source and reco converter.
    SuggestedFilterCustomView_MembersInjector.injectPresenter(instance, getSuggestedFilterPresenter());
    return instance;
  }

  /**
   * Sets the notifier and the device config provider, both taken from the core.
   */
  private PdpImageFragment injectPdpImageFragment(PdpImageFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    PdpImageFragment_MembersInjector.injectDeviceConfigProvider(
        instance,
        Preconditions.checkNotNull(
            coreComponent.deviceConfigProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses the same presenter type as SuggestedFilterCustomView, but always a separate instance.
   */
  private PdpRecoCustomView injectPdpRecoCustomView(PdpRecoCustomView instance) {
    PdpRecoCustomView_MembersInjector.injectPresenter(instance, getSuggestedFilterPresenter());
    return instance;
  }

  /**
   * Sets the notifier and a fresh PdpTracker, as for FullScreenImageFragment.
   */
  private PdpMediaFragment injectPdpMediaFragment(PdpMediaFragment instance) {
    BaseFragment_MembersInjector.injectNotifier(
        instance,
        Preconditions.checkNotNull(
            coreComponent.notifier(), "Cannot return null from a non-@Nullable component method"));
    PdpMediaFragment_MembersInjector.injectTracker(instance, getPdpTracker());
    return instance;
  }

  /**
   * Collects the inputs for one component: coreComponent is required and pdpModule has a default.
   */
  public static final class Builder {
    private PdpModule pdpModule;

    private CoreComponent coreComponent;

    private Builder() {}

    /**
     * Defaults a missing pdpModule to a new PdpModule, then throws IllegalStateException if
     * coreComponent was never set. Each call builds a new, independent component, so memoized
     * objects are not shared between builds.
     */
    public PdpComponent build() {
      if (pdpModule == null) {
        this.pdpModule = new PdpModule();
      }
      if (coreComponent == null) {
        throw new IllegalStateException(
            CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPdpComponent(this);
    }

    /**
     * Rejects null immediately through checkNotNull, so the check in build only catches the case
     * where this was never called. Returns the builder for chaining.
     */
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Calls coreComponent.trackingBus() on every get() with no caching. Its only users are the app
   * start and reattribution tracker factories.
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
   * The most widely used wrapper: the description, domain, price and sizes converter factories all
   * read resources through it.
   */
  private static class CoreResourceProvider implements Provider<AndroidResourceProvider> {
    private final CoreComponent coreComponent;

    CoreResourceProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AndroidResourceProvider get() {
      return Preconditions.checkNotNull(
          coreComponent.resourceProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by the domain converter and reco converter factories.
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

  /**
   * Supplies the endpoint selector to both PdpModule API factories.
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
   * Supplies the Retrofit provider to both PdpModule API factories.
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
   * Used by pdpDataSourceProvider. getSuggestedFilterPresenter calls the core directly instead.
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
   * Used only by appStartTrackerProvider. The get methods read appInfoProvider() directly.
   */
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
   * Used only by reattributionTrackerProvider.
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

  /**
   * Shared by the tracking storage, domain converter, price formatter and sizes converter
   * factories.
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
   * Used only by trackingStorageProvider. The storage get methods read preferences() directly.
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
   * Used by trackingStorageProvider and pdpDataSourceProvider.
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

  /**
   * Used only by pdpDomainConverterProvider. Other code reads context() from the core directly.
   */
  private static class CoreContext implements Provider<Context> {
    private final CoreComponent coreComponent;

    CoreContext(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          coreComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by pdpDomainConverterProvider. The presenter and activity injections call
   * featureToggleService() directly.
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
   * Feeds only currencyHelperProvider.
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
   * Passed only to pdpDataSourceProvider.
   */
  private static class CoreAbTestController implements Provider<AbTestController> {
    private final CoreComponent coreComponent;

    CoreAbTestController(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AbTestController get() {
      return Preconditions.checkNotNull(
          coreComponent.abTestController(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
