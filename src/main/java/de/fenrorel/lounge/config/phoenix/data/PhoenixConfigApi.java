/*
 * Builds its PhoenixConfigService delegate by passing the service interface and a fixed base URL
 * to the Retrofit provider. The endpoint selector is only checked and never supplies the address.
 */
package de.fenrorel.lounge.config.phoenix.data;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;
import de.fenrorel.lounge.core.data.rest.RetrofitProvider;

import endpoints.EndpointSelectorImpl;

import http.RetrofitWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class PhoenixConfigApi implements PhoenixConfigService {

    private final PhoenixConfigService delegate;

    public PhoenixConfigApi(RetrofitProvider retrofitProvider, ApiEndpointSelector apiEndpointSelector) {
        Intrinsics.checkNotNullParameter(retrofitProvider, "retrofitProvider");
        Intrinsics.checkNotNullParameter(apiEndpointSelector, "apiEndpointSelector");
        // null check only; the config service always uses its own fixed base URL
        ((EndpointSelectorImpl) apiEndpointSelector).endpoint.getClass();
        // Requires the provider to be a RetrofitWrapper and the selector to be an
        // EndpointSelectorImpl; any other implementation fails with ClassCastException.
        this.delegate = (PhoenixConfigService) ((RetrofitWrapper) retrofitProvider).create(PhoenixConfigService.class, "https://config.outlet.example/api/");
    }
}
