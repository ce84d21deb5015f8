/*
 * Builds DoiConfirmationPresenter for dependency injection: it keeps one Provider per dependency
 * and, on each get(), creates a presenter with the no-argument constructor and then sets every
 * dependency by field injection. The seven dependencies shared by all presenters go in through
 * Presenter_MembersInjector, and the eight used by authentication presenters go in through
 * AbstractAuthenticationPresenter_MembersInjector. Nothing is cached in the factory itself, so
 * each get() returns a new presenter, and whether its dependencies are shared with other objects
 * depends on how the providers are scoped.
 */
package de.fenrorel.lounge.registration.ui.doi;

import dagger.internal.Factory;

import de.fenrorel.lounge.core.auth.AuthenticationDataSource;
import de.fenrorel.lounge.core.auth.CustomerProfileProvider;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.registration.AccountDataSource;
import de.fenrorel.lounge.registration.tracking.AuthenticationTracker;
import de.fenrorel.lounge.registration.ui.AbstractAuthenticationPresenter_MembersInjector;
import de.fenrorel.lounge.registration.ui.AuthCredentialsToAuthNetworkConverter;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.AppStartTracker;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;

import javax.inject.Provider;

public final class DoiConfirmationPresenter_Factory
        implements Factory<DoiConfirmationPresenter> {
  /**
   * The fifteen providers are set once in the constructor and only read in get().
   */
  private Provider<RxUtilProvider> rxUtilProvider;

  private Provider<ViewInitializer> viewInitializerProvider;

  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<AndroidResourceProvider> resourceProvider;

  private Provider<TrackingBus> trackingBusProvider;

  private Provider<Watchdog> watchdogProvider;

  private Provider<TokenStorage> tokenStorageProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AppRuntimeConfig> appRuntimeConfigProvider;

  private Provider<AccountDataSource> accountDataSourceProvider;

  private Provider<AuthenticationDataSource> authDataSourceProvider;

  private Provider<AuthCredentialsToAuthNetworkConverter> authNetworkConverterProvider;

  private Provider<AuthenticationTracker> trackerProvider;

  private Provider<AppStartTracker> appStartTrackerProvider;

  private Provider<CustomerProfileProvider> customerProfileProvider;

  /**
   * Each parameter has its own Provider type, so passing them in the wrong order fails at compile
   * time rather than wiring the wrong dependency.
   */
  public DoiConfirmationPresenter_Factory(
          Provider<RxUtilProvider> rxUtilProvider,
          Provider<ViewInitializer> viewInitializerProvider,
          Provider<AppNavigator> appNavigatorProvider,
          Provider<AndroidResourceProvider> resourceProvider,
          Provider<TrackingBus> trackingBusProvider,
          Provider<Watchdog> watchdogProvider,
          Provider<TokenStorage> tokenStorageProvider,
          Provider<AppPreferences> appPreferencesProvider,
          Provider<AppRuntimeConfig> appRuntimeConfigProvider,
          Provider<AccountDataSource> accountDataSourceProvider,
          Provider<AuthenticationDataSource> authDataSourceProvider,
          Provider<AuthCredentialsToAuthNetworkConverter> authNetworkConverterProvider,
          Provider<AuthenticationTracker> trackerProvider,
          Provider<AppStartTracker> appStartTrackerProvider,
          Provider<CustomerProfileProvider> customerProfileProvider) {
    this.rxUtilProvider = rxUtilProvider;
    this.viewInitializerProvider = viewInitializerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.resourceProvider = resourceProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.watchdogProvider = watchdogProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.appRuntimeConfigProvider = appRuntimeConfigProvider;
    this.accountDataSourceProvider = accountDataSourceProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.authNetworkConverterProvider = authNetworkConverterProvider;
    this.trackerProvider = trackerProvider;
    this.appStartTrackerProvider = appStartTrackerProvider;
    this.customerProfileProvider = customerProfileProvider;
  }

  @Override
  public DoiConfirmationPresenter get() {
    // The constructor takes no arguments, so the presenter has none of its dependencies until
    // every injection below has run.
    DoiConfirmationPresenter instance = new DoiConfirmationPresenter();
    // Each provider is asked for exactly one value per call to get(), fifteen in total.
    Presenter_MembersInjector.injectRxUtilProvider(instance, rxUtilProvider.get());
    Presenter_MembersInjector.injectViewInitializer(instance, viewInitializerProvider.get());
    Presenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    Presenter_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    Presenter_MembersInjector.injectTrackingBus(instance, trackingBusProvider.get());
    Presenter_MembersInjector.injectWatchdog(instance, watchdogProvider.get());
    Presenter_MembersInjector.injectTokenStorage(instance, tokenStorageProvider.get());
    // From here on the fields belong to the authentication layer rather than the base presenter.
    AbstractAuthenticationPresenter_MembersInjector.injectAppPreferences(
            instance, appPreferencesProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAppRuntimeConfig(
            instance, appRuntimeConfigProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAccountDataSource(
            instance, accountDataSourceProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAuthDataSource(
            instance, authDataSourceProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAuthNetworkConverter(
            instance, authNetworkConverterProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectTracker(instance, trackerProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAppStartTracker(
            instance, appStartTrackerProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectCustomerProfileProvider(
            instance, customerProfileProvider.get());
    return instance;
  }

  /**
   * Returns a presenter with no dependencies set; whoever uses it must inject all fifteen fields
   * before it can work.
   */
  public static DoiConfirmationPresenter newDoiConfirmationPresenter() {
    return new DoiConfirmationPresenter();
  }
}
