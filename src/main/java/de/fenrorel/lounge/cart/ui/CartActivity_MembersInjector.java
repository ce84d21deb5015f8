/*
 * Assigns a CartTracker to a CartActivity field. Nothing else is touched.
 */
package de.fenrorel.lounge.cart.ui;

import de.fenrorel.lounge.cart.tracking.CartTracker;

public final class CartActivity_MembersInjector {
  public static void injectCartTracker(CartActivity instance, CartTracker cartTracker) {
    instance.cartTracker = cartTracker;
  }
}
