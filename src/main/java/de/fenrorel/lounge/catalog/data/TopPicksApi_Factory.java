/*
 * Builds a new TopPicksApi each time get() is called, pulling a RetrofitClient and an
 * ApiEndpointSelector from the two injected providers in that order.
 */
package de.fenrorel.lounge.catalog.data;

public final class TopPicksApi_Factory implements di.InstanceProvider {
    private di.InstanceProvider retrofitProvider;
    private di.InstanceProvider apiEndpointSelectorProvider;

    public TopPicksApi_Factory(di.InstanceProvider retrofitProvider, di.InstanceProvider apiEndpointSelectorProvider) {
        this.retrofitProvider = retrofitProvider;
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
    }

    @Override
    public final Object get() {
        // Providers return Object, so each result is cast; a provider yielding another type makes
        // get() throw ClassCastException.
        network.RetrofitClient retrofit = (network.RetrofitClient) this.retrofitProvider.get();
        endpoint.ApiEndpointSelector apiEndpointSelector = (endpoint.ApiEndpointSelector) this.apiEndpointSelectorProvider.get();
        return new TopPicksApi(retrofit, apiEndpointSelector);
    }
}
