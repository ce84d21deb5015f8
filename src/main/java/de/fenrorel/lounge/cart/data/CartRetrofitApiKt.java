/*
 * Private constant holding the header name that the CartRetrofitApi annotations write out
 * literally.
 */
package de.fenrorel.lounge.cart.data;

public final class CartRetrofitApiKt {

  private static final String X_ENABLE_UNRESERVED_CART = "x-enable-unreserved-cart";
}
