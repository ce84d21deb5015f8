/*
 * Sets the four collaborators of a PriceFilterFragment: its presenter, PriceTextFormatter,
 * CurrencyHelper and KeyboardUtil. Each has its own static method that assigns the field directly.
 * Nothing is validated or remembered, so the caller picks the order and a null argument is stored
 * as is.
 */
package de.fenrorel.lounge.filters.ui;

import de.fenrorel.lounge.data.converter.util.PriceTextFormatter;
import de.fenrorel.lounge.ui.common.util.CurrencyHelper;
import de.fenrorel.lounge.ui.util.KeyboardUtil;

@SuppressWarnings("all")
public final class PriceFilterFragment_MembersInjector {
  public static void injectPresenter(PriceFilterFragment instance, PriceFilterPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPriceTextFormatter(PriceFilterFragment instance,
      PriceTextFormatter priceTextFormatter) {
    instance.priceTextFormatter = priceTextFormatter;
  }

  public static void injectCurrencyHelper(PriceFilterFragment instance,
      CurrencyHelper currencyHelper) {
    instance.currencyHelper = currencyHelper;
  }

  public static void injectKeyboardUtil(PriceFilterFragment instance, KeyboardUtil keyboardUtil) {
    instance.keyboardUtil = keyboardUtil;
  }
}
