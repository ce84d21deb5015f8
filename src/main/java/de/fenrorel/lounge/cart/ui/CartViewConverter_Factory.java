/*
 * Dagger factory for CartViewConverter. On every get call it resolves a CurrencyHelper and a
 * TimeFactory and passes them to the converter's constructor.
 */
package de.fenrorel.lounge.cart.ui;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.TimeFactory;
import de.fenrorel.lounge.ui.common.util.CurrencyHelper;

import javax.inject.Provider;

public final class CartViewConverter_Factory implements Factory<CartViewConverter> {
  private final Provider<CurrencyHelper> currencyHelperProvider;

  private final Provider<TimeFactory> timeFactoryProvider;

  public CartViewConverter_Factory(
      Provider<CurrencyHelper> currencyHelperProvider,
      Provider<TimeFactory> timeFactoryProvider) {
    this.currencyHelperProvider = currencyHelperProvider;
    this.timeFactoryProvider = timeFactoryProvider;
  }

  @Override
  public CartViewConverter get() {
    return new CartViewConverter(
        currencyHelperProvider.get(),
        timeFactoryProvider.get());
  }

  /**
   * Only wraps the two providers. Nothing is resolved until get runs.
   */
  public static CartViewConverter_Factory create(
      Provider<CurrencyHelper> currencyHelperProvider,
      Provider<TimeFactory> timeFactoryProvider) {
    return new CartViewConverter_Factory(
        currencyHelperProvider, timeFactoryProvider);
  }
}
