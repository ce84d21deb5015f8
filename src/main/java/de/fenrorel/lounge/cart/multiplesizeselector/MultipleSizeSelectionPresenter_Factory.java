/*
 * Produces MultipleSizeSelectionPresenter objects for Dagger. The presenter has a no-argument
 * constructor, so get() first creates a bare instance and then fills its fields. It injects seven
 * base Presenter dependencies through Presenter_MembersInjector, followed by the cart data source
 * and cart view converter through the presenter's own members injector. Every dependency is
 * fetched from its Provider at that moment, so each get() call asks all nine providers again.
 */
package de.fenrorel.lounge.cart.multiplesizeselector;

import dagger.internal.Factory;

import de.fenrorel.lounge.cart.domain.CartDataSource;
import de.fenrorel.lounge.cart.ui.CartViewConverter;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;

import javax.inject.Provider;

public final class MultipleSizeSelectionPresenter_Factory implements Factory<MultipleSizeSelectionPresenter> {
  private Provider<RxUtilProvider> rxUtilProvider;

  private Provider<ViewInitializer> viewInitializerProvider;

  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<AndroidResourceProvider> resourceProvider;

  private Provider<TrackingBus> trackingBusProvider;

  private Provider<Watchdog> watchdogProvider;

  private Provider<TokenStorage> tokenStorageProvider;

  private Provider<CartDataSource> cartDataSourceProvider;

  private Provider<CartViewConverter> converterProvider;

  public MultipleSizeSelectionPresenter_Factory(
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<CartDataSource> cartDataSourceProvider,
      Provider<CartViewConverter> converterProvider) {
    this.rxUtilProvider = rxUtilProvider;
    this.viewInitializerProvider = viewInitializerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.resourceProvider = resourceProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.watchdogProvider = watchdogProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.cartDataSourceProvider = cartDataSourceProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public MultipleSizeSelectionPresenter get() {
    // None of the injected fields is set on this instance until the calls below run, so it must
    // not be used before get() returns.
    MultipleSizeSelectionPresenter instance = newMultipleSizeSelectionPresenter();
    Presenter_MembersInjector.injectRxUtilProvider(instance, rxUtilProvider.get());
    Presenter_MembersInjector.injectViewInitializer(instance, viewInitializerProvider.get());
    Presenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    Presenter_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    Presenter_MembersInjector.injectTrackingBus(instance, trackingBusProvider.get());
    Presenter_MembersInjector.injectWatchdog(instance, watchdogProvider.get());
    Presenter_MembersInjector.injectTokenStorage(instance, tokenStorageProvider.get());
    // Presenter-specific dependencies come last. No presenter method is invoked between the
    // injections, so all nine fields are assigned before get() hands the instance out.
    MultipleSizeSelectionPresenter_MembersInjector.injectCartDataSource(instance, cartDataSourceProvider.get());
    MultipleSizeSelectionPresenter_MembersInjector.injectConverter(instance, converterProvider.get());
    return instance;
  }

  /**
   * Creates the presenter without any dependencies; any caller other than get() must inject the
   * fields itself.
   */
  public static MultipleSizeSelectionPresenter newMultipleSizeSelectionPresenter() {
    return new MultipleSizeSelectionPresenter();
  }
}
