/*
 * Produces a new RecommendationApi on each get call from three providers: the ApiClient, the
 * endpoint selector and the customer profile storage. Every get asks each provider again, so
 * whether these parts are shared depends on how those providers are scoped.
 */
package de.fenrorel.lounge.pdp.data;

import inject.ComponentInterface;

import app.network2.ApiClient;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

import de.fenrorel.lounge.customer.data.CustomerProfileStorage;

public final class RecommendationApi_Factory implements ComponentInterface {
    private ComponentInterface apiEndpointSelectorProvider;
    private ComponentInterface customerProfileStorageProvider;
    private ComponentInterface retrofitProvider;

    public RecommendationApi_Factory(
            ComponentInterface apiEndpointSelectorProvider,
            ComponentInterface customerProfileStorageProvider,
            ComponentInterface retrofitProvider) {
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
        this.customerProfileStorageProvider = customerProfileStorageProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        // Arguments go client, selector, storage, which differs from the order the providers are
        // stored in and must match the RecommendationApi constructor.
        return new RecommendationApi((ApiClient) retrofitProvider.get(), (ApiEndpointSelector) apiEndpointSelectorProvider.get(), (CustomerProfileStorage) customerProfileStorageProvider.get());
    }
}
