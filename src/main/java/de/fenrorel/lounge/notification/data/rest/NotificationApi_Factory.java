/*
 * Provider that builds a new NotificationApi on each get call from the values of its two injected
 * providers.
 */
package de.fenrorel.lounge.notification.data.rest;

import inject.ComponentInterface;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

import app.network2.ApiClient;

public final class NotificationApi_Factory implements ComponentInterface {
    private ComponentInterface apiEndpointSelectorProvider;
    private ComponentInterface retrofitProvider;

    public NotificationApi_Factory(
            ComponentInterface apiEndpointSelectorProvider,
            ComponentInterface retrofitProvider) {
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        // The client goes first and the endpoint selector second, the reverse of this factory's
        // parameter order; the casts throw if a provider supplies another type.
        return new NotificationApi((ApiClient) this.retrofitProvider.get(), (ApiEndpointSelector) this.apiEndpointSelectorProvider.get());
    }
}
