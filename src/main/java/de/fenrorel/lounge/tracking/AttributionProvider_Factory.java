/*
 * Assembles AttributionProvider objects from seven providers covering preferences, feature
 * toggles, tracking storage, the Watchdog, an attribution parser, a time source and a Bucketer.
 * The constructor and create() just capture these providers, so nothing is fetched until get().
 * Each get() then resolves all seven in the constructor's parameter order and returns a new
 * AttributionProvider. Several of these inputs, such as the parser, Bucketer, Watchdog and
 * tracking storage, are types that sibling factories in the tracing and tracking packages build.
 */
package de.fenrorel.lounge.tracking;

import dagger.internal.Factory;

import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.data.TimeFactory;
import de.fenrorel.lounge.tracing.Bucketer;
import de.fenrorel.lounge.tracing.Watchdog;

import javax.inject.Provider;

public final class AttributionProvider_Factory implements Factory<AttributionProvider> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FeatureToggleService> featureToggleServiceProvider;

  private final Provider<TrackingStorage> trackingStorageProvider;

  private final Provider<Watchdog> watchdogProvider;

  private final Provider<AttributionParser> attributionParserProvider;

  private final Provider<TimeFactory> timeFactoryProvider;

  private final Provider<Bucketer> bucketerProvider;

  public AttributionProvider_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<TrackingStorage> trackingStorageProvider, Provider<Watchdog> watchdogProvider,
      Provider<AttributionParser> attributionParserProvider,
      Provider<TimeFactory> timeFactoryProvider, Provider<Bucketer> bucketerProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.featureToggleServiceProvider = featureToggleServiceProvider;
    this.trackingStorageProvider = trackingStorageProvider;
    this.watchdogProvider = watchdogProvider;
    this.attributionParserProvider = attributionParserProvider;
    this.timeFactoryProvider = timeFactoryProvider;
    this.bucketerProvider = bucketerProvider;
  }

  @Override
  public AttributionProvider get() {
    // Every dependency is requested afresh on each call, so with a non-caching upstream provider
    // each AttributionProvider also gets its own parser and Bucketer.
    return new AttributionProvider(appPreferencesProvider.get(),
        featureToggleServiceProvider.get(), trackingStorageProvider.get(),
        watchdogProvider.get(), attributionParserProvider.get(), timeFactoryProvider.get(),
        bucketerProvider.get());
  }

  /**
   * Wraps the seven providers in a new factory. Parameter order matches the constructor above, and
   * same-typed providers cannot be swapped because each has a distinct type.
   */
  public static AttributionProvider_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<TrackingStorage> trackingStorageProvider, Provider<Watchdog> watchdogProvider,
      Provider<AttributionParser> attributionParserProvider,
      Provider<TimeFactory> timeFactoryProvider, Provider<Bucketer> bucketerProvider) {
    return new AttributionProvider_Factory(appPreferencesProvider, featureToggleServiceProvider,
        trackingStorageProvider, watchdogProvider, attributionParserProvider, timeFactoryProvider,
        bucketerProvider);
  }
}
