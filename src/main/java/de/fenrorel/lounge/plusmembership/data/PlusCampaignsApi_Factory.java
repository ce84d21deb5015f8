/*
 * Builds a new PlusCampaignsApi on every get call. It pulls a retrofit value and an
 * ApiEndpointSelector from the two stored providers and casts each one to the type the constructor
 * needs.
 */
package de.fenrorel.lounge.plusmembership.data;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

import v9.d_2;

import zd.a_2;

public final class PlusCampaignsApi_Factory implements d_2 {
  private d_2 retrofitProvider;

  private d_2 apiEndpointSelectorProvider;

  public PlusCampaignsApi_Factory(d_2 retrofitProvider, d_2 apiEndpointSelectorProvider) {
    this.retrofitProvider = retrofitProvider;
    this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
  }

  @Override
  public final Object get() {
    // A provider that yields the wrong type makes its cast throw ClassCastException.
    return new PlusCampaignsApi((a_2) retrofitProvider.get(), (ApiEndpointSelector) apiEndpointSelectorProvider.get());
  }
}
