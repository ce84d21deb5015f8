/*
 * Builds PrinoTraPresenter instances for Dagger from eleven providers held since construction.
 * get() first fills the seven fields that every presenter shares, through
 * Presenter_MembersInjector. It then fills the four fields of its own through
 * PrinoTraPresenter_MembersInjector. newPrinoTraPresenter gives a bare instance and runs none of
 * these steps.
 */
package de.fenrorel.lounge.settings.ui;

import dagger.internal.Factory;

import de.fenrorel.lounge.core.SessionCleaner;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.data.converter.CountryViewConverter;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.AppConfigManager;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;

import javax.inject.Provider;

/**
 * Creates a fresh PrinoTraPresenter on each get() call and caches nothing.
 */
public final class PrinoTraPresenter_Factory implements Factory<PrinoTraPresenter> {
  /**
   * Only the constructor writes each provider field, and each one is read once per get() call. The
   * eleven fields map one to one, in order, onto the eleven constructor parameters.
   */
  private Provider<RxUtilProvider> rxUtilProvider;

  private Provider<ViewInitializer> viewInitializerProvider;

  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<AndroidResourceProvider> resourceProvider;

  private Provider<TrackingBus> trackingBusProvider;

  private Provider<Watchdog> watchdogProvider;

  private Provider<TokenStorage> tokenStorageProvider;

  private Provider<CountryViewConverter> converterProvider;

  /**
   * Supplies the AppPreferences that get() stores into the presenter's appConfig field.
   */
  private Provider<AppPreferences> appConfigProvider;

  private Provider<AppConfigManager> appConfigManagerProvider;

  private Provider<SessionCleaner> sessionCleanerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get(). A null
   * provider is accepted here and only fails with a NullPointerException when get() reads it.
   */
  public PrinoTraPresenter_Factory(
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<CountryViewConverter> converterProvider,
      Provider<AppPreferences> appConfigProvider,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<SessionCleaner> sessionCleanerProvider) {
    this.rxUtilProvider = rxUtilProvider;
    this.viewInitializerProvider = viewInitializerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.resourceProvider = resourceProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.watchdogProvider = watchdogProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.converterProvider = converterProvider;
    this.appConfigProvider = appConfigProvider;
    this.appConfigManagerProvider = appConfigManagerProvider;
    this.sessionCleanerProvider = sessionCleanerProvider;
  }

  /**
   * Implements Factory.get, so each request for a PrinoTraPresenter through this factory runs the
   * whole sequence below.
   */
  @Override
  public PrinoTraPresenter get() {
    // Shared Presenter fields are set before the four PrinoTraPresenter fields. Each provider
    // is read once per call, and if any of them throws, no instance is returned.
    PrinoTraPresenter instance = new PrinoTraPresenter();
    // Example: two get() calls make twenty-two provider reads and return two distinct presenters.
    // Whether those presenters share collaborators depends only on what each provider returns.
    Presenter_MembersInjector.injectRxUtilProvider(instance, rxUtilProvider.get());
    Presenter_MembersInjector.injectViewInitializer(instance, viewInitializerProvider.get());
    Presenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    Presenter_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    Presenter_MembersInjector.injectTrackingBus(instance, trackingBusProvider.get());
    Presenter_MembersInjector.injectWatchdog(instance, watchdogProvider.get());
    Presenter_MembersInjector.injectTokenStorage(instance, tokenStorageProvider.get());
    PrinoTraPresenter_MembersInjector.injectConverter(instance, converterProvider.get());
    PrinoTraPresenter_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    PrinoTraPresenter_MembersInjector.injectAppConfigManager(instance, appConfigManagerProvider.get());
    PrinoTraPresenter_MembersInjector.injectSessionCleaner(instance, sessionCleanerProvider.get());
    return instance;
  }

  /**
   * Returns a presenter with none of the eleven fields injected. Each field stays as the
   * constructor leaves it until the member injectors are run on that instance.
   */
  public static PrinoTraPresenter newPrinoTraPresenter() {
    return new PrinoTraPresenter();
  }
}
