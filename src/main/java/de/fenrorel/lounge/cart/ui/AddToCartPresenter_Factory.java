/*
 * Builds an AddToCartPresenter for Dagger in two stages. First it uses the constructor with the
 * cart data source, preferences and cart tracker. Then it fills the seven base Presenter fields
 * through Presenter_MembersInjector. get runs both stages on every call, so each call gives a new
 * presenter with fresh provider results.
 */
package de.fenrorel.lounge.cart.ui;

import dagger.internal.Factory;

import de.fenrorel.lounge.cart.domain.CartDataSource;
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

public final class AddToCartPresenter_Factory implements Factory<AddToCartPresenter> {
  /**
   * The first seven providers feed only the base Presenter fields. The last three feed the
   * constructor.
   */
  private Provider<RxUtilProvider> rxUtilProvider;

  private Provider<ViewInitializer> viewInitializerProvider;

  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<AndroidResourceProvider> resourceProviderProvider;

  private Provider<TrackingBus> trackingBusProvider;

  private Provider<Watchdog> watchdogProvider;

  private Provider<TokenStorage> tokenStorageProvider;

  private Provider<CartDataSource> cartDataSourceProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<CartTracker> cartTrackerProvider;

  public AddToCartPresenter_Factory(
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProviderProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<CartDataSource> cartDataSourceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CartTracker> cartTrackerProvider) {
    this.rxUtilProvider = rxUtilProvider;
    this.viewInitializerProvider = viewInitializerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.watchdogProvider = watchdogProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.cartDataSourceProvider = cartDataSourceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.cartTrackerProvider = cartTrackerProvider;
  }

  @Override
  public AddToCartPresenter get() {
    // The constructor arguments are fetched and the object is built before any member provider is
    // read, so the base fields are still unset while the constructor runs.
    return injectMembers(
        newAddToCartPresenter(
            cartDataSourceProvider.get(), appPreferencesProvider.get(), cartTrackerProvider.get()));
  }

  /**
   * Static constructor call that uses no providers, so callers can build a presenter from values
   * they already hold.
   */
  public static AddToCartPresenter newAddToCartPresenter(
      CartDataSource cartDataSource, AppPreferences appPreferences, CartTracker cartTracker) {
    return new AddToCartPresenter(cartDataSource, appPreferences, cartTracker);
  }

  /**
   * Sets the base Presenter fields on an existing instance and returns that same instance, so the
   * call can wrap the constructor result.
   */
  private AddToCartPresenter injectMembers(AddToCartPresenter instance) {
    // The order follows the field list. Each setter stands alone, so no setter relies on another
    // having run first.
    Presenter_MembersInjector.injectRxUtilProvider(instance, rxUtilProvider.get());
    Presenter_MembersInjector.injectViewInitializer(instance, viewInitializerProvider.get());
    Presenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    Presenter_MembersInjector.injectResourceProvider(instance, resourceProviderProvider.get());
    Presenter_MembersInjector.injectTrackingBus(instance, trackingBusProvider.get());
    Presenter_MembersInjector.injectWatchdog(instance, watchdogProvider.get());
    Presenter_MembersInjector.injectTokenStorage(instance, tokenStorageProvider.get());
    return instance;
  }
}
