package de.fenrorel.lounge.myfilter.data

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import myfilter.api.MyFilterApi2
import app.network2.ApiClient

class MyFilterApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector
) {

    /**
     * The service is created on first access and reused afterwards.
     */
    val api: MyFilterApi2 by lazy {
        retrofitProvider.create(MyFilterApi2::class.java)
    }

    /**
     * Read on each access, so a change of the selected endpoint applies to later calls.
     */
    val baseUrl: String
        get() = apiEndpointSelector.getApiUrls().mobileApi
}
