/*
 * Creates a fresh CustomerApiImpl on each get() call from the values of retrofitProvider and
 * apiEndpointSelectorProvider, each cast to the type passed on.
 */
package de.fenrorel.lounge.customer.data;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

public final class CustomerApiImpl_Factory implements S9.d_2 {
  private S9.d_2 retrofitProvider;

  private S9.d_2 apiEndpointSelectorProvider;

  @Override
  public final Object get() {
    return new CustomerApiImpl((ge.a_2) retrofitProvider.get(), (ApiEndpointSelector) apiEndpointSelectorProvider.get());
  }
}
