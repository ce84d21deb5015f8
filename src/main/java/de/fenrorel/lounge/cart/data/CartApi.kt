package de.fenrorel.lounge.cart.data

import app.network2.ApiClient
import app.endpoint.ApiEndpointSelector

class CartApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector,
) {
    /**
     * Created on first access; later reads reuse the same instance.
     */
    val api: CartRetrofitApi by lazy { retrofitProvider.create(CartRetrofitApi::class.java) }

    fun getApiBaseUrl(): String {
        // Read on every call, so a change of the selected endpoint is picked up.
        return apiEndpointSelector.endpointStorage.getSelectedEndpoint().baseUrl
    }
}
