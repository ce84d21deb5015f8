package de.fenrorel.lounge.config.phoenix.data;

import network.ApiEndpointSelector;
import network.RetrofitProvider;

import dagger.Factory;

import inject.Provider;

/**
 * Each get() builds a new PhoenixConfigApi, querying the Retrofit provider before the endpoint
 * selector.
 */
public final class PhoenixConfigApi_Factory implements Factory {
    private Provider apiEndpointSelectorProvider;
    private Provider retrofitProvider;
    @Override
    public final Object get() {
        return new PhoenixConfigApi(
                (RetrofitProvider) this.retrofitProvider.get(),
                (ApiEndpointSelector) this.apiEndpointSelectorProvider.get());
    }
}
