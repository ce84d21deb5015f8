/*
 * Dagger factory for InstantAppDataMigrator. The constructor and create only store three
 * providers, and each get() resolves all three and passes them, in the migrator's constructor
 * order, to a new instance.
 */
package de.fenrorel.lounge;

import android.content.Context;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.PreferencesStorage;

import javax.inject.Provider;

public final class InstantAppDataMigrator_Factory implements Factory<InstantAppDataMigrator> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  /**
   * Named without the Provider suffix the other fields use, yet it is a Provider of
   * AppInfoProvider and is resolved in get().
   */
  private final Provider<AppInfoProvider> appInfoProvider;

  public InstantAppDataMigrator_Factory(Provider<Context> contextProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<AppInfoProvider> appInfoProvider) {
    this.contextProvider = contextProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public InstantAppDataMigrator get() {
    return new InstantAppDataMigrator(contextProvider.get(), preferencesStorageProvider.get(), appInfoProvider.get());
  }

  public static InstantAppDataMigrator_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<AppInfoProvider> appInfoProvider) {
    return new InstantAppDataMigrator_Factory(contextProvider, preferencesStorageProvider, appInfoProvider);
  }
}
