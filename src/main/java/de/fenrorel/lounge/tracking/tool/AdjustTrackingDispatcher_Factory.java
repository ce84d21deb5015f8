/*
 * Supplies AdjustTrackingDispatcher objects to Dagger, combining app preferences and app info
 * obtained from two providers.
 */
package de.fenrorel.lounge.tracking.tool;

import dagger.internal.Factory;

import de.fenrorel.lounge.AppInfoProvider;
import de.fenrorel.lounge.data.AppPreferences;

import javax.inject.Provider;

public final class AdjustTrackingDispatcher_Factory implements Factory<AdjustTrackingDispatcher> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AppInfoProvider> appInfoProvider;

  /**
   * Providers are only stored here and nothing is resolved until get(), so creating the factory
   * builds no dependencies.
   */
  public AdjustTrackingDispatcher_Factory(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AppInfoProvider> appInfoProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public AdjustTrackingDispatcher get() {
    // Each call yields a separate dispatcher built from newly requested dependencies.
    return new AdjustTrackingDispatcher(appPreferencesProvider.get(), appInfoProvider.get());
  }

  public static AdjustTrackingDispatcher_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AppInfoProvider> appInfoProvider) {
    return new AdjustTrackingDispatcher_Factory(appPreferencesProvider, appInfoProvider);
  }
}
