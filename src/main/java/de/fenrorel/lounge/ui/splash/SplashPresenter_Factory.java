/*
 * Builds a SplashPresenter for the dependency graph: it holds one Provider per dependency, creates
 * the presenter with its no-argument constructor and then sets each dependency through
 * Presenter_MembersInjector. The seven providers are stored once at construction and queried
 * afresh on every get(), so whether the presenter receives shared or new objects depends entirely
 * on what those providers return.
 */
package de.fenrorel.lounge.ui.splash;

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

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<AndroidResourceProvider> resourceProvider;

  private Provider<RxUtilProvider> rxUtilProvider;

  private Provider<TrackingBus> trackingBusProvider;

  private Provider<TokenStorage> tokenStorageProvider;

  private Provider<ViewInitializer> viewInitializerProvider;

  private Provider<Watchdog> watchdogProvider;

  public SplashPresenter_Factory(
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<Watchdog> watchdogProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.resourceProvider = resourceProvider;
    this.rxUtilProvider = rxUtilProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.viewInitializerProvider = viewInitializerProvider;
    this.watchdogProvider = watchdogProvider;
  }

  @Override
  public SplashPresenter get() {
    // The presenter is created empty and filled in afterwards, so nothing in its constructor can
    // rely on these seven dependencies; they are all set only once get() reaches the return.
    SplashPresenter instance = newSplashPresenter();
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
   * Static so other code can create a bare SplashPresenter without a factory instance; unlike
   * get(), the result has none of its dependencies set.
   */
  public static SplashPresenter newSplashPresenter() {
    return new SplashPresenter();
  }
}
