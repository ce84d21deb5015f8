/*
 * Fills the shared fields of any Presenter with one static setter per field, each assigning its
 * argument directly. UserAccountPresenter_Factory and DaggerUserAccountComponent both call all
 * seven after constructing the presenter, in the same order, so a presenter cannot rely on these
 * fields inside its constructor.
 */
package de.fenrorel.lounge.ui.base;

import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;

/**
 * Each static method declares its own ViewType, so callers can pass any Presenter subtype without
 * naming the class's type argument.
 */
public final class Presenter_MembersInjector<ViewType> {
  public static <ViewType> void injectRxUtilProvider(Presenter<ViewType> instance,
      RxUtilProvider rxUtilProvider) {
    instance.rxUtilProvider = rxUtilProvider;
  }

  public static <ViewType> void injectViewInitializer(Presenter<ViewType> instance,
      ViewInitializer viewInitializer) {
    instance.viewInitializer = viewInitializer;
  }

  public static <ViewType> void injectAppNavigator(Presenter<ViewType> instance,
      AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static <ViewType> void injectResourceProvider(Presenter<ViewType> instance,
      AndroidResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static <ViewType> void injectTrackingBus(Presenter<ViewType> instance,
      TrackingBus trackingBus) {
    instance.trackingBus = trackingBus;
  }

  public static <ViewType> void injectWatchdog(Presenter<ViewType> instance, Watchdog watchdog) {
    instance.watchdog = watchdog;
  }

  /**
   * Last in both call sequences; here the component supplies a newly built TokenStorage instead of
   * one from the core component.
   */
  public static <ViewType> void injectTokenStorage(Presenter<ViewType> instance,
      TokenStorage tokenStorage) {
    instance.tokenStorage = tokenStorage;
  }
}
