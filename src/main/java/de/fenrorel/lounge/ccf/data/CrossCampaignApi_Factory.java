package de.fenrorel.lounge.ccf.data;

import providers.ComponentInterface;

import endpoints.ApiEndpointSelector;

import app.network2.ApiClient;

public final class CrossCampaignApi_Factory implements ComponentInterface {
    private ComponentInterface apiEndpointSelectorProvider;
    private ComponentInterface retrofitProvider;

    @Override
    public final Object get() {
        return new CrossCampaignApi(((ApiClient) retrofitProvider.get()), ((ApiEndpointSelector) apiEndpointSelectorProvider.get()));
    }
}
