/*
 * Dagger factory that produces a new NotificationApi per get() call. It combines a
 * RetrofitProvider and an ApiEndpointSelector, each fetched from its provider at call time. The
 * static create() just wraps the providers, so neither dependency is touched until the first
 * get().
 */
package de.fenrorel.lounge.data.rest;

import dagger.internal.Factory;

import de.fenrorel.lounge.core.data.rest.RetrofitProvider;
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

import javax.inject.Provider;

public final class NotificationApi_Factory implements Factory<NotificationApi> {
  private final Provider<RetrofitProvider> retrofitProvider;

  private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;

  public NotificationApi_Factory(Provider<RetrofitProvider> retrofitProvider,
      Provider<ApiEndpointSelector> apiEndpointSelectorProvider) {
    this.retrofitProvider = retrofitProvider;
    this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
  }

  @Override
  public NotificationApi get() {
    // Nothing is cached here, so two get() calls yield two separate NotificationApi objects.
    return new NotificationApi(retrofitProvider.get(), apiEndpointSelectorProvider.get());
  }

  public static NotificationApi_Factory create(Provider<RetrofitProvider> retrofitProvider,
      Provider<ApiEndpointSelector> apiEndpointSelectorProvider) {
    return new NotificationApi_Factory(retrofitProvider, apiEndpointSelectorProvider);
  }
}
