/*
 * Sets the cart service, preferences and cart tracker fields of a CartSuccessPresenter by direct
 * assignment, one field per method. CartSuccessPresenter_Factory.get() calls all three after the
 * base presenter injections.
 */
package de.fenrorel.lounge.cart.ui.cartsuccessdialog;

import de.fenrorel.lounge.cart.domain.CartService;
import de.fenrorel.lounge.cart.tracking.CartTracker;
import de.fenrorel.lounge.data.AppPreferences;

public final class CartSuccessPresenter_MembersInjector {
  public static void injectCartService(CartSuccessPresenter instance, CartService cartService) {
    instance.cartService = cartService;
  }

  public static void injectAppPreferences(CartSuccessPresenter instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectCartTracker(CartSuccessPresenter instance, CartTracker cartTracker) {
    instance.cartTracker = cartTracker;
  }
}
