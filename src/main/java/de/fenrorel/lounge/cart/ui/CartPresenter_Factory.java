/*
 * Builds a CartPresenter for Dagger by field injection alone. The no-argument constructor runs
 * first. The seven base Presenter fields are set next, then the five cart-specific fields through
 * CartPresenter_MembersInjector. One AppNavigator provider feeds both the base navigator field and
 * the presenter's own navigator field. create only stores the twelve providers, and every get call
 * builds a new instance.
 */
package de.fenrorel.lounge.cart.ui;

import dagger.internal.Factory;

import de.fenrorel.lounge.cart.domain.CartDataSource;
import de.fenrorel.lounge.cart.domain.CartService;
import de.fenrorel.lounge.cart.tracking.CartTracker;
import de.fenrorel.lounge.core.auth.AuthenticationDataSource;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;

import javax.inject.Provider;

public final class CartPresenter_Factory implements Factory<CartPresenter> {
  private final Provider<RxUtilProvider> rxUtilProvider;

  private final Provider<ViewInitializer> viewInitializerProvider;

  /**
   * Shared by the base Presenter field and CartPresenter's navigator field, which is why it has
   * the double name.
   */
  private final Provider<AppNavigator> appNavigatorAndNavigatorProvider;

  private final Provider<AndroidResourceProvider> resourceProvider;

  private final Provider<TrackingBus> trackingBusProvider;

  private final Provider<Watchdog> watchdogProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<CartDataSource> cartDataSourceProvider;

  private final Provider<CartService> cartServiceProvider;

  private final Provider<CartViewConverter> converterProvider;

  private final Provider<CartTracker> cartTrackerProvider;

  private final Provider<AuthenticationDataSource> authenticationDataSourceProvider;

  public CartPresenter_Factory(
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<AppNavigator> appNavigatorAndNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<CartDataSource> cartDataSourceProvider,
      Provider<CartService> cartServiceProvider,
      Provider<CartViewConverter> converterProvider,
      Provider<CartTracker> cartTrackerProvider,
      Provider<AuthenticationDataSource> authenticationDataSourceProvider) {
    this.rxUtilProvider = rxUtilProvider;
    this.viewInitializerProvider = viewInitializerProvider;
    this.appNavigatorAndNavigatorProvider = appNavigatorAndNavigatorProvider;
    this.resourceProvider = resourceProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.watchdogProvider = watchdogProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.cartDataSourceProvider = cartDataSourceProvider;
    this.cartServiceProvider = cartServiceProvider;
    this.converterProvider = converterProvider;
    this.cartTrackerProvider = cartTrackerProvider;
    this.authenticationDataSourceProvider = authenticationDataSourceProvider;
  }

  @Override
  public CartPresenter get() {
    // The presenter starts with every injected field unset. Any work its constructor does cannot
    // use them.
    CartPresenter instance = new CartPresenter();
    // Base Presenter fields are filled before the cart-specific ones. The setters are plain
    // assignments, so this order is not needed for correctness.
    Presenter_MembersInjector.injectRxUtilProvider(instance, rxUtilProvider.get());
    Presenter_MembersInjector.injectViewInitializer(instance, viewInitializerProvider.get());
    Presenter_MembersInjector.injectAppNavigator(instance, appNavigatorAndNavigatorProvider.get());
    Presenter_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    Presenter_MembersInjector.injectTrackingBus(instance, trackingBusProvider.get());
    Presenter_MembersInjector.injectWatchdog(instance, watchdogProvider.get());
    Presenter_MembersInjector.injectTokenStorage(instance, tokenStorageProvider.get());
    CartPresenter_MembersInjector.injectCartDataSource(instance, cartDataSourceProvider.get());
    CartPresenter_MembersInjector.injectCartService(instance, cartServiceProvider.get());
    CartPresenter_MembersInjector.injectConverter(instance, converterProvider.get());
    // get is called a second time on the navigator provider. Both fields hold the same object only
    // if that provider returns the same instance each time.
    CartPresenter_MembersInjector.injectNavigator(instance, appNavigatorAndNavigatorProvider.get());
    CartPresenter_MembersInjector.injectCartTracker(instance, cartTrackerProvider.get());
    CartPresenter_MembersInjector.injectAuthenticationDataSource(
        instance, authenticationDataSourceProvider.get());
    return instance;
  }

  /**
   * Takes the providers in the same order as the constructor and passes them on unchanged.
   * Swapping two arguments of the same type would still compile.
   */
  public static CartPresenter_Factory create(
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<AppNavigator> appNavigatorAndNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<CartDataSource> cartDataSourceProvider,
      Provider<CartService> cartServiceProvider,
      Provider<CartViewConverter> converterProvider,
      Provider<CartTracker> cartTrackerProvider,
      Provider<AuthenticationDataSource> authenticationDataSourceProvider) {
    return new CartPresenter_Factory(
        rxUtilProvider,
        viewInitializerProvider,
        appNavigatorAndNavigatorProvider,
        resourceProvider,
        trackingBusProvider,
        watchdogProvider,
        tokenStorageProvider,
        cartDataSourceProvider,
        cartServiceProvider,
        converterProvider,
        cartTrackerProvider,
        authenticationDataSourceProvider);
  }
}
