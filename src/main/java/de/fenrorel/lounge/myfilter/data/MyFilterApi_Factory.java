/*
 * Creates a MyFilterApi on each get() from an ApiClient and an ApiEndpointSelector supplied by the
 * two providers given to the constructor.
 */
package de.fenrorel.lounge.myfilter.data;

import inject.ComponentInterface;

import app.network2.ApiClient;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

public final class MyFilterApi_Factory implements ComponentInterface {
    private ComponentInterface retrofitProvider;

    private ComponentInterface apiEndpointSelectorProvider;

    public MyFilterApi_Factory(ComponentInterface retrofitProvider, ComponentInterface apiEndpointSelectorProvider) {
        this.retrofitProvider = retrofitProvider;
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
    }

    @Override
    public final Object get() {
        // Both providers are resolved on every call; a provider returning another type fails the
        // cast.
        return (Object) new MyFilterApi((ApiClient) this.retrofitProvider.get(), (ApiEndpointSelector) this.apiEndpointSelectorProvider.get());
    }
}
