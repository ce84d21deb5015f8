/*
 * Assembles Watchdog objects from five providers: Android context, feature toggles, app info, a
 * base profile builder and a monitoring user-id store. The constructor and create() only store the
 * providers, and nothing is resolved until get(). get() requests each dependency once and passes
 * them in a fixed order. Two of its inputs, the profile builder and the user-id storage, are types
 * that neighbouring factories in this package also build.
 */
package de.fenrorel.lounge.tracing;

import android.content.Context;

import dagger.internal.Factory;

import de.fenrorel.lounge.AppInfoProvider;
import de.fenrorel.lounge.config.FeatureToggleService;

import javax.inject.Provider;

public final class Watchdog_Factory implements Factory<Watchdog> {
  private final Provider<Context> contextProvider;

  private final Provider<FeatureToggleService> featureToggleServiceProvider;

  private final Provider<AppInfoProvider> appInfoProvider;

  private final Provider<WatchdogBaseProfileBuilder> baseProfileBuilderProvider;

  private final Provider<MonitoringUserIdStorage> userIdStorageProvider;

  public Watchdog_Factory(Provider<Context> contextProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<AppInfoProvider> appInfoProvider,
      Provider<WatchdogBaseProfileBuilder> baseProfileBuilderProvider,
      Provider<MonitoringUserIdStorage> userIdStorageProvider) {
    this.contextProvider = contextProvider;
    this.featureToggleServiceProvider = featureToggleServiceProvider;
    this.appInfoProvider = appInfoProvider;
    this.baseProfileBuilderProvider = baseProfileBuilderProvider;
    this.userIdStorageProvider = userIdStorageProvider;
  }

  @Override
  public Watchdog get() {
    // Providers are resolved left to right in constructor-parameter order, and each call yields a
    // new Watchdog rather than a cached one.
    return new Watchdog(contextProvider.get(), featureToggleServiceProvider.get(),
        appInfoProvider.get(), baseProfileBuilderProvider.get(),
        userIdStorageProvider.get());
  }

  /**
   * Unlike the dependency-free factories, which reuse one static instance, this returns a new
   * factory on every call because it must hold the given providers.
   */
  public static Watchdog_Factory create(Provider<Context> contextProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<AppInfoProvider> appInfoProvider,
      Provider<WatchdogBaseProfileBuilder> baseProfileBuilderProvider,
      Provider<MonitoringUserIdStorage> userIdStorageProvider) {
    return new Watchdog_Factory(contextProvider, featureToggleServiceProvider,
        appInfoProvider, baseProfileBuilderProvider, userIdStorageProvider);
  }
}
