/*
 * Creates a new MarketingMaterialsDataSource on each get call, giving it an ApiClient and an
 * ApiEndpointSelector fetched from the two providers. Nothing is cached between calls.
 */
package de.fenrorel.lounge.pdp.marketingmaterials.data;

import inject.ComponentInterface;

import app.network2.ApiClient;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

public final class MarketingMaterialsDataSource_Factory implements ComponentInterface {
    private ComponentInterface apiEndpointSelectorProvider;
    private ComponentInterface retrofitProvider;

    public MarketingMaterialsDataSource_Factory(
            ComponentInterface apiEndpointSelectorProvider,
            ComponentInterface retrofitProvider) {
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        // The client from retrofitProvider goes first and the selector second, the reverse of this
        // factory's constructor parameter order.
        return new MarketingMaterialsDataSource((ApiClient) retrofitProvider.get(), (ApiEndpointSelector) apiEndpointSelectorProvider.get());
    }
}
