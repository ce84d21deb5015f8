/*
 * Dagger factory for PdpSizesConverter that stores providers for resources, currency handling and
 * the Watchdog, and builds a converter from them on each get call.
 */
package de.fenrorel.lounge.pdp.ui.converter;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.ui.common.util.CurrencyHelper;

import javax.inject.Provider;

public final class PdpSizesConverter_Factory implements Factory<PdpSizesConverter> {
  private final Provider<AndroidResourceProvider> resourceProvider;

  private final Provider<CurrencyHelper> currencyHelperProvider;

  private final Provider<Watchdog> watchdogProvider;

  public PdpSizesConverter_Factory(Provider<AndroidResourceProvider> resourceProvider,
      Provider<CurrencyHelper> currencyHelperProvider, Provider<Watchdog> watchdogProvider) {
    this.resourceProvider = resourceProvider;
    this.currencyHelperProvider = currencyHelperProvider;
    this.watchdogProvider = watchdogProvider;
  }

  @Override public PdpSizesConverter get() {
    // Resolves all three providers anew on each call and passes them in constructor order:
    // resources, currency helper, watchdog.
    return new PdpSizesConverter(resourceProvider.get(), currencyHelperProvider.get(), watchdogProvider.get());
  }

  /**
   * Same as the constructor; nothing is resolved here, so a provider that fails only fails later
   * in get.
   */
  public static PdpSizesConverter_Factory create(
      Provider<AndroidResourceProvider> resourceProvider,
      Provider<CurrencyHelper> currencyHelperProvider, Provider<Watchdog> watchdogProvider) {
    return new PdpSizesConverter_Factory(resourceProvider, currencyHelperProvider, watchdogProvider);
  }
}
