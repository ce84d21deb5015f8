/*
 * Supplies GtmBaseProfileBuilder instances to Dagger. The factory keeps five providers, and each
 * get() call resolves them and passes the results to the builder's constructor. The factory holds
 * no other state, so one factory can serve repeated requests.
 */
package de.fenrorel.lounge.tracking.gtm;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import de.fenrorel.lounge.AppInfoProvider;
import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.tracing.Watchdog;

import javax.inject.Provider;

public final class GtmBaseProfileBuilder_Factory implements Factory<GtmBaseProfileBuilder> {
  /**
   * Providers are stored as given and never checked, so a null provider surfaces as a
   * NullPointerException only when get() runs.
   */
  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AppInfoProvider> appInfoProvider;

  private final Provider<Watchdog> watchdogProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public GtmBaseProfileBuilder_Factory(
      Provider<TokenStorage> tokenStorageProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AppInfoProvider> appInfoProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.tokenStorageProvider = tokenStorageProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.appInfoProvider = appInfoProvider;
    this.watchdogProvider = watchdogProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public GtmBaseProfileBuilder get() {
    // The token storage is resolved first and the connectivity manager last. All five parameter
    // types differ, so arguments out of constructor order would fail to compile rather than be
    // passed to the wrong parameter.
    return new GtmBaseProfileBuilder(
        tokenStorageProvider.get(),
        appPreferencesProvider.get(),
        appInfoProvider.get(),
        watchdogProvider.get(),
        connectivityManagerProvider.get());
  }

  public static GtmBaseProfileBuilder_Factory create(
      Provider<TokenStorage> tokenStorageProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AppInfoProvider> appInfoProvider,
      Provider<Watchdog> watchdogProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new GtmBaseProfileBuilder_Factory(
        tokenStorageProvider,
        appPreferencesProvider,
        appInfoProvider,
        watchdogProvider,
        connectivityManagerProvider);
  }
}
