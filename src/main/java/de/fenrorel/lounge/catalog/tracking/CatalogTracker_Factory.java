/*
 * A Dagger factory that builds a new CatalogTracker on each get() from a TrackingBus and a
 * LocaleProvider. Each call takes fresh values from the two providers and does no null check.
 */
package de.fenrorel.lounge.catalog.tracking;

import dagger.internal.Factory;

import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.util.LocaleProvider;

import javax.inject.Provider;

public final class CatalogTracker_Factory implements Factory<CatalogTracker> {
  private final Provider<TrackingBus> trackingBusProvider;

  private final Provider<LocaleProvider> localeProvider;

  public CatalogTracker_Factory(
      Provider<TrackingBus> trackingBusProvider, Provider<LocaleProvider> localeProvider) {
    this.trackingBusProvider = trackingBusProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public CatalogTracker get() {
    // The tracking bus comes first and the locale provider second, matching the CatalogTracker
    // constructor.
    return new CatalogTracker(trackingBusProvider.get(), localeProvider.get());
  }

  public static CatalogTracker_Factory create(
      Provider<TrackingBus> trackingBusProvider, Provider<LocaleProvider> localeProvider) {
    return new CatalogTracker_Factory(trackingBusProvider, localeProvider);
  }
}
