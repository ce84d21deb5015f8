/*
 * Builds a new LoyaltyApi on each get() call from an ApiClient and an ApiEndpointSelector pulled
 * from two injected providers.
 */
package de.fenrorel.lounge.loyalty.data;

import inject.ComponentInterface;

import app.network2.ApiClient;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

/**
 * Factory class for LoyaltyApi.
 */
public final class LoyaltyApi_Factory implements ComponentInterface {

    /**
     * Must supply an ApiClient despite its name, since get() casts its result and throws
     * ClassCastException for any other type.
     */
    private ComponentInterface retrofitProvider;

    private ComponentInterface apiEndpointSelectorProvider;

    public LoyaltyApi_Factory(
            ComponentInterface retrofitProvider,
            ComponentInterface apiEndpointSelectorProvider) {
        this.retrofitProvider = retrofitProvider;
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
    }

    /**
     * Creates an instance of the underlying {@link LoyaltyApi}.
     */
    @Override
    public final Object get() {
        // Both providers are queried on every call, so each new LoyaltyApi gets whatever instances
        // they return at that moment.
        final ApiClient apiClientAsApiClient = (ApiClient) retrofitProvider.get();
        final ApiEndpointSelector apiEndpointSelectorAsApiEndpointSelector = (ApiEndpointSelector) apiEndpointSelectorProvider.get();

        return new LoyaltyApi(
                apiClientAsApiClient,
                apiEndpointSelectorAsApiEndpointSelector);
    }
}
