/*
 * Dagger factory that wraps a LiveApiEndpointProvider supplier and builds a new
 * LiveApiEndpointSelector around a freshly fetched provider on each get().
 */
package de.fenrorel.lounge.data.rest.http;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveApiEndpointSelector_Factory implements Factory<LiveApiEndpointSelector> {
  private final Provider<LiveApiEndpointProvider> liveEndpointProvider;

  public LiveApiEndpointSelector_Factory(
      Provider<LiveApiEndpointProvider> liveEndpointProvider) {
    this.liveEndpointProvider = liveEndpointProvider;
  }

  @Override
  public LiveApiEndpointSelector get() {
    // The selector receives the endpoint provider at construction, not the Provider wrapper.
    return new LiveApiEndpointSelector(liveEndpointProvider.get());
  }

  public static LiveApiEndpointSelector_Factory create(
      Provider<LiveApiEndpointProvider> liveEndpointProvider) {
    return new LiveApiEndpointSelector_Factory(liveEndpointProvider);
  }
}
