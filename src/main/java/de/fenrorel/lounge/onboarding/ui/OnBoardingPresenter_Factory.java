/*
 * Dagger factory that builds a fully injected OnBoardingPresenter on every get call. It keeps one
 * Provider per dependency, handed in through the constructor or create, and get makes a presenter
 * with the no-argument constructor, then fills its fields through three members injectors: the
 * base Presenter's first, then AbstractAuthenticationPresenter's, then OnBoardingPresenter's own
 * FeatureToggleService field. The factory holds no other state, so whether two presenters share a
 * dependency depends only on what each Provider returns.
 */
package de.fenrorel.lounge.onboarding.ui;

import dagger.internal.Factory;

import de.fenrorel.lounge.config.FeatureToggleService;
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

public final class OnBoardingPresenter_Factory implements Factory<OnBoardingPresenter> {
  /**
   * Sixteen providers follow, in the same order as the constructor and create parameters; each one
   * is asked for its value only inside get.
   */
  private final Provider<RxUtilProvider> rxUtilProvider;

  private final Provider<ViewInitializer> viewInitializerProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<AndroidResourceProvider> resourceProvider;

  private final Provider<TrackingBus> trackingBusProvider;

  private final Provider<Watchdog> watchdogProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AppRuntimeConfig> appRuntimeConfigProvider;

  private final Provider<AccountDataSource> accountDataSourceProvider;

  private final Provider<AuthenticationDataSource> authDataSourceProvider;

  private final Provider<AuthCredentialsToAuthNetworkConverter> authNetworkConverterProvider;

  private final Provider<AuthenticationTracker> trackerProvider;

  private final Provider<AppStartTracker> appStartTrackerProvider;

  private final Provider<CustomerProfileProvider> customerProfileProvider;

  private final Provider<FeatureToggleService> featureToggleServiceProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependency until get runs.
   */
  public OnBoardingPresenter_Factory(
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
      Provider<CustomerProfileProvider> customerProfileProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider) {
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
    this.featureToggleServiceProvider = featureToggleServiceProvider;
  }

  @Override
  public OnBoardingPresenter get() {
    // A new presenter on each call, so the factory never reuses an instance; the constructor takes
    // nothing and every dependency arrives through the setters below.
    OnBoardingPresenter instance = new OnBoardingPresenter();
    // The seven base Presenter fields go in first, with each provider's get called once per
    // presenter, so two get calls mean two calls to rxUtilProvider.get; a provider that throws
    // stops the build and no presenter is returned.
    Presenter_MembersInjector.injectRxUtilProvider(instance, rxUtilProvider.get());
    Presenter_MembersInjector.injectViewInitializer(instance, viewInitializerProvider.get());
    Presenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    Presenter_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    Presenter_MembersInjector.injectTrackingBus(instance, trackingBusProvider.get());
    Presenter_MembersInjector.injectWatchdog(instance, watchdogProvider.get());
    Presenter_MembersInjector.injectTokenStorage(instance, tokenStorageProvider.get());
    // Eight further fields are set through AbstractAuthenticationPresenter_MembersInjector, after
    // the base ones and before the presenter's own.
    AbstractAuthenticationPresenter_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAppRuntimeConfig(instance, appRuntimeConfigProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAccountDataSource(instance, accountDataSourceProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAuthDataSource(instance, authDataSourceProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAuthNetworkConverter(instance, authNetworkConverterProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectTracker(instance, trackerProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAppStartTracker(instance, appStartTrackerProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectCustomerProfileProvider(instance, customerProfileProvider.get());
    // Last comes the single field set by OnBoardingPresenter_MembersInjector; adding a dependency
    // for this presenter means a new Provider field, a constructor and create parameter, and a
    // line here.
    OnBoardingPresenter_MembersInjector.injectFeatureToggleService(instance, featureToggleServiceProvider.get());
    // Returned with all sixteen fields assigned.
    return instance;
  }

  /**
   * Static entry point matching the constructor, taking the same sixteen providers in the same
   * order and returning a new factory on each call.
   */
  public static OnBoardingPresenter_Factory create(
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
      Provider<CustomerProfileProvider> customerProfileProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider) {
    // Passes every provider through unchanged; the argument order here must match the
    // constructor's parameter list.
    return new OnBoardingPresenter_Factory(rxUtilProvider, viewInitializerProvider, appNavigatorProvider, resourceProvider, trackingBusProvider, watchdogProvider, tokenStorageProvider, appPreferencesProvider, appRuntimeConfigProvider, accountDataSourceProvider, authDataSourceProvider, authNetworkConverterProvider, trackerProvider, appStartTrackerProvider, customerProfileProvider, featureToggleServiceProvider);
  }
}
