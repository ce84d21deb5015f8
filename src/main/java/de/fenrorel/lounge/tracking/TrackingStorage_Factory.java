package de.fenrorel.lounge.tracking;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.PreferencesStorage;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.util.JsonConverter;

import javax.inject.Provider;

/**
 * Each get() builds a new TrackingStorage. Whether instances share preferences is decided by the
 * PreferencesStorage binding.
 */
public final class TrackingStorage_Factory implements Factory<TrackingStorage> {
  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<Watchdog> watchdogProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  public TrackingStorage_Factory(
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<Watchdog> watchdogProvider, Provider<JsonConverter> jsonConverterProvider) {
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.watchdogProvider = watchdogProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public TrackingStorage get() {
    // Arguments go in constructor order: preferences storage, watchdog, JSON converter. The three
    // types differ, so a swap fails to compile.
    return new TrackingStorage(preferencesStorageProvider.get(), watchdogProvider.get(),
        jsonConverterProvider.get());
  }

  public static TrackingStorage_Factory create(
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<Watchdog> watchdogProvider, Provider<JsonConverter> jsonConverterProvider) {
    return new TrackingStorage_Factory(preferencesStorageProvider, watchdogProvider,
        jsonConverterProvider);
  }
}
