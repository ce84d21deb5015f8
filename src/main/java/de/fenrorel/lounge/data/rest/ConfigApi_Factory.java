/*
 * Dagger factory creating a fresh ConfigApi on each get() from a RetrofitProvider and an
 * ApiEndpointSelector taken from the held providers. The static create() only stores the
 * providers, so the lookup is deferred until get().
 */
package de.fenrorel.lounge.data.rest;

import dagger.internal.Factory;

import de.fenrorel.lounge.core.data.rest.RetrofitProvider;
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

import javax.inject.Provider;

public final class ConfigApi_Factory implements Factory<ConfigApi> {
  private final Provider<RetrofitProvider> retrofitProvider;

  private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;

  public ConfigApi_Factory(Provider<RetrofitProvider> retrofitProvider,
      Provider<ApiEndpointSelector> apiEndpointSelectorProvider) {
    this.retrofitProvider = retrofitProvider;
    this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
  }

  @Override
  public ConfigApi get() {
    // The argument order follows the ConfigApi constructor: the Retrofit source first, then the
    // endpoint selector.
    return new ConfigApi(retrofitProvider.get(), apiEndpointSelectorProvider.get());
  }

  public static ConfigApi_Factory create(Provider<RetrofitProvider> retrofitProvider,
      Provider<ApiEndpointSelector> apiEndpointSelectorProvider) {
    return new ConfigApi_Factory(retrofitProvider, apiEndpointSelectorProvider);
  }
}
