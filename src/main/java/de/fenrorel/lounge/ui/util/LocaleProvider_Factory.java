/*
 * Creates LocaleProvider objects from a Context, a TelephonyManager, app preferences and a
 * resource provider, passing each straight into the constructor.
 */
package de.fenrorel.lounge.ui.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.data.AppPreferences;

import javax.inject.Provider;

public final class LocaleProvider_Factory implements Factory<LocaleProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AndroidResourceProvider> resourceProvider;

  public LocaleProvider_Factory(
      Provider<Context> contextProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AndroidResourceProvider> resourceProvider) {
    this.contextProvider = contextProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public LocaleProvider get() {
    // Every call asks each of the four providers for a value and returns a new LocaleProvider, so
    // two get() calls yield two distinct objects even if the providers hand back shared
    // dependencies.
    return new LocaleProvider(
        contextProvider.get(),
        telephonyManagerProvider.get(),
        appPreferencesProvider.get(),
        resourceProvider.get());
  }

  /**
   * Static equivalent of the constructor; the factory keeps the providers and defers all work to
   * get().
   */
  public static LocaleProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AndroidResourceProvider> resourceProvider) {
    return new LocaleProvider_Factory(
        contextProvider, telephonyManagerProvider, appPreferencesProvider, resourceProvider);
  }
}
