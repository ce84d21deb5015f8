/*
 * Hands Dagger new ApptimizeTrackingDispatcher objects; it needs no dependencies, so one shared
 * factory suffices.
 */
package de.fenrorel.lounge.tracking.tool;

import dagger.internal.Factory;

public final class ApptimizeTrackingDispatcher_Factory
    implements Factory<ApptimizeTrackingDispatcher> {
  private static final ApptimizeTrackingDispatcher_Factory INSTANCE =
      new ApptimizeTrackingDispatcher_Factory();

  @Override
  public ApptimizeTrackingDispatcher get() {
    return new ApptimizeTrackingDispatcher();
  }

  /**
   * Returns the same eagerly built factory on every call, but get() still constructs a new
   * dispatcher.
   */
  public static ApptimizeTrackingDispatcher_Factory create() {
    return INSTANCE;
  }
}
