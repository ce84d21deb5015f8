/*
 * Provider that creates a fresh OrderApi on each get call, taking the ApiClient and
 * ApiEndpointSelector from its two providers.
 */
package de.fenrorel.lounge.order.data;

import inject.ComponentInterface;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

import app.network2.ApiClient;

public final class OrderApi_Factory implements ComponentInterface {
    private ComponentInterface apiEndpointSelectorProvider;
    private ComponentInterface retrofitProvider;

    public OrderApi_Factory(
            ComponentInterface apiEndpointSelectorProvider,
            ComponentInterface retrofitProvider) {
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        // Both providers are asked again on every call, so whether instances are shared depends on
        // those providers.
        return new OrderApi((ApiClient) this.retrofitProvider.get(), (ApiEndpointSelector) this.apiEndpointSelectorProvider.get());
    }
}
