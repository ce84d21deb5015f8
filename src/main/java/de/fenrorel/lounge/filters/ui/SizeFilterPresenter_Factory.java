/*
 * Creates SizeFilterPresenter objects from ten providers handed to the constructor. Each get()
 * call builds a new presenter with the no-argument constructor and then sets its fields, taking
 * one value from every provider. Seven values are routed through Presenter_MembersInjector and
 * three through BaseFilterPresenter_MembersInjector. The fields are assigned only after the object
 * exists, so the presenter's constructor sees all of them unset.
 */
package de.fenrorel.lounge.filters.ui;

import dagger.internal.Factory;

import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.filters.data.FilterViewModelToQueryMapConverter;
import de.fenrorel.lounge.filters.domain.FilterDataSource;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;
import de.fenrorel.lounge.util.JsonConverter;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SizeFilterPresenter_Factory implements Factory<SizeFilterPresenter> {
  /**
   * The providers stay stored for the factory's life, and each get() queries them again; whether a
   * value is reused is up to the provider.
   */
  private Provider<RxUtilProvider> rxUtilProvider;

  private Provider<ViewInitializer> viewInitializerProvider;

  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<AndroidResourceProvider> resourceProvider;

  private Provider<TrackingBus> trackingBusProvider;

  private Provider<Watchdog> watchdogProvider;

  private Provider<TokenStorage> tokenStorageProvider;

  /**
   * Supplies the converter that ends up in the presenter's filterParamsBuilder field, hence the
   * field-based name.
   */
  private Provider<FilterViewModelToQueryMapConverter> filterParamsBuilderProvider;

  private Provider<JsonConverter> jsonConverterProvider;

  private Provider<FilterDataSource> filterDataSourceProvider;

  public SizeFilterPresenter_Factory(
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<FilterViewModelToQueryMapConverter> filterParamsBuilderProvider,
      Provider<JsonConverter> jsonConverterProvider,
      Provider<FilterDataSource> filterDataSourceProvider) {
    this.rxUtilProvider = rxUtilProvider;
    this.viewInitializerProvider = viewInitializerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.resourceProvider = resourceProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.watchdogProvider = watchdogProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.filterParamsBuilderProvider = filterParamsBuilderProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.filterDataSourceProvider = filterDataSourceProvider;
  }

  @Override
  public SizeFilterPresenter get() {
    SizeFilterPresenter instance = new SizeFilterPresenter();
    Presenter_MembersInjector.injectRxUtilProvider(instance, rxUtilProvider.get());
    Presenter_MembersInjector.injectViewInitializer(instance, viewInitializerProvider.get());
    Presenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    Presenter_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    Presenter_MembersInjector.injectTrackingBus(instance, trackingBusProvider.get());
    Presenter_MembersInjector.injectWatchdog(instance, watchdogProvider.get());
    Presenter_MembersInjector.injectTokenStorage(instance, tokenStorageProvider.get());
    // Both injector classes receive this same instance, so SizeFilterPresenter has to match both
    // parameter types.
    BaseFilterPresenter_MembersInjector.injectFilterParamsBuilder(instance, filterParamsBuilderProvider.get());
    BaseFilterPresenter_MembersInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseFilterPresenter_MembersInjector.injectFilterDataSource(instance, filterDataSourceProvider.get());
    return instance;
  }

  /**
   * Returns a presenter with nothing injected; none of the ten fields that get() sets is filled.
   */
  public static SizeFilterPresenter newSizeFilterPresenter() {
    return new SizeFilterPresenter();
  }
}
