/*
 * Builds CatalogPresenter objects for Dagger by holding one javax.inject.Provider per dependency.
 * On every get call it creates a bare presenter and fills its fields. The base-class dependencies
 * (RxUtilProvider through TokenStorage) go through Presenter_MembersInjector, and the
 * catalog-specific ones go through CatalogPresenter_MembersInjector, which assigns them straight
 * into the presenter's fields. Callers get the factory from create or the constructor, both taking
 * the nineteen providers in the same order, and then call get whenever a presenter is needed. The
 * factory keeps no state beyond the provider references.
 */
package de.fenrorel.lounge.catalog.ui;

import dagger.internal.Factory;

import de.fenrorel.lounge.catalog.data.CatalogMetaDataConverter;
import de.fenrorel.lounge.catalog.data.CatalogPreferences;
import de.fenrorel.lounge.catalog.domain.CatalogDataSource;
import de.fenrorel.lounge.catalog.domain.CatalogService;
import de.fenrorel.lounge.catalog.util.CatalogDeepLinkParser;
import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.filters.data.FilterViewModelToQueryMapConverter;
import de.fenrorel.lounge.filters.domain.FilterDataSource;
import de.fenrorel.lounge.myfilter.domain.MyFilterApplier;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;
import de.fenrorel.lounge.util.JsonConverter;

import javax.inject.Provider;

/**
 * Implementing dagger.internal.Factory lets the graph treat this as a Provider of
 * CatalogPresenter; since its only state is the final provider fields, one factory can serve any
 * number of get calls.
 */
public final class CatalogPresenter_Factory implements Factory<CatalogPresenter> {
    /**
     * Provider fields are read only inside get, so no dependency is resolved when the factory is
     * built; each one is requested when a presenter is created, and again for every further
     * presenter.
     */
    private final Provider<RxUtilProvider> rxUtilProvider;
    private final Provider<ViewInitializer> viewInitializerProvider;
    private final Provider<AppNavigator> appNavigatorProvider;
    private final Provider<AndroidResourceProvider> resourceProvider;
    private final Provider<TrackingBus> trackingBusProvider;
    private final Provider<Watchdog> watchdogProvider;
    private final Provider<TokenStorage> tokenStorageProvider;
    private final Provider<CatalogDataSource> catalogDataSourceProvider;
    private final Provider<CatalogService> catalogServiceProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<JsonConverter> jsonConverterProvider;
    private final Provider<CatalogMetaDataConverter> metaDataConverterProvider;
    private final Provider<CatalogConverter> catalogConverterProvider;
    private final Provider<CatalogPreferences> catalogPreferencesProvider;
    private final Provider<FeatureToggleService> featureToggleServiceProvider;
    private final Provider<CatalogDeepLinkParser> catalogDeepLinkParserProvider;
    private final Provider<FilterViewModelToQueryMapConverter> filterQueryMapConverterProvider;
    private final Provider<FilterDataSource> filterDataSourceProvider;
    private final Provider<MyFilterApplier> myFilterApplierProvider;

    /**
     * Stores the providers without calling them or checking them for null; a null provider shows
     * up only later, as a NullPointerException inside get when its get method is invoked.
     */
    public CatalogPresenter_Factory(Provider<RxUtilProvider> rxUtilProvider,
                                    Provider<ViewInitializer> viewInitializerProvider,
                                    Provider<AppNavigator> appNavigatorProvider,
                                    Provider<AndroidResourceProvider> resourceProvider,
                                    Provider<TrackingBus> trackingBusProvider,
                                    Provider<Watchdog> watchdogProvider,
                                    Provider<TokenStorage> tokenStorageProvider,
                                    Provider<CatalogDataSource> catalogDataSourceProvider,
                                    Provider<CatalogService> catalogServiceProvider,
                                    Provider<AppPreferences> appPreferencesProvider,
                                    Provider<JsonConverter> jsonConverterProvider,
                                    Provider<CatalogMetaDataConverter> metaDataConverterProvider,
                                    Provider<CatalogConverter> catalogConverterProvider,
                                    Provider<CatalogPreferences> catalogPreferencesProvider,
                                    Provider<FeatureToggleService> featureToggleServiceProvider,
                                    Provider<CatalogDeepLinkParser> catalogDeepLinkParserProvider,
                                    Provider<FilterViewModelToQueryMapConverter> filterQueryMapConverterProvider,
                                    Provider<FilterDataSource> filterDataSourceProvider,
                                    Provider<MyFilterApplier> myFilterApplierProvider) {
        this.rxUtilProvider = rxUtilProvider;
        this.viewInitializerProvider = viewInitializerProvider;
        this.appNavigatorProvider = appNavigatorProvider;
        this.resourceProvider = resourceProvider;
        this.trackingBusProvider = trackingBusProvider;
        this.watchdogProvider = watchdogProvider;
        this.tokenStorageProvider = tokenStorageProvider;
        this.catalogDataSourceProvider = catalogDataSourceProvider;
        this.catalogServiceProvider = catalogServiceProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.jsonConverterProvider = jsonConverterProvider;
        this.metaDataConverterProvider = metaDataConverterProvider;
        this.catalogConverterProvider = catalogConverterProvider;
        this.catalogPreferencesProvider = catalogPreferencesProvider;
        this.featureToggleServiceProvider = featureToggleServiceProvider;
        this.catalogDeepLinkParserProvider = catalogDeepLinkParserProvider;
        this.filterQueryMapConverterProvider = filterQueryMapConverterProvider;
        this.filterDataSourceProvider = filterDataSourceProvider;
        this.myFilterApplierProvider = myFilterApplierProvider;
    }

    @Override
    public CatalogPresenter get() {
        // The presenter is created with its no-argument constructor before any field is set, so
        // code running in CatalogPresenter's constructor sees every injected field still null and
        // must not rely on them.
        CatalogPresenter instance = new CatalogPresenter();
        // Base-class members come first through Presenter_MembersInjector, then the catalog
        // members below; each provider is asked exactly once per get call, in the listed order, so
        // a provider that returns a new object per call gives each presenter its own instance.
        Presenter_MembersInjector.injectRxUtilProvider(instance, rxUtilProvider.get());
        Presenter_MembersInjector.injectViewInitializer(instance, viewInitializerProvider.get());
        Presenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
        Presenter_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
        Presenter_MembersInjector.injectTrackingBus(instance, trackingBusProvider.get());
        Presenter_MembersInjector.injectWatchdog(instance, watchdogProvider.get());
        Presenter_MembersInjector.injectTokenStorage(instance, tokenStorageProvider.get());
        // From here the CatalogPresenter-specific dependencies are written; a new injected field
        // on CatalogPresenter needs a provider field, a constructor and create parameter, and a
        // matching inject call here, otherwise it stays null.
        CatalogPresenter_MembersInjector.injectCatalogDataSource(instance, catalogDataSourceProvider.get());
        CatalogPresenter_MembersInjector.injectCatalogService(instance, catalogServiceProvider.get());
        CatalogPresenter_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
        CatalogPresenter_MembersInjector.injectJsonConverter(instance, jsonConverterProvider.get());
        CatalogPresenter_MembersInjector.injectMetaDataConverter(instance, metaDataConverterProvider.get());
        CatalogPresenter_MembersInjector.injectCatalogConverter(instance, catalogConverterProvider.get());
        CatalogPresenter_MembersInjector.injectCatalogPreferences(instance, catalogPreferencesProvider.get());
        CatalogPresenter_MembersInjector.injectFeatureToggleService(instance, featureToggleServiceProvider.get());
        CatalogPresenter_MembersInjector.injectCatalogDeepLinkParser(instance, catalogDeepLinkParserProvider.get());
        CatalogPresenter_MembersInjector.injectFilterQueryMapConverter(instance, filterQueryMapConverterProvider.get());
        CatalogPresenter_MembersInjector.injectFilterDataSource(instance, filterDataSourceProvider.get());
        CatalogPresenter_MembersInjector.injectMyFilterApplier(instance, myFilterApplierProvider.get());
        // The factory keeps no reference to the instance it returns, and get builds a new one on
        // every call, so each caller receives a distinct presenter.
        return instance;
    }

    /**
     * Static entry point that only forwards to the constructor. Arguments are positional, but
     * every parameter has a different type argument and Java generics are invariant, so passing
     * providers in the wrong order fails to compile instead of mixing up dependencies.
     */
    public static CatalogPresenter_Factory create(Provider<RxUtilProvider> rxUtilProvider,
                                                  Provider<ViewInitializer> viewInitializerProvider,
                                                  Provider<AppNavigator> appNavigatorProvider,
                                                  Provider<AndroidResourceProvider> resourceProvider,
                                                  Provider<TrackingBus> trackingBusProvider,
                                                  Provider<Watchdog> watchdogProvider,
                                                  Provider<TokenStorage> tokenStorageProvider,
                                                  Provider<CatalogDataSource> catalogDataSourceProvider,
                                                  Provider<CatalogService> catalogServiceProvider,
                                                  Provider<AppPreferences> appPreferencesProvider,
                                                  Provider<JsonConverter> jsonConverterProvider,
                                                  Provider<CatalogMetaDataConverter> metaDataConverterProvider,
                                                  Provider<CatalogConverter> catalogConverterProvider,
                                                  Provider<CatalogPreferences> catalogPreferencesProvider,
                                                  Provider<FeatureToggleService> featureToggleServiceProvider,
                                                  Provider<CatalogDeepLinkParser> catalogDeepLinkParserProvider,
                                                  Provider<FilterViewModelToQueryMapConverter> filterQueryMapConverterProvider,
                                                  Provider<FilterDataSource> filterDataSourceProvider,
                                                  Provider<MyFilterApplier> myFilterApplierProvider) {
        // Argument order here must follow the constructor's parameter list exactly; it is the same
        // order callers of create use.
        return new CatalogPresenter_Factory(rxUtilProvider, viewInitializerProvider,
                appNavigatorProvider, resourceProvider, trackingBusProvider, watchdogProvider,
                tokenStorageProvider, catalogDataSourceProvider,
                catalogServiceProvider, appPreferencesProvider,
                jsonConverterProvider, metaDataConverterProvider, catalogConverterProvider,
                catalogPreferencesProvider, featureToggleServiceProvider,
                catalogDeepLinkParserProvider, filterQueryMapConverterProvider,
                filterDataSourceProvider, myFilterApplierProvider);
    }
}
