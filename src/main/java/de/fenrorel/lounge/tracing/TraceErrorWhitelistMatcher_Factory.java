/*
 * Builds TraceErrorWhitelistMatcher objects, each one handed the FeatureToggleService that its
 * provider returns at get() time.
 */
package de.fenrorel.lounge.tracing;

import dagger.internal.Factory;

import de.fenrorel.lounge.config.FeatureToggleService;

import javax.inject.Provider;

public final class TraceErrorWhitelistMatcher_Factory
    implements Factory<TraceErrorWhitelistMatcher> {
  private final Provider<FeatureToggleService> featureToggleServiceProvider;

  public TraceErrorWhitelistMatcher_Factory(
      Provider<FeatureToggleService> featureToggleServiceProvider) {
    this.featureToggleServiceProvider = featureToggleServiceProvider;
  }

  @Override
  public TraceErrorWhitelistMatcher get() {
    // Nothing is cached here: every get() call creates a separate matcher around a newly requested
    // toggle service.
    return new TraceErrorWhitelistMatcher(featureToggleServiceProvider.get());
  }

  public static TraceErrorWhitelistMatcher_Factory create(
      Provider<FeatureToggleService> featureToggleServiceProvider) {
    return new TraceErrorWhitelistMatcher_Factory(featureToggleServiceProvider);
  }
}
