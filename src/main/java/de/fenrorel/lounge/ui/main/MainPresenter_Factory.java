/*
 * Builds a MainPresenter by calling its no-argument constructor and then filling its fields from
 * eight providers. Seven of them go through Presenter_MembersInjector, and the cart service goes
 * through MainPresenter_MembersInjector. Every get call queries each provider anew and returns a
 * separate presenter.
 */
package de.fenrorel.lounge.ui.main;

import dagger.internal.Factory;

import de.fenrorel.lounge.cart.domain.CartService;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private Provider<RxUtilProvider> rxUtilProvider;

  private Provider<ViewInitializer> viewInitializerProvider;

  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<AndroidResourceProvider> resourceProvider;

  private Provider<TrackingBus> trackingBusProvider;

  private Provider<Watchdog> watchdogProvider;

  private Provider<TokenStorage> tokenStorageProvider;

  private Provider<CartService> cartServiceProvider;

  public MainPresenter_Factory(
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<CartService> cartServiceProvider) {
    this.rxUtilProvider = rxUtilProvider;
    this.viewInitializerProvider = viewInitializerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.resourceProvider = resourceProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.watchdogProvider = watchdogProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.cartServiceProvider = cartServiceProvider;
  }

  @Override
  public MainPresenter get() {
    // The presenter starts empty and holds none of its dependencies until the injector calls below
    // have run, so it is complete only when get returns.
    MainPresenter instance = newMainPresenter();
    Presenter_MembersInjector.injectRxUtilProvider(instance, rxUtilProvider.get());
    Presenter_MembersInjector.injectViewInitializer(instance, viewInitializerProvider.get());
    Presenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    Presenter_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    Presenter_MembersInjector.injectTrackingBus(instance, trackingBusProvider.get());
    Presenter_MembersInjector.injectWatchdog(instance, watchdogProvider.get());
    Presenter_MembersInjector.injectTokenStorage(instance, tokenStorageProvider.get());
    // The presenter's own cart service is set last, after the seven fields handled by
    // Presenter_MembersInjector.
    MainPresenter_MembersInjector.injectCartService(instance, cartServiceProvider.get());
    return instance;
  }

  /**
   * Returns a presenter with no fields injected; a caller that uses only this method gets none of
   * the dependencies that get supplies.
   */
  public static MainPresenter newMainPresenter() {
    return new MainPresenter();
  }
}
