/*
 * Creates RegistrationPresenter instances for Dagger. The constructor holds 19 javax.inject
 * Providers, and each get() call makes a new presenter with the no-argument constructor and then
 * fills its fields. Because injection happens after construction, the presenter's constructor sees
 * none of these dependencies. Fields are set in three batches by Presenter_MembersInjector,
 * AbstractAuthenticationPresenter_MembersInjector and
 * AbstractLoginRegistrationPresenter_MembersInjector. Unlike LoginPresenter_Factory, no
 * presenter-specific step follows.
 */
package de.fenrorel.lounge.registration.ui.register;

import dagger.internal.Factory;

import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.core.auth.AuthenticationDataSource;
import de.fenrorel.lounge.core.auth.CustomerProfileProvider;
import de.fenrorel.lounge.core.auth.FingerprintHelper;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.registration.AccountDataSource;
import de.fenrorel.lounge.registration.tracking.AuthenticationTracker;
import de.fenrorel.lounge.registration.ui.AbstractAuthenticationPresenter_MembersInjector;
import de.fenrorel.lounge.registration.ui.AbstractLoginRegistrationPresenter_MembersInjector;
import de.fenrorel.lounge.registration.ui.AuthCredentialsToAuthNetworkConverter;
import de.fenrorel.lounge.registration.ui.FacebookAuthManager;
import de.fenrorel.lounge.registration.ui.GoogleAuthManager;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.AppStartTracker;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;

import javax.inject.Provider;

/**
 * Factory implementation the Dagger component calls to get a RegistrationPresenter. The providers
 * are set only in the constructor.
 */
public final class RegistrationPresenter_Factory implements Factory<RegistrationPresenter> {
  /**
   * The first seven providers serve the base fields set through Presenter_MembersInjector.
   */
  private Provider<RxUtilProvider> rxUtilProvider;

  private Provider<ViewInitializer> viewInitializerProvider;

  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<AndroidResourceProvider> resourceProvider;

  private Provider<TrackingBus> trackingBusProvider;

  private Provider<Watchdog> watchdogProvider;

  private Provider<TokenStorage> tokenStorageProvider;

  /**
   * These eight providers feed the AbstractAuthenticationPresenter fields, through
   * customerProfileProvider.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AppRuntimeConfig> appRuntimeConfigProvider;

  private Provider<AccountDataSource> accountDataSourceProvider;

  private Provider<AuthenticationDataSource> authDataSourceProvider;

  private Provider<AuthCredentialsToAuthNetworkConverter> authNetworkConverterProvider;

  private Provider<AuthenticationTracker> trackerProvider;

  private Provider<AppStartTracker> appStartTrackerProvider;

  private Provider<CustomerProfileProvider> customerProfileProvider;

  /**
   * These four providers feed the AbstractLoginRegistrationPresenter fields: both social sign-in
   * managers, the fingerprint helper and the feature toggles.
   */
  private Provider<FacebookAuthManager> facebookAuthManagerProvider;

  private Provider<GoogleAuthManager> googleAuthManagerProvider;

  private Provider<FingerprintHelper> fingerprintHelperProvider;

  private Provider<FeatureToggleService> featureToggleServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs. A null provider is not
   * rejected here and surfaces as a NullPointerException in get().
   */
  public RegistrationPresenter_Factory(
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
      Provider<FacebookAuthManager> facebookAuthManagerProvider,
      Provider<GoogleAuthManager> googleAuthManagerProvider,
      Provider<FingerprintHelper> fingerprintHelperProvider,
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
    this.facebookAuthManagerProvider = facebookAuthManagerProvider;
    this.googleAuthManagerProvider = googleAuthManagerProvider;
    this.fingerprintHelperProvider = fingerprintHelperProvider;
    this.featureToggleServiceProvider = featureToggleServiceProvider;
  }

  @Override
  public RegistrationPresenter get() {
    // Created bare; every dependency arrives later through a setter.
    RegistrationPresenter instance = newRegistrationPresenter();
    // Each provider's get() runs once per presenter, in the order written. An exception from any
    // provider propagates, and the partly injected presenter is never returned.
    Presenter_MembersInjector.injectRxUtilProvider(instance, rxUtilProvider.get());
    Presenter_MembersInjector.injectViewInitializer(instance, viewInitializerProvider.get());
    Presenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    Presenter_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    Presenter_MembersInjector.injectTrackingBus(instance, trackingBusProvider.get());
    Presenter_MembersInjector.injectWatchdog(instance, watchdogProvider.get());
    Presenter_MembersInjector.injectTokenStorage(instance, tokenStorageProvider.get());
    // Authentication-level dependencies: preferences, runtime config, the account and auth data
    // sources, the credentials-to-network converter and the trackers.
    AbstractAuthenticationPresenter_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAppRuntimeConfig(instance, appRuntimeConfigProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAccountDataSource(instance, accountDataSourceProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAuthDataSource(instance, authDataSourceProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAuthNetworkConverter(instance, authNetworkConverterProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectTracker(instance, trackerProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAppStartTracker(instance, appStartTrackerProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectCustomerProfileProvider(instance, customerProfileProvider.get());
    // Login/registration dependencies shared with LoginPresenter_Factory, set by the same injector
    // with the same argument order.
    AbstractLoginRegistrationPresenter_MembersInjector.injectFacebookAuthManager(instance, facebookAuthManagerProvider.get());
    AbstractLoginRegistrationPresenter_MembersInjector.injectGoogleAuthManager(instance, googleAuthManagerProvider.get());
    AbstractLoginRegistrationPresenter_MembersInjector.injectFingerprintHelper(instance, fingerprintHelperProvider.get());
    AbstractLoginRegistrationPresenter_MembersInjector.injectFeatureToggleService(instance, featureToggleServiceProvider.get());
    // A fresh, fully injected presenter per get() call; this factory keeps no copy.
    return instance;
  }

  /**
   * Gives a presenter with none of get()'s injection steps applied, so direct callers must supply
   * every dependency themselves.
   */
  public static RegistrationPresenter newRegistrationPresenter() {
    return new RegistrationPresenter();
  }
}
