/*
 * Assigns the cart data source and the cart view converter directly to a
 * MultipleSizeSelectionPresenter's fields. MultipleSizeSelectionPresenter_Factory.get() calls both
 * methods after the base Presenter fields are injected, and the fields must remain reachable from
 * this package.
 */
package de.fenrorel.lounge.cart.multiplesizeselector;

import de.fenrorel.lounge.cart.domain.CartDataSource;
import de.fenrorel.lounge.cart.ui.CartViewConverter;

public final class MultipleSizeSelectionPresenter_MembersInjector {
  public static void injectCartDataSource(MultipleSizeSelectionPresenter instance,
      CartDataSource cartDataSource) {
    instance.cartDataSource = cartDataSource;
  }

  public static void injectConverter(MultipleSizeSelectionPresenter instance,
      CartViewConverter converter) {
    instance.converter = converter;
  }
}
