/*
 * Dagger factory that builds a new PriceTextFormatter on each get(), pulling a Watchdog and an
 * AndroidResourceProvider from their providers at that moment. create() only wraps the two
 * providers, so nothing is resolved until get() runs.
 */
package de.fenrorel.lounge.data.converter.util;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.tracing.Watchdog;

import javax.inject.Provider;

public final class PriceTextFormatter_Factory implements Factory<PriceTextFormatter> {
  private final Provider<Watchdog> watchdogProvider;

  private final Provider<AndroidResourceProvider> resourceProvider;

  public PriceTextFormatter_Factory(Provider<Watchdog> watchdogProvider,
      Provider<AndroidResourceProvider> resourceProvider) {
    this.watchdogProvider = watchdogProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PriceTextFormatter get() {
    // Both providers are read on every call, so each formatter receives whatever instances they
    // hand out at that moment.
    return new PriceTextFormatter(watchdogProvider.get(), resourceProvider.get());
  }

  public static PriceTextFormatter_Factory create(Provider<Watchdog> watchdogProvider,
      Provider<AndroidResourceProvider> resourceProvider) {
    return new PriceTextFormatter_Factory(watchdogProvider, resourceProvider);
  }
}
