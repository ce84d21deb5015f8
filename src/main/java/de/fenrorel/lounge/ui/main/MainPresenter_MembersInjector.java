/*
 * Sets a MainPresenter's cartService field directly; MainPresenter_Factory calls it after the
 * other injector has run.
 */
package de.fenrorel.lounge.ui.main;

import de.fenrorel.lounge.cart.domain.CartService;

public final class MainPresenter_MembersInjector {
  public static void injectCartService(MainPresenter instance, CartService cartService) {
    instance.cartService = cartService;
  }
}
