/*
 * Builds PdpPresenter instances for Dagger. It holds one Provider for each of the seventeen
 * dependencies. get() creates the presenter with its no-argument constructor and then fills its
 * fields. It first sets the seven members shared by all presenters through
 * Presenter_MembersInjector, then the ten members specific to this presenter through
 * PdpPresenter_MembersInjector. Every call to get() asks each provider for a value again, so
 * whether presenters share dependencies depends on how each provider is scoped.
 */
package de.fenrorel.lounge.pdp.ui;

import dagger.internal.Factory;

import de.fenrorel.lounge.config.DeviceConfigProvider;
import de.fenrorel.lounge.config.FeatureAvailabilityChecker;
import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.domain.util.FileDataSource;
import de.fenrorel.lounge.pdp.domain.PdpDataSource;
import de.fenrorel.lounge.pdp.tracking.PdpSuggestionTracker;
import de.fenrorel.lounge.pdp.tracking.PdpTracker;
import de.fenrorel.lounge.pdp.ui.converter.PdpViewConverter;
import de.fenrorel.lounge.recent.RecentArticlesDataSource;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so get() is the only entry point the injector calls.
 */
public final class PdpPresenter_Factory implements Factory<PdpPresenter> {
  /**
   * Providers are stored, not resolved, so no dependency is built until get() runs.
   */
  private Provider<PdpViewConverter> pdpViewConverterProvider;

  private Provider<FileDataSource> fileDataSourceProvider;

  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<ViewInitializer> viewInitializerProvider;

  private Provider<RxUtilProvider> rxUtilProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<PdpTracker> trackerProvider;

  private Provider<PdpSuggestionTracker> suggestionTrackerProvider;

  private Provider<TrackingBus> trackingBusProvider;

  private Provider<Watchdog> watchdogProvider;

  private Provider<PdpDataSource> pdpDataSourceProvider;

  private Provider<AndroidResourceProvider> resourceProvider;

  private Provider<DeviceConfigProvider> deviceConfigProvider;

  private Provider<TokenStorage> tokenStorageProvider;

  private Provider<FeatureToggleService> featureToggleServiceProvider;

  private Provider<FeatureAvailabilityChecker> featureAvailabilityCheckerProvider;

  private Provider<RecentArticlesDataSource> recentArticlesDataSourceProvider;

  /**
   * The parameter order defines the binding order callers must follow. Each provider is stored as
   * given, with no null check.
   */
  public PdpPresenter_Factory(
      Provider<PdpViewConverter> pdpViewConverterProvider,
      Provider<FileDataSource> fileDataSourceProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<PdpTracker> trackerProvider,
      Provider<PdpSuggestionTracker> suggestionTrackerProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<PdpDataSource> pdpDataSourceProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<DeviceConfigProvider> deviceConfigProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<FeatureAvailabilityChecker> featureAvailabilityCheckerProvider,
      Provider<RecentArticlesDataSource> recentArticlesDataSourceProvider) {
    this.pdpViewConverterProvider = pdpViewConverterProvider;
    this.fileDataSourceProvider = fileDataSourceProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.viewInitializerProvider = viewInitializerProvider;
    this.rxUtilProvider = rxUtilProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.trackerProvider = trackerProvider;
    this.suggestionTrackerProvider = suggestionTrackerProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.watchdogProvider = watchdogProvider;
    this.pdpDataSourceProvider = pdpDataSourceProvider;
    this.resourceProvider = resourceProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.featureToggleServiceProvider = featureToggleServiceProvider;
    this.featureAvailabilityCheckerProvider = featureAvailabilityCheckerProvider;
    this.recentArticlesDataSourceProvider = recentArticlesDataSourceProvider;
  }

  @Override
  public PdpPresenter get() {
    // The presenter is built empty, so every dependency arrives by field injection after
    // construction.
    PdpPresenter instance = newPdpPresenter();
    // These seven calls set the members declared for all presenters, such as the Rx utilities,
    // navigation and the token store.
    Presenter_MembersInjector.injectRxUtilProvider(instance, rxUtilProvider.get());
    Presenter_MembersInjector.injectViewInitializer(instance, viewInitializerProvider.get());
    Presenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    Presenter_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    Presenter_MembersInjector.injectTrackingBus(instance, trackingBusProvider.get());
    Presenter_MembersInjector.injectWatchdog(instance, watchdogProvider.get());
    Presenter_MembersInjector.injectTokenStorage(instance, tokenStorageProvider.get());
    // These ten calls set the members specific to the product-detail presenter, such as the data
    // sources, trackers, feature checks and recent articles.
    PdpPresenter_MembersInjector.injectPdpViewConverter(instance, pdpViewConverterProvider.get());
    PdpPresenter_MembersInjector.injectFileDataSource(instance, fileDataSourceProvider.get());
    PdpPresenter_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    PdpPresenter_MembersInjector.injectTracker(instance, trackerProvider.get());
    PdpPresenter_MembersInjector.injectSuggestionTracker(instance, suggestionTrackerProvider.get());
    PdpPresenter_MembersInjector.injectPdpDataSource(instance, pdpDataSourceProvider.get());
    PdpPresenter_MembersInjector.injectDeviceConfigProvider(instance,
        deviceConfigProvider.get());
    PdpPresenter_MembersInjector.injectFeatureToggleService(instance,
        featureToggleServiceProvider.get());
    PdpPresenter_MembersInjector.injectFeatureAvailabilityChecker(instance,
        featureAvailabilityCheckerProvider.get());
    PdpPresenter_MembersInjector.injectRecentArticlesDataSource(instance,
        recentArticlesDataSourceProvider.get());
    // Returned fully injected. Nothing here calls a lifecycle or attach method.
    return instance;
  }

  /**
   * Static helper that only calls the no-argument constructor, so the presenter can be built
   * without the providers.
   */
  public static PdpPresenter newPdpPresenter() {
    return new PdpPresenter();
  }
}
