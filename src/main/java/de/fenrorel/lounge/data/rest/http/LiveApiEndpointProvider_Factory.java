/*
 * Stateless Dagger factory: create() always returns one shared factory, yet every get() builds a
 * new dependency-free LiveApiEndpointProvider.
 */
package de.fenrorel.lounge.data.rest.http;

import dagger.internal.Factory;

public final class LiveApiEndpointProvider_Factory implements Factory<LiveApiEndpointProvider> {
  private static final LiveApiEndpointProvider_Factory INSTANCE = new LiveApiEndpointProvider_Factory();

  @Override
  public LiveApiEndpointProvider get() {
    return new LiveApiEndpointProvider();
  }

  public static LiveApiEndpointProvider_Factory create() {
    return INSTANCE;
  }
}
