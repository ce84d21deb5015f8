/*
 * Builds a new StockApi each time get is called, using an ApiClient and an ApiEndpointSelector
 * read from the two providers held since construction.
 */
package de.fenrorel.lounge.pdp.data;

import inject.ComponentInterface;

import app.network2.ApiClient;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

public final class StockApi_Factory implements ComponentInterface {
    private ComponentInterface apiEndpointSelectorProvider;
    private ComponentInterface retrofitProvider;

    public StockApi_Factory(
            ComponentInterface apiEndpointSelectorProvider,
            ComponentInterface retrofitProvider) {
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        // The client from retrofitProvider comes first and the selector second, and either cast
        // fails if a provider is wired to the wrong type.
        return new StockApi((ApiClient) retrofitProvider.get(), (ApiEndpointSelector) apiEndpointSelectorProvider.get());
    }
}
