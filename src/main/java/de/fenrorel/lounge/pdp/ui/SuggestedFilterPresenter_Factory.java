/*
 * Builds SuggestedFilterPresenter instances for Dagger. It holds twelve providers. get() passes
 * five of them to the constructor: the catalog service, the recommendation converter, the
 * product-detail data source, the suggestion tracker and the app preferences. It then sets the
 * seven shared presenter members through Presenter_MembersInjector. Every call to get() asks each
 * provider for a value again.
 */
package de.fenrorel.lounge.pdp.ui;

import dagger.internal.Factory;

import de.fenrorel.lounge.catalog.domain.CatalogService;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.pdp.domain.PdpDataSource;
import de.fenrorel.lounge.pdp.tracking.PdpSuggestionTracker;
import de.fenrorel.lounge.pdp.ui.converter.PdpRecoConverter;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory. The injector obtains presenters only through get().
 */
public final class SuggestedFilterPresenter_Factory implements Factory<SuggestedFilterPresenter> {
  private Provider<CatalogService> catalogServiceProvider;

  private Provider<PdpRecoConverter> articleConverterProvider;

  private Provider<PdpDataSource> pdpDataSourceProvider;

  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<ViewInitializer> viewInitializerProvider;

  private Provider<RxUtilProvider> rxUtilProvider;

  private Provider<PdpSuggestionTracker> suggestionTrackerProvider;

  private Provider<TrackingBus> trackingBusProvider;

  private Provider<Watchdog> watchdogProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AndroidResourceProvider> resourceProvider;

  private Provider<TokenStorage> tokenStorageProvider;

  /**
   * Stores the twelve providers without resolving them. The parameter order here differs from the
   * argument order of newSuggestedFilterPresenter.
   */
  public SuggestedFilterPresenter_Factory(Provider<CatalogService> catalogServiceProvider, Provider<PdpRecoConverter> articleConverterProvider, Provider<PdpDataSource> pdpDataSourceProvider, Provider<AppNavigator> appNavigatorProvider, Provider<ViewInitializer> viewInitializerProvider, Provider<RxUtilProvider> rxUtilProvider, Provider<PdpSuggestionTracker> suggestionTrackerProvider, Provider<TrackingBus> trackingBusProvider, Provider<Watchdog> watchdogProvider, Provider<AppPreferences> appPreferencesProvider, Provider<AndroidResourceProvider> resourceProvider, Provider<TokenStorage> tokenStorageProvider) {
    this.catalogServiceProvider = catalogServiceProvider;
    this.articleConverterProvider = articleConverterProvider;
    this.pdpDataSourceProvider = pdpDataSourceProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.viewInitializerProvider = viewInitializerProvider;
    this.rxUtilProvider = rxUtilProvider;
    this.suggestionTrackerProvider = suggestionTrackerProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.watchdogProvider = watchdogProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.resourceProvider = resourceProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  @Override
  public SuggestedFilterPresenter get() {
    // Resolves the five constructor dependencies and passes them in the constructor's own order,
    // which is not the order the fields are declared in.
    SuggestedFilterPresenter instance = newSuggestedFilterPresenter(catalogServiceProvider.get(), articleConverterProvider.get(), pdpDataSourceProvider.get(), suggestionTrackerProvider.get(), appPreferencesProvider.get());
    // The remaining seven members are shared by all presenters, so they are set after
    // construction, as in PdpPresenter_Factory.
    Presenter_MembersInjector.injectRxUtilProvider(instance, rxUtilProvider.get());
    Presenter_MembersInjector.injectViewInitializer(instance, viewInitializerProvider.get());
    Presenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    Presenter_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    Presenter_MembersInjector.injectTrackingBus(instance, trackingBusProvider.get());
    Presenter_MembersInjector.injectWatchdog(instance, watchdogProvider.get());
    Presenter_MembersInjector.injectTokenStorage(instance, tokenStorageProvider.get());
    // AppPreferences reaches this presenter through its constructor, while PdpPresenter receives
    // the same type by field injection.
    return instance;
  }

  /**
   * Static helper that forwards its five arguments unchanged to the constructor, so the presenter
   * can be built without the providers.
   */
  public static SuggestedFilterPresenter newSuggestedFilterPresenter(CatalogService catalogService, PdpRecoConverter articleConverter, PdpDataSource pdpDataSource, PdpSuggestionTracker suggestionTracker, AppPreferences appPreferences) {
    return new SuggestedFilterPresenter(catalogService, articleConverter, pdpDataSource, suggestionTracker, appPreferences);
  }
}
