/*
 * Private preference key names for cart state. They cover a first-add flag, dialog flags, an
 * unavailable-item count with its show flag, and a prefix for delivery dialog keys.
 */
package de.fenrorel.lounge.cart.data;

public final class CartStorageKt {

  private static final String PREF_CART_IS_FIRST_ADD = "pref_cart_is_first_add";

  private static final String PREF_SHOW_CART_DIALOG = "pref_show_cart_dialog";

  private static final String PREF_SHOW_CART_UNAVAILABLE_COUNT = "pref_show_card_unavailable_count";

  private static final String PREF_CART_UNAVAILABLE_COUNT = "pref_card_unavailable_count";

  private static final String PREF_SHOW_CART_DELIVERY_DIALOG_PREFIX =
      "pref_show_delivery_promise_dialog";
}
