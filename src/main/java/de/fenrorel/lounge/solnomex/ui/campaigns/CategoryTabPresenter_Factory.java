/*
 * Creates CategoryTabPresenter instances through a no-argument constructor and then fills every
 * dependency with setters. The seven base-class fields are set through Presenter_MembersInjector,
 * and then the data source and the reminder store through CategoryTabPresenter_MembersInjector.
 * Because no dependency goes through the constructor, none of them is set while the constructor
 * runs. Each get() call asks every provider again.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns;

import dagger.internal.Factory;

import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.solnomex.domain.CampaignReminderDataStore;
import de.fenrorel.lounge.solnomex.domain.SolnoMexDataSource;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;

import javax.inject.Provider;

public final class CategoryTabPresenter_Factory implements Factory<CategoryTabPresenter> {
  private Provider<RxUtilProvider> rxUtilProvider;

  private Provider<ViewInitializer> viewInitializerProvider;

  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<AndroidResourceProvider> resourceProvider;

  private Provider<TrackingBus> trackingBusProvider;

  private Provider<Watchdog> watchdogProvider;

  private Provider<TokenStorage> tokenStorageProvider;

  private Provider<SolnoMexDataSource> solnoMexDataSourceProvider;

  private Provider<CampaignReminderDataStore> reminderDataStoreProvider;

  /**
   * The parameters keep the field declaration order: the seven base-class providers first, then
   * the two presenter-specific ones. Callers must match this order.
   */
  public CategoryTabPresenter_Factory(
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<SolnoMexDataSource> solnoMexDataSourceProvider,
      Provider<CampaignReminderDataStore> reminderDataStoreProvider) {
    this.rxUtilProvider = rxUtilProvider;
    this.viewInitializerProvider = viewInitializerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.resourceProvider = resourceProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.watchdogProvider = watchdogProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.solnoMexDataSourceProvider = solnoMexDataSourceProvider;
    this.reminderDataStoreProvider = reminderDataStoreProvider;
  }

  @Override
  public CategoryTabPresenter get() {
    CategoryTabPresenter instance = new CategoryTabPresenter();
    // The base-class fields are filled before the presenter-specific ones, and all nine are set
    // before the instance is returned.
    Presenter_MembersInjector.injectRxUtilProvider(instance, rxUtilProvider.get());
    Presenter_MembersInjector.injectViewInitializer(instance, viewInitializerProvider.get());
    Presenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    Presenter_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    Presenter_MembersInjector.injectTrackingBus(instance, trackingBusProvider.get());
    Presenter_MembersInjector.injectWatchdog(instance, watchdogProvider.get());
    Presenter_MembersInjector.injectTokenStorage(instance, tokenStorageProvider.get());
    // These two setters write the presenter's own fields rather than base-class ones, using the
    // presenter's own injector.
    CategoryTabPresenter_MembersInjector.injectSolnoMexDataSource(instance, solnoMexDataSourceProvider.get());
    CategoryTabPresenter_MembersInjector.injectReminderDataStore(instance, reminderDataStoreProvider.get());
    return instance;
  }

  /**
   * Returns a presenter with no dependencies set. solnoMexDataSource, reminderDataStore and all
   * base fields stay null until injected.
   */
  public static CategoryTabPresenter newCategoryTabPresenter() {
    return new CategoryTabPresenter();
  }
}
