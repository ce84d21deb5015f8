/*
 * Builds WebViewPresenter instances from fifteen javax.inject Providers that are held since
 * construction. get() pulls eight values and passes them to the presenter's constructor, then
 * pulls seven more and sets them through the setters of Presenter_MembersInjector. Each call to
 * get() asks every provider again, so whether dependencies are shared between presenters depends
 * on those providers. newWebViewPresenter offers the constructor step alone, for callers that
 * supply the values themselves.
 */
package de.fenrorel.lounge.webview.ui;

import dagger.internal.Factory;

import de.fenrorel.lounge.AppInfoProvider;
import de.fenrorel.lounge.core.auth.AuthenticationDataSource;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.tracking.UserAttributesTracker;
import de.fenrorel.lounge.tracking.checkout.CheckoutTracker;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;
import de.fenrorel.lounge.voucher.VoucherStorage;
import de.fenrorel.lounge.webview.AppRatingPreferences;

import javax.inject.Provider;

public final class WebViewPresenter_Factory implements Factory<WebViewPresenter> {
  /**
   * Providers are only stored here; none is called until get(), so building the factory creates no
   * dependency.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AppRatingPreferences> appRatingPreferencesProvider;

  private Provider<AuthenticationDataSource> authDataSourceProvider;

  private Provider<VoucherStorage> voucherStorageProvider;

  private Provider<AppRuntimeConfig> appRuntimeConfigProvider;

  private Provider<UserAttributesTracker> userAttributesTrackerProvider;

  private Provider<CheckoutTracker> trackerProvider;

  private Provider<AppInfoProvider> appInfoProvider;

  private Provider<ViewInitializer> viewInitializerProvider;

  private Provider<RxUtilProvider> rxUtilProvider;

  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<AndroidResourceProvider> resourceProvider;

  private Provider<TrackingBus> trackingBusProvider;

  private Provider<Watchdog> watchdogProvider;

  private Provider<TokenStorage> tokenStorageProvider;

  /**
   * The first eight parameters feed the presenter's constructor and the last seven its later field
   * injection. Every one is stored as is, with no null check, so a null provider fails only when
   * get() calls it.
   */
  public WebViewPresenter_Factory(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AppRatingPreferences> appRatingPreferencesProvider,
      Provider<AuthenticationDataSource> authDataSourceProvider,
      Provider<VoucherStorage> voucherStorageProvider,
      Provider<AppRuntimeConfig> appRuntimeConfigProvider,
      Provider<UserAttributesTracker> userAttributesTrackerProvider,
      Provider<CheckoutTracker> trackerProvider,
      Provider<AppInfoProvider> appInfoProvider,
      Provider<ViewInitializer> viewInitializerProvider,
      Provider<RxUtilProvider> rxUtilProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.appRatingPreferencesProvider = appRatingPreferencesProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.voucherStorageProvider = voucherStorageProvider;
    this.appRuntimeConfigProvider = appRuntimeConfigProvider;
    this.userAttributesTrackerProvider = userAttributesTrackerProvider;
    this.trackerProvider = trackerProvider;
    this.appInfoProvider = appInfoProvider;
    this.viewInitializerProvider = viewInitializerProvider;
    this.rxUtilProvider = rxUtilProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.resourceProvider = resourceProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.watchdogProvider = watchdogProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  @Override
  public WebViewPresenter get() {
    // Constructor dependencies are resolved first, in parameter order; these eight are the only
    // ones available while the constructor body runs.
    WebViewPresenter instance =
        new WebViewPresenter(
            appPreferencesProvider.get(),
            appRatingPreferencesProvider.get(),
            authDataSourceProvider.get(),
            voucherStorageProvider.get(),
            appRuntimeConfigProvider.get(),
            userAttributesTrackerProvider.get(),
            trackerProvider.get(),
            appInfoProvider.get());
    // Field injection happens after construction, so the seven values set here are still unset
    // inside the WebViewPresenter constructor and anything it calls. Each setter is independent;
    // the order only decides the order in which providers are asked.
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
   * Runs the constructor step only: the seven fields that get() fills through
   * Presenter_MembersInjector are left untouched. A caller using this must inject them itself
   * before the presenter depends on them.
   */
  public static WebViewPresenter newWebViewPresenter(
      AppPreferences appPreferences,
      AppRatingPreferences appRatingPreferences,
      AuthenticationDataSource authDataSource,
      VoucherStorage voucherStorage,
      AppRuntimeConfig appRuntimeConfig,
      UserAttributesTracker userAttributesTracker,
      CheckoutTracker tracker,
      AppInfoProvider appInfoProvider) {
    return new WebViewPresenter(
        appPreferences,
        appRatingPreferences,
        authDataSource,
        voucherStorage,
        appRuntimeConfig,
        userAttributesTracker,
        tracker,
        appInfoProvider);
  }
}
