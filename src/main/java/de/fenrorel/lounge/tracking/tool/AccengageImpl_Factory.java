/*
 * Builds AccengageImpl instances for Dagger from a Context and a FeatureToggleService, each looked
 * up from its provider when an instance is built.
 */
package de.fenrorel.lounge.tracking.tool;

import android.content.Context;

import dagger.internal.Factory;

import de.fenrorel.lounge.config.FeatureToggleService;

import javax.inject.Provider;

public final class AccengageImpl_Factory implements Factory<AccengageImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FeatureToggleService> featureToggleServiceProvider;

  public AccengageImpl_Factory(
      Provider<Context> contextProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider) {
    this.contextProvider = contextProvider;
    this.featureToggleServiceProvider = featureToggleServiceProvider;
  }

  @Override
  public AccengageImpl get() {
    // Both providers are queried on every call and a new AccengageImpl is returned each time; the
    // context comes first to match the constructor.
    return new AccengageImpl(contextProvider.get(), featureToggleServiceProvider.get());
  }

  public static AccengageImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider) {
    return new AccengageImpl_Factory(contextProvider, featureToggleServiceProvider);
  }
}
