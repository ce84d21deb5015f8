/*
 * Builds UserAttributesTracker objects from providers of the tracking bus, a profile builder and
 * app preferences, resolving them only inside get().
 */
package de.fenrorel.lounge.tracking;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.tracking.gtm.GtmBaseProfileBuilder;

import javax.inject.Provider;

public final class UserAttributesTracker_Factory implements Factory<UserAttributesTracker> {
  private final Provider<TrackingBus> trackingBusProvider;

  private final Provider<GtmBaseProfileBuilder> gtmBaseProfileBuilderProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public UserAttributesTracker_Factory(Provider<TrackingBus> trackingBusProvider,
      Provider<GtmBaseProfileBuilder> gtmBaseProfileBuilderProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.trackingBusProvider = trackingBusProvider;
    this.gtmBaseProfileBuilderProvider = gtmBaseProfileBuilderProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public UserAttributesTracker get() {
    // Argument order follows the tracker constructor (bus, profile builder, preferences), and each
    // call yields a separate tracker.
    return new UserAttributesTracker(trackingBusProvider.get(),
        gtmBaseProfileBuilderProvider.get(), appPreferencesProvider.get());
  }

  /**
   * Returns a fresh factory wrapping the given providers; none of them is resolved until get().
   */
  public static UserAttributesTracker_Factory create(
      Provider<TrackingBus> trackingBusProvider,
      Provider<GtmBaseProfileBuilder> gtmBaseProfileBuilderProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new UserAttributesTracker_Factory(trackingBusProvider, gtmBaseProfileBuilderProvider,
        appPreferencesProvider);
  }
}
