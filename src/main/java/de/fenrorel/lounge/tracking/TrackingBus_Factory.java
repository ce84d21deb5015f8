/*
 * Builds a TrackingBus from the set of TrackingDispatcher objects its provider returns, fetching
 * that set anew on every get().
 */
package de.fenrorel.lounge.tracking;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class TrackingBus_Factory implements Factory<TrackingBus> {
  private final Provider<Set<TrackingDispatcher>> dispatchersProvider;

  public TrackingBus_Factory(Provider<Set<TrackingDispatcher>> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TrackingBus get() {
    // The set goes to the bus constructor as received; this factory neither filters nor copies it.
    return new TrackingBus(dispatchersProvider.get());
  }

  public static TrackingBus_Factory create(
      Provider<Set<TrackingDispatcher>> dispatchersProvider) {
    return new TrackingBus_Factory(dispatchersProvider);
  }
}
