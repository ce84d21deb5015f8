/*
 * Builds SettingsPresenter instances for Dagger from ten providers. create() is a static entry
 * that forwards its arguments, in the same order, to the constructor. get() makes a new presenter
 * on every call and fills the seven shared presenter fields through Presenter_MembersInjector. It
 * then fills the presenter's three own fields through SettingsPresenter_MembersInjector. Nothing
 * is cached, and newSettingsPresenter returns an instance without any of those assignments.
 */
package de.fenrorel.lounge.settings.ui;

import dagger.internal.Factory;

import de.fenrorel.lounge.core.auth.AuthenticationDataSource;
import de.fenrorel.lounge.core.auth.CustomerProfileProvider;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  /**
   * Each of the ten provider fields is assigned once, by the constructor, and read only inside
   * get().
   */
  private Provider<RxUtilProvider> rxUtilProvider;

  private Provider<ViewInitializer> viewInitializerProvider;

  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<AndroidResourceProvider> resourceProvider;

  private Provider<TrackingBus> trackingBusProvider;

  private Provider<Watchdog> watchdogProvider;

  private Provider<TokenStorage> tokenStorageProvider;

  /**
   * These last three providers feed the presenter's own fields; the seven above them feed the
   * shared ones.
   */
  private Provider<AuthenticationDataSource> authenticationDataSourceProvider;

  private Provider<CustomerProfileProvider> customerProfileProvider;

  private Provider<AppRuntimeConfig> appRuntimeConfigProvider;

  /**
   * Keeps the providers without calling any of them, so building the factory resolves nothing. A
   * null provider fails only later, with a NullPointerException on its first read in get().
   */
  public SettingsPresenter_Factory(
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<AuthenticationDataSource> authenticationDataSourceProvider,
      Provider<CustomerProfileProvider> customerProfileProvider,
      Provider<AppRuntimeConfig> appRuntimeConfigProvider) {
    this.rxUtilProvider = rxUtilProvider;
    this.viewInitializerProvider = viewInitializerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.resourceProvider = resourceProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.watchdogProvider = watchdogProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.authenticationDataSourceProvider = authenticationDataSourceProvider;
    this.customerProfileProvider = customerProfileProvider;
    this.appRuntimeConfigProvider = appRuntimeConfigProvider;
  }

  /**
   * Passes its parameters through unchanged and in the same order. All ten have distinct Provider
   * types, so an argument placed in the wrong slot is rejected at compile time.
   */
  public static SettingsPresenter_Factory create(
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<AuthenticationDataSource> authenticationDataSourceProvider,
      Provider<CustomerProfileProvider> customerProfileProvider,
      Provider<AppRuntimeConfig> appRuntimeConfigProvider) {
    return new SettingsPresenter_Factory(
        rxUtilProvider,
        viewInitializerProvider,
        appNavigatorProvider,
        resourceProvider,
        trackingBusProvider,
        watchdogProvider,
        tokenStorageProvider,
        authenticationDataSourceProvider,
        customerProfileProvider,
        appRuntimeConfigProvider);
  }

  @Override
  public SettingsPresenter get() {
    // If any provider throws, the exception leaves get(), and the partly filled instance is
    // dropped because nothing else holds it.
    SettingsPresenter instance = new SettingsPresenter();
    // Example: two get() calls make twenty provider reads and return two separate presenters.
    // Whether they share a TokenStorage, for instance, depends only on what that provider returns.
    Presenter_MembersInjector.injectRxUtilProvider(instance, rxUtilProvider.get());
    Presenter_MembersInjector.injectViewInitializer(instance, viewInitializerProvider.get());
    Presenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    Presenter_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    Presenter_MembersInjector.injectTrackingBus(instance, trackingBusProvider.get());
    Presenter_MembersInjector.injectWatchdog(instance, watchdogProvider.get());
    Presenter_MembersInjector.injectTokenStorage(instance, tokenStorageProvider.get());
    // The three SettingsPresenter fields are set last, after every shared field.
    SettingsPresenter_MembersInjector.injectAuthenticationDataSource(instance, authenticationDataSourceProvider.get());
    SettingsPresenter_MembersInjector.injectCustomerProfileProvider(instance, customerProfileProvider.get());
    SettingsPresenter_MembersInjector.injectAppRuntimeConfig(instance, appRuntimeConfigProvider.get());
    return instance;
  }

  /**
   * Returns a presenter with none of the ten fields injected; they stay as the constructor leaves
   * them.
   */
  public static SettingsPresenter newSettingsPresenter() {
    return new SettingsPresenter();
  }
}
