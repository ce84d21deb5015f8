/*
 * Builds a new BlendedCrossCampaignApi on each get call from what the two injected providers
 * return.
 */
package de.fenrorel.lounge.solnomex.data;

import lf.c_2;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;
import de.fenrorel.lounge.core.data.rest.RetrofitProvider;

import xq.a_2;

public final class BlendedCrossCampaignApi_Factory implements c_2 {

	private a_2 retrofitProvider;

	private a_2 apiEndpointSelectorProvider;

	public BlendedCrossCampaignApi_Factory(a_2 retrofitProvider, a_2 apiEndpointSelectorProvider) {
		this.retrofitProvider = retrofitProvider;
		this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
	}

	@Override
	public final Object get() {
		// The providers' results are cast to the constructor's parameter types; a provider of
		// another type fails here with ClassCastException.
		return new BlendedCrossCampaignApi(
			(RetrofitProvider) retrofitProvider.get(),
			(ApiEndpointSelector) apiEndpointSelectorProvider.get()
		);
	}
}
