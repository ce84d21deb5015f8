/*
 * Produces AppRatingPresenter instances purely by field injection: the presenter has a no-argument
 * constructor, and get() then fills eleven fields from the eleven stored Providers. The first
 * seven go through Presenter_MembersInjector and the last four through
 * AppRatingPresenter_MembersInjector, so both setter groups must complete before the instance is
 * returned. No provider is called until get(), and each call to get() asks all of them again.
 */
package de.fenrorel.lounge.webview.ui.apprating;

import dagger.internal.Factory;

import de.fenrorel.lounge.AppInfoProvider;
import de.fenrorel.lounge.core.auth.CustomerProfileProvider;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.core.ui.ExternalTasksNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;
import de.fenrorel.lounge.webview.AppRatingPreferences;

import javax.inject.Provider;

public final class AppRatingPresenter_Factory implements Factory<AppRatingPresenter> {
  private Provider<AppInfoProvider> appInfoProvider;

  private Provider<AppRatingPreferences> preferencesProvider;

  private Provider<ExternalTasksNavigator> navigatorProvider;

  private Provider<CustomerProfileProvider> customerProfileProvider;

  private Provider<ViewInitializer> viewInitializerProvider;

  private Provider<RxUtilProvider> rxUtilProvider;

  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<AndroidResourceProvider> resourceProvider;

  private Provider<TrackingBus> trackingBusProvider;

  private Provider<Watchdog> watchdogProvider;

  private Provider<TokenStorage> tokenStorageProvider;

  /**
   * Parameters are stored without checks. The first four serve AppRatingPresenter's own fields and
   * the remaining seven serve the Presenter_MembersInjector setters.
   */
  public AppRatingPresenter_Factory(
      Provider<AppInfoProvider> appInfoProvider,
      Provider<AppRatingPreferences> preferencesProvider,
      Provider<ExternalTasksNavigator> navigatorProvider,
      Provider<CustomerProfileProvider> customerProfileProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.appInfoProvider = appInfoProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.customerProfileProvider = customerProfileProvider;
    this.viewInitializerProvider = viewInitializerProvider;
    this.rxUtilProvider = rxUtilProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.resourceProvider = resourceProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.watchdogProvider = watchdogProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  @Override
  public AppRatingPresenter get() {
    // Because nothing is passed to the constructor, every injected field is still unset while it
    // runs, so logic that needs these collaborators cannot live in the constructor.
    AppRatingPresenter instance = new AppRatingPresenter();
    Presenter_MembersInjector.injectRxUtilProvider(instance, rxUtilProvider.get());
    Presenter_MembersInjector.injectViewInitializer(instance, viewInitializerProvider.get());
    Presenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    Presenter_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    Presenter_MembersInjector.injectTrackingBus(instance, trackingBusProvider.get());
    Presenter_MembersInjector.injectWatchdog(instance, watchdogProvider.get());
    Presenter_MembersInjector.injectTokenStorage(instance, tokenStorageProvider.get());
    // The presenter's own four fields are set after the seven from Presenter_MembersInjector. Both
    // groups write separate fields, so this order only fixes the order in which providers are
    // queried.
    AppRatingPresenter_MembersInjector.injectAppInfoProvider(instance, appInfoProvider.get());
    AppRatingPresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    AppRatingPresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    AppRatingPresenter_MembersInjector.injectCustomerProfileProvider(instance, customerProfileProvider.get());
    return instance;
  }

  /**
   * Returns a bare instance: none of the eleven fields that get() injects is set, so the caller
   * must run both injectors itself.
   */
  public static AppRatingPresenter newAppRatingPresenter() {
    return new AppRatingPresenter();
  }
}
