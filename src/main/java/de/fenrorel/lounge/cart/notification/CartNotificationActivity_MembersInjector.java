/*
 * Assigns a CartService and a CartDataSource straight into the matching fields of a
 * CartNotificationActivity, with one static setter per field and no other work.
 */
package de.fenrorel.lounge.cart.notification;

import de.fenrorel.lounge.cart.domain.CartDataSource;
import de.fenrorel.lounge.cart.domain.CartService;

public final class CartNotificationActivity_MembersInjector {
  public static void injectCartService(
      CartNotificationActivity instance, CartService cartService) {
    instance.cartService = cartService;
  }

  public static void injectCartDataSource(
      CartNotificationActivity instance, CartDataSource cartDataSource) {
    instance.cartDataSource = cartDataSource;
  }
}
