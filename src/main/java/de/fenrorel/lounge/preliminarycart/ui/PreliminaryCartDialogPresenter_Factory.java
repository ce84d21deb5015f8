/*
 * Builds PreliminaryCartDialogPresenter objects for Dagger in two stages. First, get() pulls a
 * CheckoutDataSource and a CartService from their providers and passes them to the constructor.
 * Then it pulls seven more dependencies and writes them into the new instance through
 * Presenter_MembersInjector. The nine providers are kept from construction on and are asked again
 * on every get() call, so each provider, not this class, decides whether two presenters share a
 * dependency.
 */
package de.fenrorel.lounge.preliminarycart.ui;

import dagger.internal.Factory;

import de.fenrorel.lounge.cart.domain.CartService;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.preliminarycart.domain.CheckoutDataSource;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;

import javax.inject.Provider;

public final class PreliminaryCartDialogPresenter_Factory implements Factory<PreliminaryCartDialogPresenter> {
  /**
   * The nine providers match the constructor parameters one to one. The first two feed the
   * presenter constructor, and the other seven feed field injection in get().
   */
  private Provider<CheckoutDataSource> checkoutDataSourceProvider;

  private Provider<CartService> cartServiceProvider;

  private Provider<RxUtilProvider> rxUtilProvider;

  private Provider<ViewInitializer> viewInitializerProvider;

  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<AndroidResourceProvider> resourceProvider;

  private Provider<TrackingBus> trackingBusProvider;

  private Provider<Watchdog> watchdogProvider;

  private Provider<TokenStorage> tokenStorageProvider;

  public PreliminaryCartDialogPresenter_Factory(
      Provider<CheckoutDataSource> checkoutDataSourceProvider,
      Provider<CartService> cartServiceProvider,
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.checkoutDataSourceProvider = checkoutDataSourceProvider;
    this.cartServiceProvider = cartServiceProvider;
    this.rxUtilProvider = rxUtilProvider;
    this.viewInitializerProvider = viewInitializerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.resourceProvider = resourceProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.watchdogProvider = watchdogProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  /**
   * Static entry point that only forwards to the constructor. It checks nothing, so a null
   * provider shows up later as a NullPointerException inside get().
   */
  public static PreliminaryCartDialogPresenter_Factory create(
      Provider<CheckoutDataSource> checkoutDataSourceProvider,
      Provider<CartService> cartServiceProvider,
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    return new PreliminaryCartDialogPresenter_Factory(checkoutDataSourceProvider, cartServiceProvider,
        rxUtilProvider, viewInitializerProvider, appNavigatorProvider, resourceProvider,
        trackingBusProvider, watchdogProvider, tokenStorageProvider);
  }

  @Override
  public PreliminaryCartDialogPresenter get() {
    // The constructor must run first because field injection needs an existing object. Until the
    // seven calls below finish, the presenter's injected fields are still unset.
    PreliminaryCartDialogPresenter instance = newPreliminaryCartDialogPresenter(checkoutDataSourceProvider.get(), cartServiceProvider.get());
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
   * Builds a presenter from ready-made objects, with no providers and no field injection. A caller
   * using it must set the Presenter fields afterwards, the same pattern
   * DaggerRecentArticlesComponent follows with
   * RecentArticlesPresenter_Factory.newRecentArticlesPresenter.
   */
  public static PreliminaryCartDialogPresenter newPreliminaryCartDialogPresenter(
      CheckoutDataSource checkoutDataSource, CartService cartService) {
    return new PreliminaryCartDialogPresenter(checkoutDataSource, cartService);
  }
}
