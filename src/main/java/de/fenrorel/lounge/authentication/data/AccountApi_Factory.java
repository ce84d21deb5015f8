package de.fenrorel.lounge.authentication.data;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

import inject.ComponentInterface;

import app.network2.ApiClient;

/**
 * Injection factory that builds a new AccountApi on each get() call from three providers: a client
 * without auth, a client with auth, and an endpoint selector, passed in that order.
 */
public final class AccountApi_Factory implements inject.ComponentInterface {
    @Override
    public Object get() {
        // Each call asks every provider anew; a cast throws ClassCastException if its provider
        // yields another type.
        return new AccountApi(
                (ApiClient) retrofitNoAuthProvider.get(),
                (ApiClient) retrofitAuthProvider.get(),
                (ApiEndpointSelector) apiEndpointSelectorProvider.get()
        );
    }

    private ComponentInterface retrofitNoAuthProvider;

    private ComponentInterface retrofitAuthProvider;

    private ComponentInterface apiEndpointSelectorProvider;

    /**
     * Providers are only stored here, so nothing is created until get() runs.
     */
    public AccountApi_Factory(
            ComponentInterface retrofitNoAuthProvider,
            ComponentInterface retrofitAuthProvider,
            ComponentInterface apiEndpointSelectorProvider) {
        this.retrofitNoAuthProvider = retrofitNoAuthProvider;
        this.retrofitAuthProvider = retrofitAuthProvider;
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
    }
}
