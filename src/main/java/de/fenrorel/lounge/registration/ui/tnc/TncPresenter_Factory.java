/*
 * Builds fully wired TncPresenter instances from seventeen providers. The constructor only stores
 * the providers. Each get() call creates a new presenter, pulls one value from every provider and
 * hands them to three injector classes in turn: first the base Presenter fields, then the
 * AbstractAuthenticationPresenter fields, then the two auth managers that belong to TncPresenter
 * itself. newTncPresenter skips all of this and returns a bare instance.
 */
package de.fenrorel.lounge.registration.ui.tnc;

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
import de.fenrorel.lounge.registration.ui.FacebookAuthManager;
import de.fenrorel.lounge.registration.ui.GoogleAuthManager;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.AppStartTracker;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;

import javax.inject.Provider;

public final class TncPresenter_Factory implements Factory<TncPresenter> {
  /**
   * Each field holds a provider rather than a value, so the dependency is looked up again on every
   * get(); whether that gives the same object or a new one depends on how the provider is scoped.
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

  private Provider<FacebookAuthManager> facebookAuthManagerProvider;

  private Provider<GoogleAuthManager> googleAuthManagerProvider;

  /**
   * Stores the providers exactly as given and checks none of them; a null provider shows up only
   * as a NullPointerException on the first get().
   */
  public TncPresenter_Factory(Provider<RxUtilProvider> rxUtilProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<TrackingBus> trackingBusProvider, Provider<Watchdog> watchdogProvider,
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
      Provider<GoogleAuthManager> googleAuthManagerProvider) {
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
  }

  @Override
  public TncPresenter get() {
    // Uses the no-argument constructor; every dependency arrives afterwards through its field, so
    // none of them can be used inside the constructor.
    TncPresenter instance = new TncPresenter();
    // Seven values for the base Presenter layer: rx helpers, view initializer, navigator,
    // resources, tracking bus, watchdog and token storage.
    Presenter_MembersInjector.injectRxUtilProvider(instance, rxUtilProvider.get());
    Presenter_MembersInjector.injectViewInitializer(instance, viewInitializerProvider.get());
    Presenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    Presenter_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    Presenter_MembersInjector.injectTrackingBus(instance, trackingBusProvider.get());
    Presenter_MembersInjector.injectWatchdog(instance, watchdogProvider.get());
    Presenter_MembersInjector.injectTokenStorage(instance, tokenStorageProvider.get());
    // Eight values for the authentication layer: preferences, runtime config, account and auth
    // data sources, network converter, trackers and customer profile.
    AbstractAuthenticationPresenter_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAppRuntimeConfig(instance, appRuntimeConfigProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAccountDataSource(instance, accountDataSourceProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAuthDataSource(instance, authDataSourceProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAuthNetworkConverter(instance, authNetworkConverterProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectTracker(instance, trackerProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectAppStartTracker(instance, appStartTrackerProvider.get());
    AbstractAuthenticationPresenter_MembersInjector.injectCustomerProfileProvider(instance, customerProfileProvider.get());
    // Only these two fields belong to TncPresenter itself; an instance made without this step, as
    // by newTncPresenter, leaves both null.
    TncPresenter_MembersInjector.injectFacebookAuthManager(instance, facebookAuthManagerProvider.get());
    TncPresenter_MembersInjector.injectGoogleAuthManager(instance, googleAuthManagerProvider.get());
    return instance;
  }

  /**
   * Returns a presenter with every injected field unset, so the caller must fill them before use.
   */
  public static TncPresenter newTncPresenter() {
    return new TncPresenter();
  }
}
