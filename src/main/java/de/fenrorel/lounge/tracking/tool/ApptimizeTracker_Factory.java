/*
 * Creates an ApptimizeTracker around a TrackingBus taken from the single stored provider,
 * returning a new tracker on each get() call.
 */
package de.fenrorel.lounge.tracking.tool;

import dagger.internal.Factory;

import de.fenrorel.lounge.tracking.TrackingBus;

import javax.inject.Provider;

public final class ApptimizeTracker_Factory implements Factory<ApptimizeTracker> {
  private final Provider<TrackingBus> trackingBusProvider;

  public ApptimizeTracker_Factory(Provider<TrackingBus> trackingBusProvider) {
    this.trackingBusProvider = trackingBusProvider;
  }

  @Override
  public ApptimizeTracker get() {
    return new ApptimizeTracker(trackingBusProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same single provider.
   */
  public static ApptimizeTracker_Factory create(Provider<TrackingBus> trackingBusProvider) {
    return new ApptimizeTracker_Factory(trackingBusProvider);
  }
}
