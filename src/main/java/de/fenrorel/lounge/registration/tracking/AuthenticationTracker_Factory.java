/*
 * Builds an AuthenticationTracker from a TrackingBus and AppPreferences, reading both providers
 * anew on each get call and passing them to the constructor in that order.
 */
package de.fenrorel.lounge.registration.tracking;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.tracking.TrackingBus;

import javax.inject.Provider;

public final class AuthenticationTracker_Factory implements Factory<AuthenticationTracker> {
  private final Provider<TrackingBus> trackingBusProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public AuthenticationTracker_Factory(
      Provider<TrackingBus> trackingBusProvider, Provider<AppPreferences> appPreferencesProvider) {
    this.trackingBusProvider = trackingBusProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public AuthenticationTracker get() {
    // Nothing is cached here, so two get calls yield two separate tracker objects.
    return new AuthenticationTracker(trackingBusProvider.get(), appPreferencesProvider.get());
  }

  public static AuthenticationTracker_Factory create(
      Provider<TrackingBus> trackingBusProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new AuthenticationTracker_Factory(trackingBusProvider, appPreferencesProvider);
  }
}
