/*
 * Builds a new FilterApi on each get call from an ApiClient and an ApiEndpointSelector drawn from
 * two providers given to the constructor.
 */
package de.fenrorel.lounge.filters.data;

import S9.d_2;

import app.network2.ApiClient;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

public final class FilterApi_Factory implements d_2 {

    private d_2 retrofitProvider;

    private d_2 apiEndpointSelectorProvider;

    public FilterApi_Factory(
            d_2 retrofitProvider,
            d_2 apiEndpointSelectorProvider) {
        this.retrofitProvider = retrofitProvider;
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
    }

    @Override
    public final Object get() {
        // If a provider yields some other type, the cast throws ClassCastException here.
        return new FilterApi((ApiClient) retrofitProvider.get(), (ApiEndpointSelector) apiEndpointSelectorProvider.get());
    }
}
