/*
 * Supplies PhoenixConfigApi instances to Dagger, built from two injected providers.
 */
package de.fenrorel.lounge.config.phoenix.data;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;
import de.fenrorel.lounge.core.data.rest.RetrofitProvider;

import dagger.Factory;

import inject.Provider;

public final class PhoenixConfigApi_Factory implements Factory {
    private Provider apiEndpointSelectorProvider;
    private Provider retrofitProvider;

    public PhoenixConfigApi_Factory(Provider apiEndpointSelectorProvider, Provider retrofitProvider) {
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Each call builds a new PhoenixConfigApi with no caching here. The fields are stored selector
     * first but passed retrofit first, matching PhoenixConfigApi's parameter order.
     */
    @Override
    public final Object get() {
        return new PhoenixConfigApi(
                (RetrofitProvider) this.retrofitProvider.get(),
                (ApiEndpointSelector) this.apiEndpointSelectorProvider.get());
    }
}
