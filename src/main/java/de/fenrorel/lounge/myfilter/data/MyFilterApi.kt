package de.fenrorel.lounge.myfilter.data

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import myfilter.api.MyFilterApi2
import network.RetrofitClient

class MyFilterApi(
    retrofitProvider: RetrofitClient,
    private val apiEndpointSelector: ApiEndpointSelector
) {

    /**
     * The service is created on first access and reused afterwards.
     */
    val api: MyFilterApi2 by lazy {
        retrofitProvider.createService(MyFilterApi2::class)
    }

    /**
     * Read on each access, so a change of the selected endpoint applies to later calls.
     */
    val baseUrl: String
        get() = apiEndpointSelector.selectedEndpoint.contentApiBaseUrl
}
