/*
 * Creates MyFilterPresenter instances in two stages: first the constructor receives the data
 * source and the applier, then seven further presenter dependencies are set through
 * Presenter_MembersInjector. All nine dependencies come from providers captured in the constructor
 * and are fetched again on each get(). newMyFilterPresenter performs only the first stage.
 */
package de.fenrorel.lounge.myfilter.ui;

import dagger.internal.Factory;

import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.myfilter.domain.MyFilterApplier;
import de.fenrorel.lounge.myfilter.domain.MyFilterDataSource;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;

import javax.inject.Provider;

public final class MyFilterPresenter_Factory implements Factory<MyFilterPresenter> {
  private Provider<MyFilterDataSource> myFilterDataSourceProvider;
  private Provider<MyFilterApplier> myFilterApplierProvider;
  private Provider<RxUtilProvider> rxUtilProvider;
  private Provider<ViewInitializer> viewInitializerProvider;
  private Provider<AppNavigator> appNavigatorProvider;
  private Provider<AndroidResourceProvider> resourceProvider;
  private Provider<TrackingBus> trackingBusProvider;
  private Provider<Watchdog> watchdogProvider;
  private Provider<TokenStorage> tokenStorageProvider;

  /**
   * The nine providers are only stored here; none of them is called until get().
   */
  public MyFilterPresenter_Factory(
      Provider<MyFilterDataSource> myFilterDataSourceProvider,
      Provider<MyFilterApplier> myFilterApplierProvider,
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.myFilterDataSourceProvider = myFilterDataSourceProvider;
    this.myFilterApplierProvider = myFilterApplierProvider;
    this.rxUtilProvider = rxUtilProvider;
    this.viewInitializerProvider = viewInitializerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.resourceProvider = resourceProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.watchdogProvider = watchdogProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  @Override
  public MyFilterPresenter get() {
    // The constructor runs first, so the members injected below (rx utilities, view initializer,
    // navigator, resources, tracking bus, watchdog, token storage) are not yet set while it
    // executes.
    MyFilterPresenter instance =
        newMyFilterPresenter(myFilterDataSourceProvider.get(), myFilterApplierProvider.get());
    // Members are assigned one by one, and the instance is returned only after all seven are set,
    // so callers of get() receive a fully populated presenter.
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
   * Builds the presenter from its two constructor dependencies alone, with no injected members; a
   * caller using it directly must set the seven Presenter members separately.
   */
  public static MyFilterPresenter newMyFilterPresenter(
      MyFilterDataSource myFilterDataSource, MyFilterApplier myFilterApplier) {
    return new MyFilterPresenter(myFilterDataSource, myFilterApplier);
  }
}
