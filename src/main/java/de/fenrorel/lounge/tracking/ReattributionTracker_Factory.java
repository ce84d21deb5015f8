/*
 * Builds ReattributionTracker objects from tracking storage, the tracking bus and an
 * AttributionProvider, resolving all three only when get() is called.
 */
package de.fenrorel.lounge.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReattributionTracker_Factory implements Factory<ReattributionTracker> {
  private final Provider<TrackingStorage> trackingStorageProvider;

  private final Provider<TrackingBus> trackingBusProvider;

  /**
   * Despite its name, this field is a provider of AttributionProvider objects, not an attribution
   * provider itself.
   */
  private final Provider<AttributionProvider> attributionProvider;

  public ReattributionTracker_Factory(
      Provider<TrackingStorage> trackingStorageProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<AttributionProvider> attributionProvider) {
    this.trackingStorageProvider = trackingStorageProvider;
    this.trackingBusProvider = trackingBusProvider;
    this.attributionProvider = attributionProvider;
  }

  @Override
  public ReattributionTracker get() {
    // Storage comes before the bus here, the reverse of AppStartTracker_Factory, because each
    // factory follows its own tracker's constructor.
    return new ReattributionTracker(trackingStorageProvider.get(), trackingBusProvider.get(),
        attributionProvider.get());
  }

  public static ReattributionTracker_Factory create(
      Provider<TrackingStorage> trackingStorageProvider,
      Provider<TrackingBus> trackingBusProvider,
      Provider<AttributionProvider> attributionProvider) {
    return new ReattributionTracker_Factory(trackingStorageProvider, trackingBusProvider,
        attributionProvider);
  }
}
