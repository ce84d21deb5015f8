package de.fenrorel.lounge.authentication.data;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

import inject.ComponentInterface;

import app.network2.ApiClient;

/**
 * Injection factory that builds a new AuthenticationApi on each get() from an API client and an
 * endpoint selector, each fetched from its provider at call time.
 */
public final class AuthenticationApi_Factory implements inject.ComponentInterface {
    @Override
    public Object get() {
        return new AuthenticationApi(
                (ApiClient) retrofitProvider.get(),
                (ApiEndpointSelector) apiEndpointSelectorProvider.get()
        );
    }

    private ComponentInterface retrofitProvider;

    private ComponentInterface apiEndpointSelectorProvider;
}
