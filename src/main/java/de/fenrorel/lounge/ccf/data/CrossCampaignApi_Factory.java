/*
 * Provider that builds a new CrossCampaignApi on every get call from its two injected providers.
 */
package de.fenrorel.lounge.ccf.data;

import inject.ComponentInterface;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

import app.network2.ApiClient;

public final class CrossCampaignApi_Factory implements ComponentInterface {
    private ComponentInterface apiEndpointSelectorProvider;
    private ComponentInterface retrofitProvider;

    public CrossCampaignApi_Factory(ComponentInterface apiEndpointSelectorProvider, ComponentInterface retrofitProvider) {
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        // The API client goes first and the endpoint selector second, opposite to this factory's
        // constructor order; a swapped provider fails at these casts.
        return new CrossCampaignApi(((ApiClient) retrofitProvider.get()), ((ApiEndpointSelector) apiEndpointSelectorProvider.get()));
    }
}
