/*
 * Builds WatchdogBaseProfileBuilder objects from an Android Context supplied by the injected
 * provider.
 */
package de.fenrorel.lounge.tracing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchdogBaseProfileBuilder_Factory
    implements Factory<WatchdogBaseProfileBuilder> {
  private final Provider<Context> contextProvider;

  public WatchdogBaseProfileBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WatchdogBaseProfileBuilder get() {
    // The Context is fetched on each call rather than at construction, so the factory itself holds
    // only the provider.
    return new WatchdogBaseProfileBuilder(contextProvider.get());
  }

  public static WatchdogBaseProfileBuilder_Factory create(
      Provider<Context> contextProvider) {
    return new WatchdogBaseProfileBuilder_Factory(contextProvider);
  }
}
