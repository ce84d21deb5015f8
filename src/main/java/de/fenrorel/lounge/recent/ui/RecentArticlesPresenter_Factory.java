/*
 * Builds RecentArticlesPresenter instances from nine providers held since construction. On each
 * get call it fetches the data source and tracker and passes them to the constructor. It then
 * fetches the remaining seven dependencies and hands each one to a Presenter_MembersInjector
 * setter on the new object. Every call asks every provider again, so whether instances are shared
 * depends on the providers, not on this factory. Neither create nor the constructor checks for
 * null providers; a null one only fails later, inside get.
 */
package de.fenrorel.lounge.recent.ui;

import dagger.internal.Factory;

import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.recent.RecentArticlesDataSource;
import de.fenrorel.lounge.recent.RecentArticlesTracker;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;

import javax.inject.Provider;

public final class RecentArticlesPresenter_Factory implements Factory<RecentArticlesPresenter> {
  /**
   * Only the first two providers feed the constructor; the other seven are used for the setter
   * calls in get.
   */
  private Provider<RecentArticlesDataSource> dataSourceProvider;

  private Provider<RecentArticlesTracker> trackerProvider;

  private Provider<RxUtilProvider> rxUtilProvider;

  private Provider<ViewInitializer> viewInitializerProvider;

  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<AndroidResourceProvider> resourceProvider;

  private Provider<TrackingBus> trackingBusProvider;

  private Provider<Watchdog> watchdogProvider;

  private Provider<TokenStorage> tokenStorageProvider;

  public RecentArticlesPresenter_Factory(
      Provider<RecentArticlesDataSource> dataSourceProvider,
      Provider<RecentArticlesTracker> trackerProvider,
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.trackerProvider = trackerProvider;
    this.rxUtilProvider = rxUtilProvider;
    this.viewInitializerProvider = viewInitializerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.resourceProvider = resourceProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.watchdogProvider = watchdogProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  /**
   * Returns a new factory on each call, unlike
   * AuthCredentialsToAuthNetworkConverter_Factory.create, which reuses one static instance.
   */
  public static RecentArticlesPresenter_Factory create(
      Provider<RecentArticlesDataSource> dataSourceProvider,
      Provider<RecentArticlesTracker> trackerProvider,
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    return new RecentArticlesPresenter_Factory(
        dataSourceProvider,
        trackerProvider,
        rxUtilProvider,
        viewInitializerProvider,
        appNavigatorProvider,
        resourceProvider,
        trackingBusProvider,
        watchdogProvider,
        tokenStorageProvider);
  }

  /**
   * Construction happens before injection, so the presenter's constructor runs while the seven
   * base fields are still unset. The object is returned only after all setters have run.
   */
  @Override
  public RecentArticlesPresenter get() {
    RecentArticlesPresenter instance =
        newRecentArticlesPresenter(dataSourceProvider.get(), trackerProvider.get());
    // Each provider is queried right before its setter. If a provider throws, the exception leaves
    // get and the partly injected presenter is never returned.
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
   * Calls the constructor alone, without the seven setters that get applies. A presenter made here
   * has those base fields unset unless the caller injects them.
   */
  public static RecentArticlesPresenter newRecentArticlesPresenter(
      RecentArticlesDataSource dataSource, RecentArticlesTracker tracker) {
    return new RecentArticlesPresenter(dataSource, tracker);
  }
}
