/*
 * Dagger factory for PdpRecoConverter: create wraps the three providers, and each get call pulls
 * one value from each provider and passes them to the converter's constructor.
 */
package de.fenrorel.lounge.pdp.ui.converter;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.converter.util.PriceTextFormatter;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.ui.common.util.CurrencyHelper;

import javax.inject.Provider;

public final class PdpRecoConverter_Factory implements Factory<PdpRecoConverter> {
  private final Provider<AppRuntimeConfig> appRuntimeConfigProvider;

  private final Provider<CurrencyHelper> currencyHelperProvider;

  private final Provider<PriceTextFormatter> priceTextFormatterProvider;

  public PdpRecoConverter_Factory(Provider<AppRuntimeConfig> appRuntimeConfigProvider,
      Provider<CurrencyHelper> currencyHelperProvider,
      Provider<PriceTextFormatter> priceTextFormatterProvider) {
    this.appRuntimeConfigProvider = appRuntimeConfigProvider;
    this.currencyHelperProvider = currencyHelperProvider;
    this.priceTextFormatterProvider = priceTextFormatterProvider;
  }

  @Override public PdpRecoConverter get() {
    // Argument order must match the PdpRecoConverter constructor: runtime config, currency helper,
    // then price formatter; a new converter is returned on every call.
    return new PdpRecoConverter(appRuntimeConfigProvider.get(), currencyHelperProvider.get(), priceTextFormatterProvider.get());
  }

  /**
   * Static entry point that only stores the providers; no provider is read until get is called.
   */
  public static PdpRecoConverter_Factory create(
      Provider<AppRuntimeConfig> appRuntimeConfigProvider,
      Provider<CurrencyHelper> currencyHelperProvider,
      Provider<PriceTextFormatter> priceTextFormatterProvider) {
    return new PdpRecoConverter_Factory(appRuntimeConfigProvider, currencyHelperProvider, priceTextFormatterProvider);
  }
}
