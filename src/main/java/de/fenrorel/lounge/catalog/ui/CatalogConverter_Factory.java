/*
 * A Dagger factory that builds a new CatalogConverter on each get() from four dependencies, each
 * pulled from its own provider. Those dependencies are the runtime config, a currency helper, a
 * price text formatter and an Android resource provider.
 */
package de.fenrorel.lounge.catalog.ui;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter;
import de.fenrorel.lounge.domain.config.AppRuntimeConfig;
import de.fenrorel.lounge.ui.common.util.CurrencyHelper;

import javax.inject.Provider;

public final class CatalogConverter_Factory implements Factory<CatalogConverter> {
  private final Provider<AppRuntimeConfig> appRuntimeConfigProvider;

  private final Provider<CurrencyHelper> currencyHelperProvider;

  private final Provider<PriceTextFormatter> priceTextFormatterProvider;

  private final Provider<AndroidResourceProvider> resourceProvider;

  public CatalogConverter_Factory(
      Provider<AppRuntimeConfig> appRuntimeConfigProvider,
      Provider<CurrencyHelper> currencyHelperProvider,
      Provider<PriceTextFormatter> priceTextFormatterProvider,
      Provider<AndroidResourceProvider> resourceProvider) {
    this.appRuntimeConfigProvider = appRuntimeConfigProvider;
    this.currencyHelperProvider = currencyHelperProvider;
    this.priceTextFormatterProvider = priceTextFormatterProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public CatalogConverter get() {
    // The four values go to the constructor in the order of the factory's fields. Swapping two
    // providers of the same erased type would not compile, because their generic types differ.
    return new CatalogConverter(
        appRuntimeConfigProvider.get(),
        currencyHelperProvider.get(),
        priceTextFormatterProvider.get(),
        resourceProvider.get());
  }

  /**
   * A static alternative to the constructor with the same four providers in the same order.
   */
  public static CatalogConverter_Factory create(
      Provider<AppRuntimeConfig> appRuntimeConfigProvider,
      Provider<CurrencyHelper> currencyHelperProvider,
      Provider<PriceTextFormatter> priceTextFormatterProvider,
      Provider<AndroidResourceProvider> resourceProvider) {
    return new CatalogConverter_Factory(
        appRuntimeConfigProvider, currencyHelperProvider, priceTextFormatterProvider, resourceProvider);
  }
}
