/*
 * Builds CartDataSource instances for Dagger. It holds one javax.inject Provider for each of the
 * five constructor dependencies. On every get() call it asks each provider for a value and passes
 * the results to the CartDataSource constructor in a fixed order. The static create() wraps the
 * same five providers in a new factory.
 */
package de.fenrorel.lounge.cart.domain;

import dagger.internal.Factory;

import de.fenrorel.lounge.cart.data.CartApi;
import de.fenrorel.lounge.ui.util.HiddenCampaignUtil;
import de.fenrorel.lounge.util.JsonConverter;

import javax.inject.Provider;

public final class CartDataSource_Factory implements Factory<CartDataSource> {
  private final Provider<CartApi> cartApiProvider;

  private final Provider<CartService> cartServiceProvider;

  private final Provider<CartDomainConverter> converterProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  private final Provider<HiddenCampaignUtil> hiddenCampaignUtilProvider;

  public CartDataSource_Factory(Provider<CartApi> cartApiProvider,
      Provider<CartService> cartServiceProvider, Provider<CartDomainConverter> converterProvider,
      Provider<JsonConverter> jsonConverterProvider,
      Provider<HiddenCampaignUtil> hiddenCampaignUtilProvider) {
    this.cartApiProvider = cartApiProvider;
    this.cartServiceProvider = cartServiceProvider;
    this.converterProvider = converterProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.hiddenCampaignUtilProvider = hiddenCampaignUtilProvider;
  }

  @Override
  public CartDataSource get() {
    // Providers are queried here, not in the constructor, so dependencies are fetched at each
    // get(). The argument order must match the CartDataSource constructor signature.
    return new CartDataSource(cartApiProvider.get(), cartServiceProvider.get(),
        converterProvider.get(), jsonConverterProvider.get(), hiddenCampaignUtilProvider.get());
  }

  /**
   * Static entry point equivalent to calling the public constructor with the same five providers.
   */
  public static CartDataSource_Factory create(Provider<CartApi> cartApiProvider,
      Provider<CartService> cartServiceProvider, Provider<CartDomainConverter> converterProvider,
      Provider<JsonConverter> jsonConverterProvider,
      Provider<HiddenCampaignUtil> hiddenCampaignUtilProvider) {
    return new CartDataSource_Factory(cartApiProvider, cartServiceProvider, converterProvider, jsonConverterProvider, hiddenCampaignUtilProvider);
  }
}
