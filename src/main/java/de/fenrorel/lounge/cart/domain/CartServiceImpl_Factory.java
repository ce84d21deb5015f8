/*
 * Supplies CartServiceImpl instances for Dagger from seven Providers: the cart API, the cart
 * domain and Room converters, JSON conversion, Rx utilities, the time source and the app database.
 * The constructor stores the providers unchanged, and they are queried only inside get(), which
 * builds a new service from their current values. The static create() wraps the same seven
 * providers in a new factory.
 */
package de.fenrorel.lounge.cart.domain;

import dagger.internal.Factory;

import de.fenrorel.lounge.cart.data.CartApi;
import de.fenrorel.lounge.data.TimeFactory;
import de.fenrorel.lounge.data.room.LoungeDatabase;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.util.JsonConverter;

import javax.inject.Provider;

public final class CartServiceImpl_Factory implements Factory<CartServiceImpl> {
  private final Provider<CartApi> cartApiProvider;

  private final Provider<CartDomainConverter> converterProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  private final Provider<RxUtilProvider> rxUtilProvider;

  private final Provider<TimeFactory> timeFactoryProvider;

  private final Provider<CartRoomConverter> roomConverterProvider;

  private final Provider<LoungeDatabase> loungeDatabaseProvider;

  public CartServiceImpl_Factory(Provider<CartApi> cartApiProvider,
      Provider<CartDomainConverter> converterProvider,
      Provider<JsonConverter> jsonConverterProvider, Provider<RxUtilProvider> rxUtilProvider,
      Provider<TimeFactory> timeFactoryProvider, Provider<CartRoomConverter> roomConverterProvider,
      Provider<LoungeDatabase> loungeDatabaseProvider) {
    this.cartApiProvider = cartApiProvider;
    this.converterProvider = converterProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.rxUtilProvider = rxUtilProvider;
    this.timeFactoryProvider = timeFactoryProvider;
    this.roomConverterProvider = roomConverterProvider;
    this.loungeDatabaseProvider = loungeDatabaseProvider;
  }

  @Override
  public CartServiceImpl get() {
    // All seven parameter types differ, so a wrong argument order fails to compile rather than
    // silently swapping values. Any change to the CartServiceImpl constructor must be mirrored
    // here.
    return new CartServiceImpl(cartApiProvider.get(), converterProvider.get(), jsonConverterProvider.get(), rxUtilProvider.get(), timeFactoryProvider.get(), roomConverterProvider.get(), loungeDatabaseProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor.
   */
  public static CartServiceImpl_Factory create(Provider<CartApi> cartApiProvider,
      Provider<CartDomainConverter> converterProvider,
      Provider<JsonConverter> jsonConverterProvider, Provider<RxUtilProvider> rxUtilProvider,
      Provider<TimeFactory> timeFactoryProvider, Provider<CartRoomConverter> roomConverterProvider,
      Provider<LoungeDatabase> loungeDatabaseProvider) {
    return new CartServiceImpl_Factory(cartApiProvider, converterProvider, jsonConverterProvider, rxUtilProvider, timeFactoryProvider, roomConverterProvider, loungeDatabaseProvider);
  }
}
