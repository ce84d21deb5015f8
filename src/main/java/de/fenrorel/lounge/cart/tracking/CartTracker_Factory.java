/*
 * Dagger factory for CartTracker. It keeps a provider for the TrackingBus and one for the
 * LocaleProvider, and resolves both each time get is called.
 */
package de.fenrorel.lounge.cart.tracking;

import dagger.internal.Factory;

import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.util.LocaleProvider;

import javax.inject.Provider;

public final class CartTracker_Factory implements Factory<CartTracker> {
  private final Provider<TrackingBus> trackingBusProvider;

  private final Provider<LocaleProvider> localeProvider;

  public CartTracker_Factory(
      Provider<TrackingBus> trackingBusProvider,
      Provider<LocaleProvider> localeProvider) {
    this.trackingBusProvider = trackingBusProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public CartTracker get() {
    // Both providers are read on every call, so each call builds a new tracker.
    return new CartTracker(
        trackingBusProvider.get(),
        localeProvider.get());
  }

  public static CartTracker_Factory create(
      Provider<TrackingBus> trackingBusProvider,
      Provider<LocaleProvider> localeProvider) {
    return new CartTracker_Factory(trackingBusProvider, localeProvider);
  }
}
