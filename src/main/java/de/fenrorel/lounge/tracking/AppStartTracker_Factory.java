/*
 * Builds AppStartTracker objects from a tracking bus, tracking storage and an app info provider.
 * The fields only hold providers, and get() resolves all three and hands them to the tracker
 * constructor.
 */
package de.fenrorel.lounge.tracking;

import dagger.internal.Factory;

import de.fenrorel.lounge.AppInfoProvider;

import javax.inject.Provider;

public final class AppStartTracker_Factory implements Factory<AppStartTracker> {
  private final Provider<TrackingBus> trackingBusProvider;

  private final Provider<TrackingStorage> trackingStorageProvider;

  private final Provider<AppInfoProvider> appInfoProvider;

  public AppStartTracker_Factory(Provider<TrackingBus> trackingBusProvider,
      Provider<TrackingStorage> trackingStorageProvider,
      Provider<AppInfoProvider> appInfoProvider) {
    this.trackingBusProvider = trackingBusProvider;
    this.trackingStorageProvider = trackingStorageProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public AppStartTracker get() {
    // The bus is resolved first, then storage, then app info, mirroring the constructor's
    // parameter list; a new tracker comes back each time.
    return new AppStartTracker(trackingBusProvider.get(), trackingStorageProvider.get(),
        appInfoProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a fresh factory; it resolves none of them
   * itself.
   */
  public static AppStartTracker_Factory create(Provider<TrackingBus> trackingBusProvider,
      Provider<TrackingStorage> trackingStorageProvider,
      Provider<AppInfoProvider> appInfoProvider) {
    return new AppStartTracker_Factory(trackingBusProvider, trackingStorageProvider,
        appInfoProvider);
  }
}
