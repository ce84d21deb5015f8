/*
 * Dagger factory for CartRoomConverter, which needs no dependencies: create() always hands out one
 * shared factory instance, while each get() builds a new converter.
 */
package de.fenrorel.lounge.cart.domain;

import dagger.internal.Factory;

public final class CartRoomConverter_Factory implements Factory<CartRoomConverter> {
  private static final CartRoomConverter_Factory INSTANCE = new CartRoomConverter_Factory();

  @Override
  public CartRoomConverter get() {
    return new CartRoomConverter();
  }

  public static CartRoomConverter_Factory create() {
    return INSTANCE;
  }
}
