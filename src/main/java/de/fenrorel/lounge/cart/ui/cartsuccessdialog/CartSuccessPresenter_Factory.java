/*
 * Builds CartSuccessPresenter instances for Dagger from one Provider per dependency. get() creates
 * the presenter with its no-argument constructor and then fills its fields. The base presenter
 * fields (Rx utilities, view initializer, navigator, resources, tracking bus, watchdog, token
 * storage) go in through Presenter_MembersInjector. After those, the cart service, preferences and
 * cart tracker go in through CartSuccessPresenter_MembersInjector. Every call to get() asks each
 * provider again, so whether presenters share a dependency depends on how that provider is scoped.
 */
package de.fenrorel.lounge.cart.ui.cartsuccessdialog;

import dagger.internal.Factory;

import de.fenrorel.lounge.cart.domain.CartService;
import de.fenrorel.lounge.cart.tracking.CartTracker;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;

import javax.inject.Provider;

public final class CartSuccessPresenter_Factory implements Factory<CartSuccessPresenter> {
  /**
   * The factory keeps providers rather than resolved values, so each dependency is looked up when
   * get() runs, not when the factory is built.
   */
  private Provider<CartService> cartServiceProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<CartTracker> cartTrackerProvider;

  private Provider<RxUtilProvider> rxUtilProvider;

  private Provider<ViewInitializer> viewInitializerProvider;

  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<AndroidResourceProvider> resourceProvider;

  private Provider<TrackingBus> trackingBusProvider;

  private Provider<Watchdog> watchdogProvider;

  private Provider<TokenStorage> tokenStorageProvider;

  public CartSuccessPresenter_Factory(
      Provider<CartService> cartServiceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CartTracker> cartTrackerProvider,
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.cartServiceProvider = cartServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.cartTrackerProvider = cartTrackerProvider;
    this.rxUtilProvider = rxUtilProvider;
    this.viewInitializerProvider = viewInitializerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.resourceProvider = resourceProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.watchdogProvider = watchdogProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  /**
   * This static entry point is the same as calling the constructor and takes the same parameters
   * in the same order.
   */
  public static CartSuccessPresenter_Factory create(
      Provider<CartService> cartServiceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CartTracker> cartTrackerProvider,
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    return new CartSuccessPresenter_Factory(
        cartServiceProvider,
        appPreferencesProvider,
        cartTrackerProvider,
        rxUtilProvider,
        viewInitializerProvider,
        appNavigatorProvider,
        resourceProvider,
        trackingBusProvider,
        watchdogProvider,
        tokenStorageProvider);
  }

  @Override
  public CartSuccessPresenter get() {
    // The presenter starts out with no dependencies. It has none until the injection calls below
    // have run, so none of its dependencies are available before get() returns.
    CartSuccessPresenter instance = newCartSuccessPresenter();
    // Fields declared at the base presenter level are set first, and the cart-specific fields
    // follow.
    Presenter_MembersInjector.injectRxUtilProvider(instance, rxUtilProvider.get());
    Presenter_MembersInjector.injectViewInitializer(instance, viewInitializerProvider.get());
    Presenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    Presenter_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    Presenter_MembersInjector.injectTrackingBus(instance, trackingBusProvider.get());
    Presenter_MembersInjector.injectWatchdog(instance, watchdogProvider.get());
    Presenter_MembersInjector.injectTokenStorage(instance, tokenStorageProvider.get());
    CartSuccessPresenter_MembersInjector.injectCartService(instance, cartServiceProvider.get());
    CartSuccessPresenter_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    CartSuccessPresenter_MembersInjector.injectCartTracker(instance, cartTrackerProvider.get());
    return instance;
  }

  /**
   * Returns a presenter with no fields injected. A caller that uses this directly must set every
   * dependency itself, as get() does.
   */
  public static CartSuccessPresenter newCartSuccessPresenter() {
    return new CartSuccessPresenter();
  }
}
