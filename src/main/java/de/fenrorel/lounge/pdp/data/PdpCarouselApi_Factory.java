/*
 * Builds a new PdpCarouselApi on each get call from an ApiClient and an ApiEndpointSelector, both
 * fetched from their providers at call time.
 */
package de.fenrorel.lounge.pdp.data;

import inject.ComponentInterface;

import app.network2.ApiClient;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

public final class PdpCarouselApi_Factory implements ComponentInterface {
    private ComponentInterface apiEndpointSelectorProvider;
    private ComponentInterface retrofitProvider;

    public PdpCarouselApi_Factory(ComponentInterface apiEndpointSelectorProvider, ComponentInterface retrofitProvider) {
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        // The field named retrofitProvider supplies the ApiClient, which goes first, and the
        // endpoint selector goes second, opposite to this factory's constructor order.
        return new PdpCarouselApi((ApiClient) retrofitProvider.get(), (ApiEndpointSelector) apiEndpointSelectorProvider.get());
    }
}
