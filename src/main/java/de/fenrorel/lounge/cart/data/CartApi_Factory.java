/*
 * Provider that builds a new CartApi on every get call from an ApiClient and an
 * ApiEndpointSelector, each fetched from another provider.
 */
package de.fenrorel.lounge.cart.data;

import inject.ComponentInterface;

import app.network2.ApiClient;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

public final class CartApi_Factory implements ComponentInterface {
  private ComponentInterface retrofitProvider;

  private ComponentInterface apiEndpointSelectorProvider;

  @Override
  public final Object get() {
    // Both providers are asked again on each call, so whether instances are shared depends on
    // those providers.
    ApiClient retrofit = (ApiClient) retrofitProvider.get();
    ApiEndpointSelector apiEndpointSelector = (ApiEndpointSelector) apiEndpointSelectorProvider.get();
    return new CartApi(retrofit, apiEndpointSelector);
  }
}
