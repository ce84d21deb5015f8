/*
 * Produces GtmTrackingDispatcher objects for Dagger from five dependencies. One of them is a
 * GtmBaseProfileBuilder, the type that the builder factory in this package constructs. Providers
 * are held unresolved until get(), and every call yields a new dispatcher.
 */
package de.fenrorel.lounge.tracking.gtm;

import dagger.internal.Factory;

import de.fenrorel.lounge.GoogleTagManager;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.tracking.AttributionProvider;
import de.fenrorel.lounge.tracking.TrackingStorage;

import javax.inject.Provider;

public final class GtmTrackingDispatcher_Factory implements Factory<GtmTrackingDispatcher> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<GoogleTagManager> tagManagerProvider;

  private final Provider<AttributionProvider> attributionProvider;

  /**
   * Whatever this provider does on get() happens once for each dispatcher built here, because
   * get() below calls it every time.
   */
  private final Provider<GtmBaseProfileBuilder> baseProfileBuilderProvider;

  private final Provider<TrackingStorage> trackingStorageProvider;

  public GtmTrackingDispatcher_Factory(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<GoogleTagManager> tagManagerProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<GtmBaseProfileBuilder> baseProfileBuilderProvider,
      Provider<TrackingStorage> trackingStorageProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.tagManagerProvider = tagManagerProvider;
    this.attributionProvider = attributionProvider;
    this.baseProfileBuilderProvider = baseProfileBuilderProvider;
    this.trackingStorageProvider = trackingStorageProvider;
  }

  @Override
  public GtmTrackingDispatcher get() {
    // A new dispatcher is created per call. The providers are queried in argument order, and any
    // exception one of them throws propagates out, so no dispatcher is returned.
    return new GtmTrackingDispatcher(
        appPreferencesProvider.get(),
        tagManagerProvider.get(),
        attributionProvider.get(),
        baseProfileBuilderProvider.get(),
        trackingStorageProvider.get());
  }

  /**
   * Equivalent to the public constructor; both leave the providers unresolved until get().
   */
  public static GtmTrackingDispatcher_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<GoogleTagManager> tagManagerProvider,
      Provider<AttributionProvider> attributionProvider,
      Provider<GtmBaseProfileBuilder> baseProfileBuilderProvider,
      Provider<TrackingStorage> trackingStorageProvider) {
    return new GtmTrackingDispatcher_Factory(
        appPreferencesProvider,
        tagManagerProvider,
        attributionProvider,
        baseProfileBuilderProvider,
        trackingStorageProvider);
  }
}
