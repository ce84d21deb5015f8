/*
 * Builds ForgotPasswordPresenter for dependency injection by mixing constructor and field
 * injection. AccountDataSource is passed to the constructor, and the seven dependencies shared by
 * all presenters are set afterwards through Presenter_MembersInjector. Unlike the double opt-in
 * factory, no authentication-layer injector is used. Each get() asks each of the eight providers
 * for one value and returns a new presenter.
 */
package de.fenrorel.lounge.registration.ui.forgotpassword;

import dagger.internal.Factory;

import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.registration.AccountDataSource;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_Factory
        implements Factory<ForgotPasswordPresenter> {
  private Provider<RxUtilProvider> rxUtilProvider;

  private Provider<ViewInitializer> viewInitializerProvider;

  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<AndroidResourceProvider> resourceProvider;

  private Provider<TrackingBus> trackingBusProvider;

  private Provider<Watchdog> watchdogProvider;

  private Provider<TokenStorage> tokenStorageProvider;

  private Provider<AccountDataSource> accountDataSourceProvider;

  public ForgotPasswordPresenter_Factory(
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<AccountDataSource> accountDataSourceProvider) {
    this.rxUtilProvider = rxUtilProvider;
    this.viewInitializerProvider = viewInitializerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.resourceProvider = resourceProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.watchdogProvider = watchdogProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.accountDataSourceProvider = accountDataSourceProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // The account data source is present from construction onward, while the base presenter fields
    // stay unset until the calls below.
    ForgotPasswordPresenter instance = new ForgotPasswordPresenter(accountDataSourceProvider.get());
    Presenter_MembersInjector.injectRxUtilProvider(instance, rxUtilProvider.get());
    Presenter_MembersInjector.injectViewInitializer(instance, viewInitializerProvider.get());
    Presenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    Presenter_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    Presenter_MembersInjector.injectTrackingBus(instance, trackingBusProvider.get());
    Presenter_MembersInjector.injectWatchdog(instance, watchdogProvider.get());
    Presenter_MembersInjector.injectTokenStorage(instance, tokenStorageProvider.get());
    return instance;
  }

  /**
   * Supplies only the constructor dependency; the seven base presenter fields remain unset until
   * injected separately.
   */
  public static ForgotPasswordPresenter newForgotPasswordPresenter(
      AccountDataSource accountDataSource) {
    return new ForgotPasswordPresenter(accountDataSource);
  }
}
