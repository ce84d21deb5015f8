/*
 * Builds UserAccountPresenter objects for Dagger: the constructor keeps seven providers, and each
 * get() creates a new presenter with the no-argument constructor, then fills its base Presenter
 * fields through Presenter_MembersInjector. Nothing is cached, so two get() calls give two
 * presenters, and each call asks every provider again. The component in the di sub-package uses
 * only newUserAccountPresenter and injects the fields itself with values from CoreComponent.
 */
package de.fenrorel.lounge.ui.account;

import dagger.internal.Factory;

import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;

import javax.inject.Provider;

public final class UserAccountPresenter_Factory implements Factory<UserAccountPresenter> {
  /**
   * Providers are held, not resolved, so no dependency is created until get() runs; the
   * constructor sets these fields once and nothing changes them afterwards.
   */
  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<AndroidResourceProvider> resourceProvider;

  private Provider<RxUtilProvider> rxUtilProvider;

  private Provider<ViewInitializer> viewInitializerProvider;

  private Provider<TrackingBus> trackingBusProvider;

  private Provider<Watchdog> watchdogProvider;

  private Provider<TokenStorage> tokenStorageProvider;

  public UserAccountPresenter_Factory(
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.resourceProvider = resourceProvider;
    this.rxUtilProvider = rxUtilProvider;
    this.viewInitializerProvider = viewInitializerProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.watchdogProvider = watchdogProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  /**
   * Equivalent to calling the constructor; the arguments are stored as given, so a null provider
   * fails with a NullPointerException only when get() calls it.
   */
  public static UserAccountPresenter_Factory create(
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    return new UserAccountPresenter_Factory(
        appNavigatorProvider,
        resourceProvider,
        rxUtilProvider,
        viewInitializerProvider,
        trackingBusProvider,
        watchdogProvider,
        tokenStorageProvider);
  }

  @Override
  public UserAccountPresenter get() {
    // The presenter is built first and injected afterwards, so its constructor cannot use any of
    // these fields; the order of the seven calls matches the component's
    // injectUserAccountPresenter.
    UserAccountPresenter instance = newUserAccountPresenter();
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
   * Because the constructor takes no arguments, every dependency must arrive by field injection
   * after this returns.
   */
  public static UserAccountPresenter newUserAccountPresenter() {
    return new UserAccountPresenter();
  }
}
