/*
 * Builds EncryptedPreferencesStorage for Dagger. Each get() asks both held providers for their
 * current values, storage first and then app info, and passes them to a new
 * EncryptedPreferencesStorage. The static create method only wraps the two providers and builds no
 * storage itself.
 */
package de.fenrorel.lounge.data;

import dagger.internal.Factory;

import de.fenrorel.lounge.AppInfoProvider;

import javax.inject.Provider;

public final class EncryptedPreferencesStorage_Factory implements Factory<EncryptedPreferencesStorage> {
  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<AppInfoProvider> appInfoProvider;

  public EncryptedPreferencesStorage_Factory(Provider<PreferencesStorage> preferencesStorageProvider, Provider<AppInfoProvider> appInfoProvider) {
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public EncryptedPreferencesStorage get() {
    return new EncryptedPreferencesStorage(preferencesStorageProvider.get(), appInfoProvider.get());
  }

  public static EncryptedPreferencesStorage_Factory create(Provider<PreferencesStorage> preferencesStorageProvider, Provider<AppInfoProvider> appInfoProvider) {
    return new EncryptedPreferencesStorage_Factory(preferencesStorageProvider, appInfoProvider);
  }
}
