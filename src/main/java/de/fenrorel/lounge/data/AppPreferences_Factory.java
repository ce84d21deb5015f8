/*
 * Builds AppPreferences for Dagger: every get() call pulls a PreferencesStorage from the held
 * provider and wraps it in a new AppPreferences, so whether stored values are shared depends on
 * what that provider returns.
 */
package de.fenrorel.lounge.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferences_Factory implements Factory<AppPreferences> {
  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public AppPreferences_Factory(Provider<PreferencesStorage> preferencesStorageProvider) {
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public AppPreferences get() {
    return new AppPreferences(preferencesStorageProvider.get());
  }

  public static AppPreferences_Factory create(
      Provider<PreferencesStorage> preferencesStorageProvider) {
    return new AppPreferences_Factory(preferencesStorageProvider);
  }
}
