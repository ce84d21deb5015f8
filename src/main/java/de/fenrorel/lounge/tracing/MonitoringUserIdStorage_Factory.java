/*
 * Builds MonitoringUserIdStorage objects on request, taking the preferences storage from the
 * injected provider each time get() runs.
 */
package de.fenrorel.lounge.tracing;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.PreferencesStorage;

import javax.inject.Provider;

public final class MonitoringUserIdStorage_Factory
    implements Factory<MonitoringUserIdStorage> {
  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public MonitoringUserIdStorage_Factory(
      Provider<PreferencesStorage> preferencesStorageProvider) {
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public MonitoringUserIdStorage get() {
    // Because the provider is asked on each call, every new storage object gets whatever
    // preferences instance that provider returns at that moment.
    return new MonitoringUserIdStorage(preferencesStorageProvider.get());
  }

  public static MonitoringUserIdStorage_Factory create(
      Provider<PreferencesStorage> preferencesStorageProvider) {
    return new MonitoringUserIdStorage_Factory(preferencesStorageProvider);
  }
}
