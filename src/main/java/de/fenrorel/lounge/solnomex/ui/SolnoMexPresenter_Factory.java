/*
 * Creates SolnoMexPresenter instances in two stages. The data source, the checkout data source and
 * the link service go through the constructor. The seven base-class dependencies are then set by
 * Presenter_MembersInjector. Each get() call asks every provider again, so scoping is left to the
 * providers. newSolnoMexPresenter performs only the first stage.
 */
package de.fenrorel.lounge.solnomex.ui;

import dagger.internal.Factory;

import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.solnomex.domain.SolnoMexDataSource;
import de.fenrorel.lounge.preliminarycart.domain.CheckoutDataSource;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;

import javax.inject.Provider;

public final class SolnoMexPresenter_Factory implements Factory<SolnoMexPresenter> {
  private Provider<RxUtilProvider> rxUtilProvider;

  private Provider<ViewInitializer> viewInitializerProvider;

  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<AndroidResourceProvider> resourceProvider;

  private Provider<TrackingBus> trackingBusProvider;

  private Provider<Watchdog> watchdogProvider;

  private Provider<TokenStorage> tokenStorageProvider;

  private Provider<SolnoMexDataSource> solnoMexDataSourceProvider;

  private Provider<CheckoutDataSource> checkoutDataSourceProvider;

  private Provider<LinkService> linkServiceProvider;

  /**
   * The parameter order differs from the field declaration order: the three constructor
   * dependencies come first, then the seven base-class ones. Callers must pass the providers in
   * exactly this order, because the parameters differ only in type.
   */
  public SolnoMexPresenter_Factory(
      Provider<SolnoMexDataSource> solnoMexDataSourceProvider,
      Provider<CheckoutDataSource> checkoutDataSourceProvider,
      Provider<LinkService> linkServiceProvider,
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.solnoMexDataSourceProvider = solnoMexDataSourceProvider;
    this.checkoutDataSourceProvider = checkoutDataSourceProvider;
    this.linkServiceProvider = linkServiceProvider;
    this.rxUtilProvider = rxUtilProvider;
    this.viewInitializerProvider = viewInitializerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.resourceProvider = resourceProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.watchdogProvider = watchdogProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  @Override
  public SolnoMexPresenter get() {
    // Constructor arguments are the only dependencies available inside SolnoMexPresenter's
    // constructor. The fields injected below are still null there.
    SolnoMexPresenter instance =
        new SolnoMexPresenter(
            solnoMexDataSourceProvider.get(),
            checkoutDataSourceProvider.get(),
            linkServiceProvider.get());
    // The seven base-class setters run only after the constructor has returned.
    Presenter_MembersInjector.injectRxUtilProvider(instance, rxUtilProvider.get());
    Presenter_MembersInjector.injectViewInitializer(instance, viewInitializerProvider.get());
    Presenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    Presenter_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    Presenter_MembersInjector.injectTrackingBus(instance, trackingBusProvider.get());
    Presenter_MembersInjector.injectWatchdog(instance, watchdogProvider.get());
    Presenter_MembersInjector.injectTokenStorage(instance, tokenStorageProvider.get());
    // The instance is returned only after all seven setters have run, so a caller of get()
    // receives a presenter with every dependency set.
    return instance;
  }

  /**
   * Builds a presenter with only its constructor dependencies. The base-class fields that get()
   * fills are not set here, so the caller must inject them before the presenter is used.
   */
  public static SolnoMexPresenter newSolnoMexPresenter(
      SolnoMexDataSource solnoMexDataSource,
      CheckoutDataSource checkoutDataSource,
      LinkService linkService) {
    return new SolnoMexPresenter(
        solnoMexDataSource,
        checkoutDataSource,
        linkService);
  }
}
